/*
 * Applies the result of fetching one switch by id to AutomationDeviceManager. It follows the same
 * rules as the lock fetch, but the payload is cast to AutomationSwitch. A successful one-off fetch
 * always stores the response and cancels the refresh. A polling fetch does both only when the
 * stored device is missing or its timestamp differs. Failures clear the stored entry and cancel
 * the refresh only outside polling.
 */
package app.automation

import logging.Logger2
import app.api.error.ApiFailedException
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch

class FetchSwitchCallback(
    @JvmField val wasPolling: Boolean,
    @JvmField val automationDeviceId: Long,
    @JvmField val getAutomationSwitchRequest: GetAutomationDeviceRequest,
    retryCount: Int,
    retryableResponseCodes: IntArray
) : RetryingCallbackAny(retryCount, retryableResponseCodes) {
    override fun onSuccess(data: Any?) {
        val automationSwitch: AutomationDevice? =
            data as AutomationSwitch?
        Logger2.log(AutomationDeviceManager.TAG, "fetchSwitchById onSuccess")
        // When wasPolling is false this stays null, so the condition below is true without
        // comparing timestamps.
        val localAutomationDevice =
            if (wasPolling) AutomationDeviceManager.getAutomationDeviceById(automationDeviceId) else null
        // While polling, skip the update when the timestamp has not changed
        if (!wasPolling || localAutomationDevice == null || localAutomationDevice.mDateTimeUpdated != automationSwitch?.mDateTimeUpdated) {
            // The update uses the request's automationDeviceId, while the lookup and the cancel
            // use the constructor's automationDeviceId.
            AutomationDeviceManager.updateDeviceById(
                getAutomationSwitchRequest.automationDeviceId,
                automationSwitch
            )
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }

    override fun onFailure2(response: String?) {
        androidx.appcompat.widget.LogMessages.logValue("fetchSwitchById onFailure ", response, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationSwitchRequest.automationDeviceId, null)
        // While polling, a failed fetch still clears the entry but leaves the refresh uncancelled.
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }

    override fun onError(exception: ApiFailedException) {
        androidx.appcompat.widget.LogMessages.logValue("fetchSwitchById onApiException ", exception.message, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationSwitchRequest.automationDeviceId, null)
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }
}
