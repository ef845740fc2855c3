// Stand-in for Google Play services' ConnectionResult (play-services is not served; it needs Google's service on a device).
package com.google.android.gms.common;

public final class ConnectionResult {
}
