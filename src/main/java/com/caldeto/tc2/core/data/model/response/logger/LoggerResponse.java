/*
 * A field-less response model whose constructor passes 88 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.logger;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class LoggerResponse extends BaseResponseModel {
    public LoggerResponse() {
        super(88);
    }
}
