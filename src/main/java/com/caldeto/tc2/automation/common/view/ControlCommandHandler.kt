/*
 * Function object that reports the outcome of a control command sent from an
 * AutomationDeviceBaseView. It acts only while the view's isObservingControl is true, so responses
 * that arrive while the flag is false or null are only logged. A success shows a short
 * command-sent toast. An ApiFailedException goes to handleControlCommandFailure, which picks a
 * message from the device type and result code. Any other error shows the view's not-responding
 * state, and the flag stays set.
 */
package com.caldeto.tc2.automation.common.view

import android.widget.Toast
import logging.Logger2
import app.api.error.ApiFailedException
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.northstar.connect.R

/**
 * Handles the control command responses of an [AutomationDeviceBaseView].
 */
class ControlCommandHandler constructor(val view: AutomationDeviceBaseView) : (AutomationCommandResponse?) -> Unit {
    override fun invoke(cmdResponse: AutomationCommandResponse?) {
        // Each elvis falls back to the whole response, so a null response logs "null" for both the
        // id and the result.
        Logger2.log(view.logTag, "control command result changed for " + (cmdResponse?.automationDeviceId
                ?: cmdResponse).toString()
                + ", result = " + (cmdResponse?.result
                ?: cmdResponse).toString() + ", commandWasSent=" + view.isObservingControl)
        // Comparing with true treats a null flag the same as false.
        if (true == view.isObservingControl) {
            val commandResult = cmdResponse?.result
            // Success and ApiFailedException clear isObservingControl. Other errors only report
            // that the device is not responding.
            if (commandResult is Result.Success<*>) {
                view.isObservingControl = false
                // The flag is cleared before the context check, so a view without a context still
                // stops observing, and it shows no toast.
                val context = view.mContext ?: return
                Toast.makeText(context,
                        context?.getString(R.string.msg_command_sent_this), Toast.LENGTH_SHORT).show()
            } else if (commandResult is Result.Error) {
                if (commandResult.exception is ApiFailedException) {
                    handleControlCommandFailure(commandResult.exception as ApiFailedException)
                } else {
                    view.showDeviceNotResponding()
                }
            }
        }
    }

    private fun handleControlCommandFailure(apiFailedException: ApiFailedException) {
        // The flag is cleared first, so the failure ends observation even when mContext is null
        // and no message can be shown.
        view.isObservingControl = false
        if (view.mContext != null) {
            val resultCode = apiFailedException.resultCode
            Logger2.log(view.logTag, "handleControlCommandFailure with result code  == $resultCode")
            val automationDevice = view.automationDevice
            // For device type 5, result code -18005 gives a long cannot-be-controlled toast, and
            // any other code gives a short not-responding toast. Both messages are formatted with
            // deviceName.
            if (automationDevice != null && automationDevice.mAutomationDeviceType == 5) {
                val toast: Toast
                when (resultCode) {
                    -18005 -> {
                        val cannotBeControlledMessage = view.mContext!!.getString(R.string.msg_device_cannot_be)
                        // Spreading the one-element array passes deviceName as the single format
                        // argument, the same as in the else branch.
                        toast = Toast.makeText(view.mContext, String.format(cannotBeControlledMessage, *arrayOf<Any?>(view.deviceName)), Toast.LENGTH_LONG)
                    }
                    else -> {
                        val notRespondingMessage = view.mContext!!.getString(R.string.msg_device_not_responding_please)
                        toast = Toast.makeText(view.mContext, String.format(notRespondingMessage, view.deviceName), Toast.LENGTH_SHORT)
                    }
                }
                toast.show()
            } else if (automationDevice != null && (automationDevice.mAutomationDeviceType == 6 ||
                            automationDevice.mAutomationDeviceType == 7) &&
                    resultCode == 17025) {
                // Device types 6 and 7 get a long malfunction toast only for result code 17025,
                // and the message takes no device name.
                val gateDoorInMalfunctionMessage = view.mContext!!.getString(R.string.device_is_in)
                val malfunctionToast = Toast.makeText(view.mContext, gateDoorInMalfunctionMessage, Toast.LENGTH_LONG)
                malfunctionToast.show()
            } else {
                // Reached for a null device, any other type, or types 6 and 7 with any other code.
                view.showDeviceNotResponding()
            }
        }
    }
}
