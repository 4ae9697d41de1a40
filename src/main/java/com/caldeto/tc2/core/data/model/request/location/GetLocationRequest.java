package com.caldeto.tc2.core.data.model.request.location;

import session.SessionManager;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Class to contain data used in request for Location details.
 */
public class GetLocationRequest extends BaseRequestModel {
    
    final private long locationID;
    
    /**
     * Carries the location id as given, unlike requests that read the current one from
     * SessionManager.
     */
    public GetLocationRequest(long locationID) {
        super(11);
        
        this.locationID = locationID;
    }
    
    public long getLocationID() {
        return locationID;
    }
}
