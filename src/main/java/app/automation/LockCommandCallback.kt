/*
 * Handles the Retrofit response to a lock command and posts the outcome to
 * AutomationDeviceManager.commandLiveData. A transport failure or a null body posts Result.Error
 * with DataParseException, and a nonzero top-level resultCode goes to onCommandFailed. On
 * resultCode 0 it finds the stored device and walks arrayOfSwitchResponse for entries whose id
 * matches. Each match either flips the lock state at once on a legacy panel, or marks the device
 * with status 4 and schedules a LOCK refresh. Success is posted only when the device was found
 * locally.
 */
package app.automation

import ak.Logger2
import app.api.error.DataParseException
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse
import com.caldeto.tc2.core.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for Locks
 */
class LockCommandCallback(@JvmField val automationDeviceId: Long) : Callback<ControlSwitchResponse> {
    /**
     * A network or conversion failure is reported as the same parse error as a null body.
     */
    override fun onFailure(call: Call<ControlSwitchResponse>, t: Throwable) {
        Logger2.log(AutomationDeviceManager.TAG, "response failure for " + automationDeviceId + " with body " + t.message)
        AutomationDeviceManager.commandLiveData.postValue(AutomationCommandResponse(automationDeviceId, Result.Error(DataParseException())))
    }

    override fun onResponse(
        call: Call<ControlSwitchResponse>,
        response: Response<ControlSwitchResponse>
    ) {
        Logger2.log(AutomationDeviceManager.TAG, "response for " + automationDeviceId + " with body " + response.body())
        if (response.body() != null) {
            // A null body was ruled out above, so only a body whose resultCode equals 0 takes this
            // path; any other value goes to onCommandFailed.
            if (response.body()?.resultCode == 0) {
                var automationDevice: AutomationDevice? = null
                // If no device is stored under this id, every entry fails the match below and
                // nothing is posted on this path.
                AutomationDeviceManager.getAutomationDeviceById(automationDeviceId)?.let {
                    automationDevice = it
                }

                val arrayOfSwitchResponse = (response.body() as ControlSwitchResponse).arrayOfSwitchResponse
                arrayOfSwitchResponse?.let {
                    // Each matching entry is applied again. Example: on a legacy panel, two
                    // matching entries flip mLockState 0 to 1 and back to 0.
                    for (switchResponse in it) {
                        if (automationDevice != null && switchResponse.id == automationDevice!!.mAutomationDeviceID) {
                            if (AppUtils.isLegacyPanel2002()) {
                                // Flip the lock state between 0 and 1 right away
                                (automationDevice as? AutomationLock)?.apply {
                                    // Only 0 and 1 are swapped; any other state, or a device that
                                    // is not an AutomationLock, keeps its value.
                                    this.mLockState = when (this.mLockState) {
                                        0 -> 1
                                        1 -> 0
                                        else -> this.mLockState
                                    }
                                }
                                automationDevice!!.mUpdateStatus = 2
                            } else {
                                // A device that is not an AutomationLock passes -1 as the type id.
                                val deviceTypeId = (automationDevice as? AutomationLock)?.mDeviceTypeID ?: -1L
                                // The value returned for the type id is passed as the third
                                // argument of scheduleDeviceRefresh.
                                var timer = Logger2.needsLongerRefresh(deviceTypeId)
                                automationDevice!!.mUpdateStatus = 4
                                AutomationDeviceManager.scheduleDeviceRefresh(automationDeviceId, AutomationDeviceManager.DeviceType.LOCK, timer)
                            }
                        }
                    }
                }

                // The posted value is the same device object that the loop changed.
                automationDevice?.let {
                    AutomationDeviceManager.commandLiveData.postValue(AutomationCommandResponse(automationDeviceId, Result.Success(it)))
                }
            } else {
                AutomationDeviceManager.onCommandFailed(response.body(), automationDeviceId)
            }
        } else {
            AutomationDeviceManager.commandLiveData.postValue(AutomationCommandResponse(automationDeviceId, Result.Error(DataParseException())))
        }
    }
}
