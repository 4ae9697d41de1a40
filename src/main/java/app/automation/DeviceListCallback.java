/*
 * Handles the relay device-list request, which is also counted by
 * AutomationDeviceManager.pendingRequests. Success stores the returned list in relayDevices.
 * Failure and API error only log and decrement, and record nothing in the manager. On every path,
 * the callback that brings the counter to zero triggers publishAutomationDevices.
 */
package app.automation;

import app.api.error.ApiFailedException;
import app.api.callback.ApiSimpleCallback;
import logging.Logger2;
import java.util.ArrayList;

/**
 * Callback for handling device list requests.
 */
public final class DeviceListCallback extends ApiSimpleCallback {
    /**
     * Constructs a new instance.
     *
     * @param statusCode the status code
     */
    public DeviceListCallback(final int statusCode) {
        super(statusCode);
    }

    @Override
    public void onSuccess(final Object model) {
        // Raw ArrayList cast with no element check; a response that is not a list throws
        // ClassCastException before the counter is decremented.
        final var response = (ArrayList) model;

        Logger2.log(AutomationDeviceManager.TAG, "on success called");
        Logger2.log(AutomationDeviceManager.TAG, "response size value == "
                + ((response != null) ? response.size() : null));

        // Decremented before the zero test, in the same order as the other counted callbacks.
        AutomationDeviceManager.pendingRequests--;

        // A null response keeps the previous relayDevices.
        if (null != response) {
            AutomationDeviceManager.relayDevices = response;
        }
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }

    @Override
    public void onFailure2(final String errorMessage) {
        Logger2.log(AutomationDeviceManager.TAG, "on onFailure called");
        // Unlike DeviceDetailsCallback, neither failure path stores its error in the manager.
        AutomationDeviceManager.pendingRequests--;
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }

    @Override
    public void onError(final ApiFailedException exception) {
        Logger2.log(AutomationDeviceManager.TAG, "on onApiException called");
        AutomationDeviceManager.pendingRequests--;
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }
}
