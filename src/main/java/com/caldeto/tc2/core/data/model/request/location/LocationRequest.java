package com.caldeto.tc2.core.data.model.request.location;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Class to contain data used in a location request.
 */
public class LocationRequest extends BaseRequestModel {
    
    /**
     * Carries no fields; the request type alone defines it.
     */
    public LocationRequest() {
        super(92);
    }
}
