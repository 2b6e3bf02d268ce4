/*
 * Holds the list of places returned by a nearby search. Each entry has a name, a distance, a
 * vicinity text and a latitude and longitude pair.
 */
package com.priroria.power.shudian.model.http.response.user.map;

import java.util.List;

/**
 * Places near a point, as found by the map search.
 */
public class QueryNearPlaceResponseDto {
    /**
     * datas stays null until set, so callers check for null before looping.
     */
    private List<QueryNearPlaceData> datas;

    public QueryNearPlaceResponseDto() {
    }

    public List<QueryNearPlaceData> getDatas() {
        return datas;
    }

    public void setDatas(List<QueryNearPlaceData> datas) {
        this.datas = datas;
    }

    /**
     * One place near the searched point. distance is in metres.
     */
    public static class QueryNearPlaceData {
        private String name;
        /**
         * distance, latitude and longitude are primitive doubles, so an absent value reads 0.0.
         */
        private double distance;
        private String vicinity;
        /**
         * A missing coordinate reads as 0.0, which is a real point on the map rather than a
         * missing one, so a zero pair cannot be told apart from actual data.
         */
        private double latitude;
        private double longitude;

        public QueryNearPlaceData() {
        }

        public String getName() {
            return name;
        }

        public double getDistance() {
            return distance;
        }

        public String getVicinity() {
            return vicinity;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setVicinity(String vicinity) {
            this.vicinity = vicinity;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }
}
