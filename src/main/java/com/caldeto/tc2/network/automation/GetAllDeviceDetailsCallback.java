/*
 * Records the outcome of a device-details call in shared static fields of AutomationApi. It joins
 * other outstanding calls through AutomationApi.pendingRequestCount. Each handler stores its own
 * result: the response, an Exception wrapping the message, or the ApiFailedException. Each handler
 * then decrements the count once. Only the call that brings the count to zero hands the callback
 * and API key to getCachedAutomationDevices, so the count has to be set to the number of
 * outstanding calls before any of them reply.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class GetAllDeviceDetailsCallback extends RetryingCallback<AutomationDeviceDetailsRestResponse> {
    public final ResultCallback callback;
    public final AutomationDeviceRequest request;

    @Override
    public void onSuccess(AutomationDeviceDetailsRestResponse apiResponse) {
        Logger2.info("d", "getAllDeviceDetails api success response");
        // The response is stored before the decrement, so it is already in place if this call is
        // the one that reaches zero.
        AutomationApi.automationDeviceDetails = apiResponse;
        // For example, with the count at 2 this reply makes it 1 and returns. The next reply of
        // any kind makes it 0 and triggers getCachedAutomationDevices once.
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }

    @Override
    public void onFailure2(String message) {
        // A failure does not report on its own; it leaves the Exception for
        // getCachedAutomationDevices and still counts toward zero.
        AutomationApi.lastException = new Exception(message);
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }

    public GetAllDeviceDetailsCallback(int maxRetries, int[] retryResultCodes, ResultCallback resultCallback, AutomationDeviceRequest request2) {
        super(maxRetries, retryResultCodes);
        this.callback = resultCallback;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        // The error is stored in lastError, a separate field from the lastException set by
        // onFailure2.
        AutomationApi.lastError = ex;
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }
}
