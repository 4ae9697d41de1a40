/*
 * Declares the two login calls AuthManager provides: fetching the user's authority and fetching
 * the session details, each reporting through a ResultCallback.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest;

import app.video.callback.ResultCallback;

public interface LoginApiHandler {

    void requestUserAuthority(UserAuthorityRequest userAuthorityRequest, ResultCallback resultCallback);

    void requestSessionDetails(ResultCallback resultCallback, BaseRequestModel baseRequestModel);

}
