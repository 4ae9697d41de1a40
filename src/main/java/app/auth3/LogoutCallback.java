/*
 * Reports the outcome of a logout call to a ResultCallback. Any successful reply becomes a new,
 * empty LogoutResponse. API errors and failure strings are forwarded with the logout request's API
 * key, the latter wrapped in an Exception.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.request.login.LogoutRequest;
import com.caldeto.tc2.core.data.model.response.login.LogoutResponse;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;


/**
 * Handles the logout response.
 */
public final class LogoutCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final LogoutRequest request;

    public LogoutCallback(int retryCount,
                          int[] codes, ResultCallback logoutListener, LogoutRequest request) {
        super(retryCount, codes);
        this.callback = logoutListener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object resultData) {
        ApiResponse response = (ApiResponse) resultData;

        // Nothing from the server reply is copied into the response passed on.
        LogoutResponse rstMsg = new LogoutResponse();
        callback.onSuccess(rstMsg);
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("logout api failure error ", error, "d");
        // The error string is wrapped so the callback receives an exception object.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException excep) {
        Logger2.debug("d", "logout api failure exception");
        callback.onApiError(request.getApiKey(), excep);
    }
}
