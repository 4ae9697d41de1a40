/*
 * Holds the session id and location id for a location sync status request. Unlike the camera and
 * event requests, it captures the session id from CommonCache when the object is built, not when
 * the getter is called.
 */
package com.caldeto.tc2.core.data.model.request.location;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.session.CommonCache;

/**
 * Class to contain data used in request for Location Sync status.
 */
public class LocationSyncStatusRequest extends BaseRequestModel {

    
    private final String sessionID;
    private final long locationID;

    
    /**
     * Sends location id 0 when none is given.
     */
    public LocationSyncStatusRequest(){
        super(6);
        this.sessionID = CommonCache.getInstance().sessionId;
        this.locationID = 0;
    }
    
    public LocationSyncStatusRequest(long locationID) {
        super(6);
        this.sessionID = CommonCache.getInstance().sessionId;
        this.locationID = locationID;
    }

    public long getLocationID() {
        return locationID;
    }

    /**
     * @return the sessionID
     */
    public String getSessionID() {
        return sessionID;
    }
}
