/*
 * Applies the result of fetching one thermostat by id to AutomationDeviceManager. The success path
 * casts the payload to AutomationThermostat and splits on wasPolling. A polling fetch returns
 * early when the stored timestamp equals the response's. Otherwise it logs both timestamps and
 * stores the response. A one-off fetch stores it with no comparison. Both paths then cancel the
 * device refresh. Failures and API errors store null and cancel the refresh only when not polling.
 */
package app.automation

import logging.Logger2
import app.api.error.ApiFailedException
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat

class FetchThermostatCallback(
    @JvmField val wasPolling: Boolean,
    @JvmField val automationDeviceId: Long,
    @JvmField val getAutomationThermostatRequest: GetAutomationDeviceRequest,
    retryCount: Int,
    retryableResponseCodes: IntArray
) : RetryingCallbackAny(retryCount, retryableResponseCodes) {
    override fun onSuccess(data: Any?) {
        val automationThermostat: AutomationDevice? =
            data as AutomationThermostat?
        Logger2.log(AutomationDeviceManager.TAG, "fetchThermostatById onSuccess")
        val localAutomationDevice =
            if (wasPolling) AutomationDeviceManager.getAutomationDeviceById(automationDeviceId) else null
        // Example: stored mDateTimeUpdated and response mDateTimeUpdated are equal, so the method
        // returns before updating or cancelling. If they differ, or no device is stored, execution
        // continues.
        if (wasPolling) {
            // Skip the update when the timestamp has not changed
            if (localAutomationDevice != null && localAutomationDevice.mDateTimeUpdated == automationThermostat?.mDateTimeUpdated) {
                // This early return also skips the cancelDeviceRefresh call at the end of the
                // method.
                return
            }
            // This log runs only when a polled response changes the device; the stored timestamp
            // prints as null when no device was found.
            Logger2.log(
                AutomationDeviceManager.TAG,
                "fetchThermostatById onSuccess wasPolling=" + this.wasPolling + " existingUpdatedTimeStamp=" + localAutomationDevice?.mDateTimeUpdated + " respTimeStamp=" + automationThermostat?.mDateTimeUpdated
            )
            AutomationDeviceManager.updateDeviceById(
                getAutomationThermostatRequest.automationDeviceId,
                automationThermostat
            )
        } else {
            AutomationDeviceManager.updateDeviceById(
                getAutomationThermostatRequest.automationDeviceId,
                automationThermostat
            )
        }
        // This is reached by every success that was not skipped, polling or not.
        AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
    }

    override fun onFailure2(response: String?) {
        androidx.appcompat.widget.LogMessages.logValue("fetchThermostatById onFailure ", response, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationThermostatRequest.automationDeviceId, null)
        // Only a one-off fetch cancels here; a polling failure leaves the refresh as it was.
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }

    override fun onError(exception: ApiFailedException) {
        androidx.appcompat.widget.LogMessages.logValue("fetchThermostatById onApiException ", exception.message, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationThermostatRequest.automationDeviceId, null)
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }
}
