/*
 * Receives the device-details result as one of several requests counted by
 * AutomationDeviceManager.pendingRequests. Every outcome decrements the counter and stores its
 * part (the details, an exception or the API error) in the manager's static fields. Whichever
 * callback brings the count to zero calls publishAutomationDevices, so publishing waits until
 * every counted request has answered.
 */
package app.automation;

import app.api.error.ApiFailedException;
import logging.Logger2;
import app.network.RetryingCallback;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;

/**
 * Callback for fetching device details.
 */
public final class DeviceDetailsCallback extends RetryingCallback {
    /**
     * Constructs a new instance.
     *
     * @param maxNumOfRetries the maximum number of retries
     * @param retryStatusCodes the retry status codes
     */
    public DeviceDetailsCallback(final int maxNumOfRetries, final int[] retryStatusCodes) {
        super(maxNumOfRetries, retryStatusCodes);
    }

    @Override
    public void onSuccess(final Object respModel) {
        final var automationGatewayDeviceDetails =
                (AutomationDeviceDetailsRestResponse) respModel;

        // The counter must equal the number of requests sent before any of them reply; otherwise
        // the zero test fires too early or never.
        AutomationDeviceManager.pendingRequests--;

        // A null body leaves any earlier deviceDetailsResponse in place.
        if (null != automationGatewayDeviceDetails) {
            AutomationDeviceManager.deviceDetailsResponse = automationGatewayDeviceDetails;
        }
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }

    @Override
    public void onFailure2(final String errorMessage) {
        AutomationDeviceManager.pendingRequests--;
        // Recorded rather than thrown; a later failure overwrites it, so only the most recent
        // exception remains.
        AutomationDeviceManager.lastException = new Exception(errorMessage);
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }

    @Override
    public void onError(final ApiFailedException exception) {
        Logger2.log(AutomationDeviceManager.TAG, "get Automation devices request failed");
        AutomationDeviceManager.pendingRequests--;
        // Stored separately from lastException, so publishing can tell an API error apart from a
        // transport failure.
        AutomationDeviceManager.apiError = exception;
        if (AutomationDeviceManager.pendingRequests == 0) {
            AutomationDeviceManager.publishAutomationDevices(AutomationDeviceManager.instance);
        }
    }
}
