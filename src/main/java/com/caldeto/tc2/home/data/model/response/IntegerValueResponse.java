/*
 * Response model holding one boxed integer, null until set, with type code 129.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class IntegerValueResponse extends BaseResponseModel {

    public Integer value;

    public IntegerValueResponse() {
        super(129);
    }
}
