/*
 * Response model with a list of zone details, passing type code 1008 to the base model when built
 * with no arguments.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.List;

public final class AckResponse extends BaseResponseModel {

    public List<ZoneInfo> zones;

    public AckResponse() {
        super(1008);
    }

    public AckResponse(int type) {
        super(39);
    }
}
