/*
 * Carries a list of ModeKey entries in a response model whose constructor passes the fixed value 6
 * to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.location;

import app.event.ModeKey;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public class LocationSyncStatusResponse extends BaseResponseModel {
    /**
     * This is the caller's own list, not a copy, so later changes to it show through
     * getLocationSyncData.
     */
    private final ArrayList<ModeKey> locationSyncData;

    public LocationSyncStatusResponse(ArrayList<ModeKey> syncStatus) {
        super(6);
        locationSyncData = syncStatus;
    }

    public ArrayList<ModeKey> getLocationSyncData() {
        return locationSyncData;
    }
}
