/*
 * Handles the Retrofit response to a switch command carrying a requested switchLevel and posts the
 * outcome to AutomationDeviceManager.commandLiveData. A transport failure or null body posts a
 * DataParseException error, and a nonzero top-level resultCode goes to onCommandFailed. On
 * resultCode 0 the stored device is matched against arrayOfSwitchResponse by id. A matching entry
 * with its own nonzero resultCode posts an ApiFailedException and stops. Otherwise it either
 * updates the switch locally or marks it with status 4 and schedules a refresh. Devices of type 5
 * also record the requested level in switchStates.
 */
package app.automation

import ak.Logger2
import app.api.error.DataParseException
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse
import com.caldeto.tc2.core.utils.AppUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for Switches
 */
class SwitchCommandCallback(@JvmField val automationDeviceId: Long, @JvmField val switchLevel: Int) : Callback<ControlSwitchResponse> {
    /**
     * Network and conversion failures post the same error as a missing body, so observers cannot
     * tell them apart.
     */
    override fun onFailure(call: Call<ControlSwitchResponse>, t: Throwable) {
        Logger2.log(AutomationDeviceManager.TAG, "response failure for " + automationDeviceId + " with body " + t.message)
        AutomationDeviceManager.commandLiveData.postValue(
            AutomationCommandResponse(
                automationDeviceId,
                Result.Error(DataParseException())
            )
        )
    }

    override fun onResponse(
        call: Call<ControlSwitchResponse>,
        response: Response<ControlSwitchResponse>
    ) {
        Logger2.log(AutomationDeviceManager.TAG, "response for " + automationDeviceId + " with body " + response.body())
        if (response.body() != null) {
            // A null body was ruled out above, so only resultCode 0 enters; any other value is
            // handed to onCommandFailed with the body.
            if (response.body()?.resultCode == 0) {
                var automationDevice: AutomationDevice? = null
                // If no stored device has this id, no entry can match and no success is posted.
                AutomationDeviceManager.getAutomationDeviceById(automationDeviceId)?.let {
                    automationDevice = it
                }

                val arrayOfSwitchResponse =
                    (response.body() as ControlSwitchResponse).arrayOfSwitchResponse
                arrayOfSwitchResponse?.let {
                    for (switchResponse in it) {
                        // Entries for other ids are ignored, and each matching entry is processed
                        // in order.
                        if (automationDevice != null && switchResponse.id == automationDevice!!.mAutomationDeviceID) {
                            // The server may refuse the device on its own (its entry's code).
                            if (switchResponse.resultCode != 0) {
                                // The return skips the final success post, but changes made by
                                // earlier matching entries stay on the device.
                                AutomationDeviceManager.commandLiveData.postValue(AutomationCommandResponse(automationDeviceId,
                                    Result.Error(app.api.error.ApiFailedException(switchResponse.resultCode, switchResponse.resultData))))
                                return
                            }
                            // Type 5 devices take the local update path even on a non-legacy
                            // panel, so no refresh is scheduled for them.
                            if (AppUtils.isLegacyPanel2002() ||
                                automationDevice!!.mAutomationDeviceType == 5
                            ) {
                                automationDevice!!.mUpdateStatus = 2
                                (automationDevice as? AutomationSwitch)?.apply {
                                    // The state is replaced by whatever Logger2.toggleSwitchState
                                    // returns for the current state; a device that is not an
                                    // AutomationSwitch only gets status 2.
                                    this.mSwitchState = Logger2.toggleSwitchState(mSwitchState)
                                    when (this.mAutomationDeviceType) {
                                        200,
                                        201,
                                        202 -> {
                                            // Example: a requested level of 99 is stored as 100,
                                            // while 50 is stored as 50. Device types other than
                                            // these four leave mSwitchLevel unchanged.
                                            this.mSwitchLevel =
                                                if (switchLevel == 99) 100 else switchLevel
                                        }

                                        256 -> {
                                            this.mSwitchLevel =
                                                if (switchLevel == 99) 100 else switchLevel
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            } else {
                                // Unlike the lock command, the refresh here always gets false as
                                // its third argument.
                                automationDevice!!.mUpdateStatus = 4
                                AutomationDeviceManager.scheduleDeviceRefresh(
                                    automationDeviceId,
                                    AutomationDeviceManager.DeviceType.SWITCH,
                                    false
                                )
                            }

                            // Store the requested level for type 5 devices regardless of panel type or update path.
                            if (automationDevice!!.mAutomationDeviceType == 5) {
                                // An earlier value for the same id is overwritten by the newest
                                // request.
                                AutomationDeviceManager.switchStates.put(automationDeviceId, switchLevel)
                            }
                        }
                    }
                }

                // Success is posted once, after the loop, even when no entry matched the device.
                automationDevice?.let {
                    AutomationDeviceManager.commandLiveData.postValue(AutomationCommandResponse(automationDeviceId, Result.Success(it)))
                }
            } else {
                AutomationDeviceManager.onCommandFailed(response.body(), automationDeviceId)
            }
        } else {
            // A missing body is reported as a parse error rather than being passed to
            // onCommandFailed.
            AutomationDeviceManager.commandLiveData.postValue(
                AutomationCommandResponse(
                    automationDeviceId,
                    Result.Error(DataParseException())
                )
            )
        }
    }
}
