package com.caldeto.tc2.home.data.model.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * The reply to saving the home card order (api key 107, as the save request): it carries no
 * data. The int given to the constructor selects nothing; callers pass 0.
 */
public final class HomeResponse extends BaseResponseModel {
    public HomeResponse(int unused) {
        super(107);
    }
}
