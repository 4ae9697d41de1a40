/*
 * Relays a LiveData value to one of three targets chosen by type: 0 an AutomationDeviceViewModel,
 * 1 a ScenesManager, and any other value a SceneRowViewModel. Both the target and the value are
 * cast on every callback, so pairing a type with the wrong target throws a ClassCastException when
 * a value arrives. For the view model it turns a command response into the screen's device. That
 * device is either taken from the response or looked up in the cached device list and marked with
 * an update status.
 */
package app.automation.devices

import androidx.lifecycle.Observer
import com.caldeto.tc2.automation.common.data.model.AutomationDevice
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import logging.Logger
import scene.SceneRowViewModel
import app.scene.command.ScenesManager
import app.lormelor.SceneAction

class CommandResultObserver(
    val type: Int,
    val target: Any
) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        when (type) {
            0 -> {
                val viewModel = target as AutomationDeviceViewModel
                val commandResponse = response as AutomationCommandResponse?
                if (commandResponse == null || commandResponse.automationDeviceId != viewModel.deviceId) {
                    return
                }

                // The raw response is published before the device result, and it stays published
                // even when the device step below returns early.
                viewModel.commandResponseLiveData.value = commandResponse
                var deviceResult: Result<AutomationDevice>
                val commandResponseResult = commandResponse.result
                // A Success carries the updated device; if its data is null, copyDevice returns
                // null and nothing more is published.
                if (commandResponseResult is Result.Success<AutomationDevice?>) {
                    val copiedDevice = AutomationDeviceViewModel.copyDevice(commandResponseResult.data) ?: return
                    deviceResult = Result.Success(copiedDevice)
                } else {
                    // Loading and Error carry no device, so the last known list is searched
                    // instead; without a successful list there is nothing to mark.
                    val deviceListResult = viewModel.deviceListLiveData.value
                    if (deviceListResult !is Result.Success) {
                        return
                    }

                    val automationDeviceType = commandResponse.automationDeviceType
                    // Type 4 devices are thermostats nested inside carrier thermostats
                    val device = if (automationDeviceType == 4) {
                        AutomationDeviceViewModel.findThermostatById(
                            deviceListResult.data, viewModel.deviceId
                        )
                    } else {
                        AutomationDeviceViewModel.findDeviceById(
                            deviceListResult.data, viewModel.deviceId
                        )
                    }

                    val copiedDevice = AutomationDeviceViewModel.copyDevice(device) ?: return
                    // Example: a Loading response for the shown device sets mUpdateStatus to 1 on
                    // what copyDevice returns; any other non-Success result, such as an Error,
                    // sets 2.
                    copiedDevice.mUpdateStatus =
                        if (commandResponse.result is Result.Loading) {
                            1
                        } else {
                            2
                        }
                    deviceResult = Result.Success(copiedDevice)
                }

                viewModel.deviceLiveData.value = deviceResult
            }

            1 -> {
                val scenesManager = target as ScenesManager
                // Only an explicit true triggers the rebuild; false and null are ignored. Zones
                // are reassigned first, then items are rebuilt and listeners notified.
                if (response as Boolean? == true) {
                    Logger.logDebug(ScenesManager.TAG, "zone info now available")
                    scenesManager.zones = scenesManager.updateZones()
                    scenesManager.buildSceneItems()
                    scenesManager.notifyScenesUpdated()
                }
            }

            else -> {
                val sceneRowViewModel = target as SceneRowViewModel
                (response as Result<SceneAction?>?)?.let {
                    sceneRowViewModel.processResult(it)
                }
            }
        }
    }
}
