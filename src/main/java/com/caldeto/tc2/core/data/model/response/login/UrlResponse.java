/*
 * A response model whose base-class value is chosen by the caller through mId, paired with an
 * immutable response code kept separately.
 */
package com.caldeto.tc2.core.data.model.response.login;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class UrlResponse extends BaseResponseModel {

    private final int responseCode;

    /**
     * mId goes to the base class, while responseCode is kept only here.
     */
    public UrlResponse(int responseCode, int mId) {
        super(mId);
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
