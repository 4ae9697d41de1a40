/*
 * Handles the user authority reply. The server data goes to AuthHelper.handleUserAuthority, and
 * the ResultCallback receives only a new, empty UserAuthorityResponse from the response package.
 * API errors are forwarded with the request's API key.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.UserAuthorityResponse;
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

/**
 * Handles the user authority response.
 */
public final class UserAuthorityCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final UserAuthorityRequest request;

    public UserAuthorityCallback(int[] codes,
                                 ResultCallback callback, UserAuthorityRequest request1) {
        // The retry count is fixed at 1 for every instance.
        super(1, codes);
        this.callback = callback;
        request = request1;
    }


    @Override
    public void onSuccess(Object resultData) {
        UserAuthorityResponse data = (UserAuthorityResponse) resultData;
        // The server data is processed here before the callback is told of success.
        AuthHelper.handleUserAuthority(data);
        com.caldeto.tc2.core.data.model.response.user.UserAuthorityResponse response
                = new com.caldeto.tc2.core.data.model.response.user.UserAuthorityResponse();
        callback.onSuccess(response);
    }

    @Override
    public void onError(ApiFailedException exception) {
        // The API key and the exception are passed on to the callback.
        callback.onApiError(request.getApiKey(), exception);

    }

    @Override
    public void onFailure2(String error) {
        // The failure string is dropped; the callback gets the API key and a null exception.
        callback.onFailure5(request.getApiKey(), null);

    }
}
