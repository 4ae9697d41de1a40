package com.caldeto.tc2.core.data.model.request.location;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Class to contain data used in request for syncing all locations.
 */
public class SyncAllLocationsRequest extends BaseRequestModel {

    /**
     * Holds no fields beyond the request type.
     */
    public SyncAllLocationsRequest() {
        super(8);
    }
}
