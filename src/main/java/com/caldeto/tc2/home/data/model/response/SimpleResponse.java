/*
 * Response model with no fields of its own, created with type code 36.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SimpleResponse extends BaseResponseModel {
    public SimpleResponse() {
        super(36);
    }
}
