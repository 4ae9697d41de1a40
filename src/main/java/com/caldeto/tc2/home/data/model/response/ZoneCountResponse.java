/*
 * Paged zone reply with type code 109, holding the total count, the page number and that page's
 * zones.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class ZoneCountResponse extends BaseResponseModel {

    public int totalCount;
    public int pageNumber;
    public ArrayList<ZoneInfo> zones;

    public ZoneCountResponse() {
        super(109);
    }
}
