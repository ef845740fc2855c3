// Stand-in for the Google Maps CameraUpdate: a move of the map's camera.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
