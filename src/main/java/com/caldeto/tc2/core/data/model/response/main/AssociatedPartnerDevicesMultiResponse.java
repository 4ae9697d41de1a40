/*
 * A response model built with the fixed value 59 that carries a mutable geofence callback URL
 * string.
 */
package com.caldeto.tc2.core.data.model.response.main;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class AssociatedPartnerDevicesMultiResponse  extends BaseResponseModel
{
    /**
     * Null until setGeoFenceCallbackURL is called; the setter stores any value, null included,
     * without checks.
     */
    private String geoFenceCallbackURL;

    public AssociatedPartnerDevicesMultiResponse()
    {
        super(59);
    }

    public String getGeoFenceCallbackURL()
    {
        return geoFenceCallbackURL;
    }

    public void setGeoFenceCallbackURL(String geoFenceCallbackURL)
    {
        this.geoFenceCallbackURL = geoFenceCallbackURL;
    }
}
