package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The reply of a successful session keep-alive (request key 23). The variant argument names the
 * reply form; 1 is the token-refresh reply the keep-alive receives.
 */
public final class KeepAliveResponse extends BaseResponseModel {

    public final int variant;

    public KeepAliveResponse(int variant) {
        super(23);
        this.variant = variant;
    }
}
