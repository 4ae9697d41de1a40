/*
 * A response model built with the fixed value 97 that holds a Zones object, set once in the
 * constructor and returned by getZones.
 */
package com.caldeto.tc2.core.data.model.response.sensors;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Zones;

public class FilterSensorListResponse extends BaseResponseModel
{
    private final Zones zones;

    public FilterSensorListResponse(Zones zones2)
    {
        super(97);
        zones = zones2;
    }

    public Zones getZones()
    {
        return zones;
    }
}
