/*
 * Wraps a LocationInfoRestResponse in a BaseResponseModel subclass. Its constructor passes the
 * fixed value 11 to the base class.
 */
package com.caldeto.tc2.core.data.model.response.location;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class LocationInfo extends BaseResponseModel {

    /**
     * Stored exactly as given, with no null check, and final, so it cannot be replaced after
     * construction.
     */
    private final LocationInfoRestResponse locationInfoRestResponse;

    public LocationInfo(LocationInfoRestResponse locationInfoRestResponse) {
        super(11);
        this.locationInfoRestResponse = locationInfoRestResponse;
    }

    public LocationInfoRestResponse getLocationInfoRestResponse() {
        return locationInfoRestResponse;
    }

    public void setLocationInfo(Object locationInfo) {}

    public void setTimeZoneId(int timeZoneId) {}
}
