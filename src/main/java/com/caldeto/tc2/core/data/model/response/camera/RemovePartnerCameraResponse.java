/*
 * Response with no payload; its only content is the fixed code 76 handed to the base constructor.
 */
package com.caldeto.tc2.core.data.model.response.camera;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class RemovePartnerCameraResponse extends BaseResponseModel {

    public RemovePartnerCameraResponse() {
        super(76);
    }
}
