/*
 * Plain data holders for ride history: ActivitiesBean carries one ride's summary values and a list
 * of LocationBean points, each with a longitude, latitude and altitude. Every value is kept as a
 * String exactly as set, with no parsing or checks, so callers must convert numbers themselves and
 * handle null for any field never set. The outer class declares no state of its own and only
 * groups the nested types.
 */
package com.cn.selrorex.map;

import java.util.List;

/**
 * One saved ride of the history list (filled from activityRoute.php "get") and its track points.
 */
public class ActivitiesInfo {

    public static class ActivitiesBean {
        private String timeInterval;
        private String distance;
        private String time;
        private String topSpeed;
        private String avgSpeed;
        /**
         * Stored and returned as the same reference, so changes made through getLocation show in
         * this bean; it stays null until setLocation is called.
         */
        private List<LocationBean> location;

        public String getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(String timeInterval) {
            this.timeInterval = timeInterval;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTopSpeed() {
            return topSpeed;
        }

        public void setTopSpeed(String topSpeed) {
            this.topSpeed = topSpeed;
        }

        public void setAvgSpeed(String avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

        public List<LocationBean> getLocation() {
            return location;
        }

        public void setLocation(List<LocationBean> location) {
            this.location = location;
        }

        /**
         * One track point; being a static nested class, it can be created without an enclosing
         * ActivitiesBean.
         */
        public static class LocationBean {
            private String longitude;
            private String latitude;
            private String altitude;

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getAltitude() {
                return altitude;
            }

            public void setAltitude(String altitude) {
                this.altitude = altitude;
            }
        }
    }
}
