/*
 * A field-less response model whose constructor passes 1004 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.login;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class LogoutResponse extends BaseResponseModel {
    public LogoutResponse() {
        super(1004);
    }
}
