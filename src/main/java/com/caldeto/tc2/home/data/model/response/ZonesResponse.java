/*
 * Response model holding a list of zones, null until filled, with type code 1003.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class ZonesResponse extends BaseResponseModel {

    public ArrayList<ZoneInfo> zones;

    public ZonesResponse() {
        super(1003);
    }
}
