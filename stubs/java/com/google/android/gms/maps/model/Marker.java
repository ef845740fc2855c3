// Stand-in for the Google Maps Marker: one marker kept on its map until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final MarkerOptions options;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.remove(this);
    }
}
