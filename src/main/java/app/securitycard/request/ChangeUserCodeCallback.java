/*
 * Reports the result of a change-user-code call to a FeedbackCallback, with retries configured
 * through RetryingCallback. Success only logs the ApiResponse and passes an empty SimpleResponse
 * on. A failure message becomes an Exception for onFailure5, and API errors go to onApiError, both
 * with the request's API key.
 */
package app.securitycard.request;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.home.callbacks.FeedbackCallback;
import logging.Logger2;
import app.network.RetryingCallback;
import app.common.ApiResponse;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.SimpleResponse;

public final class ChangeUserCodeCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public ChangeUserCodeCallback(int retryCount, FeedbackCallback feedbackCallback, BaseRequestModel request, int... retryCodes) {
        super(retryCount, retryCodes);
        this.callback = feedbackCallback;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object body) {
        // The cast throws ClassCastException for any body that is not an ApiResponse.
        String message = "Enter parseChangeUserCodeResponse::" + ((ApiResponse) body).toString();
        Logger2.logDebug("f", message);
        SimpleResponse simpleResponse = new SimpleResponse();
        this.callback.onSuccess(simpleResponse);
    }

    @Override
    public final void onFailure2(String errorMessage) {
        Exception exception = new Exception(errorMessage);
        int apiKey = this.request.getApiKey();
        this.callback.onFailure5(apiKey, exception);
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "e");
        int apiKey = this.request.getApiKey();
        this.callback.onApiError(apiKey, apiFailedException);
    }
}
