/*
 * A response model with no fields of its own; its constructor passes 100 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.user;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class OnboardAuthorityResponse extends BaseResponseModel {
    public OnboardAuthorityResponse() {
        super(100);
    }
}
