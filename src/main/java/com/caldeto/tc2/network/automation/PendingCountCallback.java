/*
 * Joins a fetch whose list result is kept in AutomationApi.relayDevices with other outstanding
 * calls through AutomationApi.pendingRequestCount. Each of its three handlers decrements the count
 * once. The handler that reaches zero passes the callback and the stored int request type, not an
 * API key, to getCachedAutomationDevices. Only success writes shared state; failures just log and
 * count down, leaving relayDevices as it was.
 */
package com.caldeto.tc2.network.automation;

import java.util.ArrayList;

import app.api.callback.ApiSimpleCallback;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.video.callback.ResultCallback;

public final class PendingCountCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final int requestType;

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so it must be an ArrayList or null. A null result is
        // logged with size null and still stored.
        ArrayList res = (ArrayList) result;
        Logger2.debug("d", "on success called");
        Logger2.debug("d", "response size value == " + (res != null ? res.size() : null));
        AutomationApi.pendingRequestCount--;
        // Both the decrement and the store happen before the zero check, so
        // getCachedAutomationDevices sees this list when this is the last reply.
        AutomationApi.relayDevices = res;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.requestType);
        }
    }

    @Override
    public void onFailure2(String res) {
        Logger2.debug("d", "on onFailure called");
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.requestType);
        }
    }

    public PendingCountCallback(int maxRetries, ResultCallback callback2, int requestType2) {
        // ApiSimpleCallback is given only the int, unlike the RetryingCallback subclasses, which
        // also take a result-code array.
        super(maxRetries);
        this.callback = callback2;
        this.requestType = requestType2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.debug("d", "on onApiException called");
        AutomationApi.pendingRequestCount--;
        if (AutomationApi.pendingRequestCount == 0) {
            AutomationApi.getCachedAutomationDevices(this.callback, this.requestType);
        }
    }
}
