/*
 * Relays the result of an add-new-device call to a ResultCallback and logs each outcome. On
 * success the body is ignored and an AddNewDeviceResponse is built from the request's isChangeIcon
 * flag. A failure message is wrapped in a new Exception for onFailure5. An ApiFailedException goes
 * unchanged to onApiError. Both failure paths are keyed by the request's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.AutomationNewDeviceRequest;
import com.caldeto.tc2.core.data.model.response.automation.AddNewDeviceResponse;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class AddNewDeviceCallback extends RetryingCallback<ApiResponse> {
    public final AutomationNewDeviceRequest request;
    public final ResultCallback callback;

    @Override
    public void onSuccess(ApiResponse response) {
        Logger2.info("d", "addNewDevice api success response");
        // The ApiResponse argument is never read, so the delivered value depends only on the
        // stored request.
        this.callback.onSuccess(new AddNewDeviceResponse(this.request.isChangeIcon()));
    }

    @Override
    public void onFailure2(String message) {
        Logger2.info("d", "addNewDevice api exception " + message);
        this.callback.onFailure5(this.request.getApiKey(), new Exception(message));
    }

    /**
     * The int and int array go unchanged to the RetryingCallback constructor before the request
     * and callback used by every handler are stored.
     */
    public AddNewDeviceCallback(int maxRetries, int[] retryResultCodes, AutomationNewDeviceRequest request2, ResultCallback resultCallback) {
        super(maxRetries, retryResultCodes);
        this.request = request2;
        this.callback = resultCallback;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.info("d", "addNewDevice api failure");
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
