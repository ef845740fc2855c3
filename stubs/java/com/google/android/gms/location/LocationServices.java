// Stand-in for Google Play services' LocationServices; fixes come from Android's LocationManager, which the app reads itself.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();

    private LocationServices() {
    }
}
