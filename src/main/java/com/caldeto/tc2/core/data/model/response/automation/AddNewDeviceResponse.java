/*
 * Response whose only payload is the isChangeIcon flag, fixed at construction, always under code
 * 1017.
 */
package com.caldeto.tc2.core.data.model.response.automation;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class AddNewDeviceResponse extends BaseResponseModel {

    private boolean isChangeIcon;

    public AddNewDeviceResponse(boolean isChangeIcon) {
        super(1017);
        this.isChangeIcon = isChangeIcon;
    }

    public boolean isChangeIcon() {
        return isChangeIcon;
    }
}
