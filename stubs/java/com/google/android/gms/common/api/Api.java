// Stand-in for Google Play services' Api token (play-services is not served; it needs Google's service on a device).
package com.google.android.gms.common.api;

public final class Api {
}
