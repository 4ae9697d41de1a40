/*
 * Applies Result updates to the device shown by an AutomationDeviceBaseView. The new device
 * replaces view.automationDevice, and updateView runs, only when it has the same class and index
 * as the current one but is not equal to it. Errors, null results, unchanged data and devices at
 * another index are only logged.
 */
package com.caldeto.tc2.automation.common.view

import logging.Logger2
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.Result

/**
 * Handler function for [Result<AutomationDevice>]
 */
class ResultUpdateHandler constructor(val view: AutomationDeviceBaseView) : (Result<*>?) -> Unit {
    override fun invoke(result: Result<*>?) {
        var needsUpdate = false
        Logger2.log(view.logTag, "automation value == $result")
        if (result is Result.Success<*>) {
            // When the view has no device yet, nothing is assigned and nothing is logged, so this
            // handler never installs a first device.
            val automationDevice = view.automationDevice
            // A success whose data is not an AutomationDevice throws ClassCastException here.
            val newDevice = result.data as AutomationDevice?
            if (automationDevice != null && newDevice != null && automationDevice.javaClass == newDevice.javaClass &&
                    automationDevice != newDevice &&
                    automationDevice.mAutomationDeviceIndex ==
                    newDevice.mAutomationDeviceIndex) {
                // Inside this branch the devices are unequal, so this log always ends with false.
                Logger2.log(view.logTag, "needs to update view " + (automationDevice == newDevice))
                needsUpdate = true
                view.automationDevice = result.data as AutomationDevice?
            } else if (automationDevice != null) {
                // Reached when the new data is null, of another class, equal to the current
                // device, or at another index.
                Logger2.log(view.logTag, "No need to update view " + (automationDevice == newDevice))
            }
        } else {
            Logger2.log(view.logTag, "Avoiding sonarqube issue")
        }
        if (needsUpdate) {
            // updateView runs after the assignment, so it reads the new device.
            view.updateView()
        }
    }
}
