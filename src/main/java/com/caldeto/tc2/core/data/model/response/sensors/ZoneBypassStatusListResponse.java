/*
 * A response model built with the fixed value 1010 that wraps a ZoneBypassStatusList.
 */
package com.caldeto.tc2.core.data.model.response.sensors;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.ZoneBypassStatusList;

public class ZoneBypassStatusListResponse extends BaseResponseModel
{
    /**
     * Final and assigned from the constructor argument as is, so getZoneBypassStatuses returns
     * that same object.
     */
    private final ZoneBypassStatusList mZoneBypassStatuses;

    public ZoneBypassStatusListResponse(ZoneBypassStatusList zoneBypassStatuses2)
    {
        super(1010);
        mZoneBypassStatuses = zoneBypassStatuses2;
    }

    public ZoneBypassStatusList getZoneBypassStatuses()
    {
        return mZoneBypassStatuses;
    }
}
