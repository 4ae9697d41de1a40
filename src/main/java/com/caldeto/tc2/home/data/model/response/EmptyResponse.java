/*
 * Response model with no payload fields, passing type code 1089 to the base model.
 */
package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class EmptyResponse extends BaseResponseModel {

    public EmptyResponse() {
        super(1089);
    }

}
