// Stand-in for the AMap search SDK's GeocodeQuery (the SDK is not served here): the text to geocode and
// the city to search in ("" = everywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private String locationName;
    private String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
