/*
 * Applies the result of fetching one lock by id to AutomationDeviceManager, for both a one-off
 * fetch and a polling fetch. On success the payload is cast to AutomationLock, stored under the
 * request's device id, and cancelDeviceRefresh follows. While polling, both steps are skipped when
 * the stored timestamp matches the response's. On failure or API error the stored entry is set to
 * null, and the refresh is cancelled only when the fetch was not polling.
 */
package app.automation

import logging.Logger2
import app.api.error.ApiFailedException
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock

class FetchLockCallback(
    @JvmField val wasPolling: Boolean,
    @JvmField val automationDeviceId: Long,
    @JvmField val getAutomationLockRequest: GetAutomationDeviceRequest,
    retryCount: Int,
    retryableResponseCodes: IntArray
) : RetryingCallbackAny(retryCount, retryableResponseCodes) {
    override fun onSuccess(data: Any?) {
        // A null payload passes through as null; a payload of any other type throws
        // ClassCastException.
        val automationLock: AutomationDevice? =
            data as AutomationLock?
        Logger2.log(AutomationDeviceManager.TAG, "fetchLockById onSuccess")
        // Only a polling fetch looks up the stored device, so a one-off fetch always reaches the
        // update. A null response gives a null timestamp, so it is skipped only when the stored
        // mDateTimeUpdated is also null.
        val localAutomationDevice =
            if (wasPolling) AutomationDeviceManager.getAutomationDeviceById(automationDeviceId) else null
        // While polling, skip the update when the timestamp has not changed
        if (!wasPolling || localAutomationDevice == null || localAutomationDevice.mDateTimeUpdated != automationLock?.mDateTimeUpdated) {
            AutomationDeviceManager.updateDeviceById(
                this.getAutomationLockRequest.automationDeviceId,
                automationLock
            )
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }

    override fun onFailure2(response: String?) {
        androidx.appcompat.widget.LogMessages.logValue("fetchLockById onFailure ", response, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationLockRequest.automationDeviceId, null)
        // While polling the entry is still cleared, but cancelDeviceRefresh is not called.
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }

    override fun onError(exception: ApiFailedException) {
        androidx.appcompat.widget.LogMessages.logValue("fetchLockById onApiException ", exception.message, AutomationDeviceManager.TAG)
        AutomationDeviceManager.updateDeviceById(getAutomationLockRequest.automationDeviceId, null)
        if (!wasPolling) {
            AutomationDeviceManager.cancelDeviceRefresh(automationDeviceId)
        }
    }
}
