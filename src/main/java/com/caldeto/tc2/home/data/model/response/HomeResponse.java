package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The reply to a save that carries no data, under the api key of its request: the int given to the
 * constructor selects which (0: the home card order, 107; 3: a video PIR camera's settings, 90).
 */
public final class HomeResponse extends BaseResponseModel {
    public HomeResponse(int kind) {
        super(kind == 3 ? 90 : 107);
    }
}
