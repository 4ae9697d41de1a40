/*
 * A response model with no fields of its own; its constructor passes 8 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.location;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class SyncAllLocationsResponse extends BaseResponseModel {
    public SyncAllLocationsResponse() {
        super(8);
    }
}
