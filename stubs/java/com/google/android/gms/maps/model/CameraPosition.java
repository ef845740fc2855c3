// Stand-in for the Google Maps CameraPosition.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public static final class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public Builder tilt(float tilt) {
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        /**
         * Nothing set on the builder is kept, so a built position has no target or zoom.
         */
        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
