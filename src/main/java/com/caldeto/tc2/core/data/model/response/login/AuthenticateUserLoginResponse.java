/*
 * A package-private response model, built with the fixed value 1000, that holds a session ID fixed
 * at construction and returned by getSessionId.
 */
package com.caldeto.tc2.core.data.model.response.login;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

class AuthenticateUserLoginResponse extends BaseResponseModel
{
    private final String sessionId;

    public AuthenticateUserLoginResponse(String sessionId)
    {
        super(1000);
        this.sessionId = sessionId;
    }

    public String getSessionId()
    {
        return sessionId;
    }
}
