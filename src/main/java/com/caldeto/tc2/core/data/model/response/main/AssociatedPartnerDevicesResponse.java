/*
 * A response model with no fields of its own; its constructor passes 37 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.main;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class AssociatedPartnerDevicesResponse extends BaseResponseModel
{
    public AssociatedPartnerDevicesResponse()
    {
        super(37);
    }
}
