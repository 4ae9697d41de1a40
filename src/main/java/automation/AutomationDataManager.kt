package automation

import app.automation.ResetCoroutine

/**
 * Session data of the automation devices, reset when the user signs out or the location changes.
 */
object AutomationDataManager {
    /**
     * Drops the cached automation devices (the work of app.automation.ResetCoroutine); the device
     * live data, which still holds the earlier location's list, shows loading until a fetch brings
     * this location's list.
     */
    @JvmStatic
    fun reset() {
        app.automation.ResetCoroutine(null).invokeSuspend(Unit)
        app.automation.AutomationDeviceManager.deviceLiveData.postValue(com.caldeto.tc2.core.data.model.Result.Loading)
    }
}
