/*
 * Callback contract for automation device events: a device removed by its int id, a raw device
 * response, an updated device, an error carrying an int and an API failure, and an optional no-op
 * on subscription start.
 */
package app.automation.listener;

import app.api.error.ApiFailedException;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;

public interface AutomationListener {
    void onDeviceRemoved(int tcDeviceId);

    void onDeviceResponse(AutomationDeviceResponse automationDeviceResponse);

    void onDeviceUpdated(AutomationDevice automationDevice);

    void onDeviceError(int i, ApiFailedException apiFailedException);

    /** A subscription for automation data has started. */
    default void onStarting(int subscriptionKey) {
    }
}
