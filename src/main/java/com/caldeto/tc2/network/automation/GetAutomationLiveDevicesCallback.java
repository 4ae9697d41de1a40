/*
 * Stores the outcome of a live-devices call in AutomationApi's static fields and counts it down
 * through AutomationApi.pendingRequestCount. A success writes the same automationDeviceDetails
 * field as GetAllDeviceDetailsCallback, so when both replies arrive in one batch the later success
 * replaces the earlier one. Failures fill lastException or lastError instead. Whichever handler
 * drops the count to zero passes the callback and the request's API key to
 * getCachedAutomationDevices, and no other path reports to the caller.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.AutomationDeviceLiveRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class GetAutomationLiveDevicesCallback extends RetryingCallback<AutomationDeviceDetailsRestResponse> {
    public final ResultCallback callback;
    public final AutomationDeviceLiveRequest request;

    @Override
    public void onSuccess(AutomationDeviceDetailsRestResponse apiResponse) {
        Logger2.info("d", "get Automation Live Devices api success response");
        AutomationApi.automationDeviceDetails = apiResponse;
        // Each handler decrements exactly once. A count starting at 3 therefore needs three
        // replies, in any mix of success and failure, before the cached result is requested.
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }

    @Override
    public void onFailure2(String apiResponse) {
        // The failure is stored rather than reported, so the caller learns of it only through
        // getCachedAutomationDevices once the count reaches zero.
        AutomationApi.lastException = new Exception(apiResponse);
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }

    public GetAutomationLiveDevicesCallback(int retries, int[] errorCodes, ResultCallback callback2, AutomationDeviceLiveRequest request2) {
        super(retries, errorCodes);
        this.callback = callback2;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        // The ApiFailedException is kept in lastError, apart from the message-based lastException.
        AutomationApi.lastError = ex;
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.request.getApiKey());
        }
    }
}
