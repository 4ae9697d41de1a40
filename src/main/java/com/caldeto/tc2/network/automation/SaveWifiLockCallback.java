/*
 * Reports the outcome of a Wi-Fi lock save call to a ResultCallback. On success the reply's result
 * data is logged and a new SaveWifiLocksResponse is delivered, carrying nothing from the reply.
 * Failure messages are wrapped in new Exceptions for onFailure5. API errors are logged and sent to
 * onApiError. Both failure paths are keyed by the BaseRequestModel's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.response.SaveWifiLocksResponse;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class SaveWifiLockCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // The reply is read only for this log line, so its content never affects the result.
        Logger2.debug("d", "SaveWifilock onPostAPISuccess: " + apiResponse.getResultData());
        this.callback.onSuccess(new SaveWifiLocksResponse());
    }

    @Override
    public void onFailure2(String str) {
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    public SaveWifiLockCallback(int n, ResultCallback resultCallback, BaseRequestModel baseRequestModel, int... iArr) {
        // The int varargs come last in the signature and are passed as RetryingCallback's second
        // argument.
        super(n, iArr);
        this.callback = resultCallback;
        this.request = baseRequestModel;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.debug("d", "onPostAPIFailure: " + ex);
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
