/*
 * A response model with no fields of its own; its constructor passes 63 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.user;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class UserAuthorityResponse extends BaseResponseModel
{
    public UserAuthorityResponse()
    {
        super(63);
    }
}
