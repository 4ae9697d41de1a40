/*
 * Sends a thermostat setpoint command built from a ThermostatRowView, then starts observing the
 * result. It works on copy() of the row's device and writes the row's current setpoints into it.
 * When mParentDeviceId is exactly -1, the command goes through AutomationApi according to device
 * type and a Loading state is posted. Any other parent id sends a one-zone carrier request through
 * AutomationDeviceManager instead. Both paths end by taking the view model's command LiveData and
 * handing it to the row's observeControlResult.
 */
package com.caldeto.tc2.automation.common.view

import app.analytics.AppHelper
import app.automation.AutomationDeviceManager
import app.automation.ThermostatCommandCallback
import logging.Logger2
import app.requests.ControlCarrierThermostatRequestBody
import app.requests.ControlCarrierThermostatRequestZone
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatExRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.response.automation.AutomationCommandResponse
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.network.automation.AutomationApi

/**
 * heatMode matters only for a device without a positive parent id, where it picks whether the heat
 * or the cool setpoint is applied.
 */
class ThermostatControlTask(
    @JvmField val row: ThermostatRowView,
    @JvmField val heatMode: Boolean
) : Runnable {

    override fun run() {
        row.run {
            // Device-type tracking happens only for home-card rows, and only when the row has a
            // device.
            if (fromHomeCard) {
                automationDevice?.run {
                    HomeCardWidgetUtils.trackDeviceType(this)
                }
            }
            (automationDevice as AutomationThermostat).copy().let { automationThermostat ->
                Logger2.log(logTag, "control thermostat command ${automationThermostat.mAutomationDeviceID} " +
                    "heatpoint : ${thermostatTemperature?.heatSetPoint}, " +
                    "coolsetpoint : ${thermostatTemperature?.coolSetPoint}"
                )
                thermostatTemperature?.run {
                    // A positive parent id copies both setpoints. Otherwise, including -1 and 0,
                    // only the setpoint chosen by heatMode is copied. For example, with heatMode
                    // false and parent -1, only mCoolSetPoint changes.
                    if (automationThermostat.mParentDeviceId > 0) {
                        automationThermostat.mHeatSetPoint = heatSetPoint
                        automationThermostat.mCoolSetPoint = coolSetPoint
                    } else {
                        if (heatMode)
                            automationThermostat.mHeatSetPoint =
                                heatSetPoint
                        else
                            automationThermostat.mCoolSetPoint =
                                coolSetPoint
                    }
                }
                viewModel.run {
                    val deviceId = automationThermostat.mAutomationDeviceID
                    // Only exactly -1 takes the direct path. A parent id of 0 gets a single
                    // setpoint above but still goes to the carrier branch.
                    when (automationThermostat.mParentDeviceId) {
                        -1L -> {
                            Logger2.log(
                                "c",
                                "control thermostat"
                            )
                            Logger2.log(AutomationDeviceManager.TAG, "controlThermostat")
                            // One callback, holding the copied thermostat and its id, serves both
                            // request variants.
                            val callback = ThermostatCommandCallback(automationThermostat, deviceId)
                            // Device types 0 and 1 use controlThermostat, and 2, 3 and 5 use
                            // controlThermostatEx. Any other type sends nothing, yet Loading is
                            // still posted below.
                            when (automationThermostat.mDeviceType) {
                                0, 1 -> AutomationApi.controlThermostat(
                                    callback,
                                    ControlThermostatRequest(automationThermostat, AppHelper.getLocationId())
                                )
                                2, 3, 5 -> {
                                    // An op mode of 4 is sent as 0 on the extended request. Only
                                    // the copy is changed.
                                    if (automationThermostat.mCurrentOpMode == 4) {
                                        automationThermostat.mCurrentOpMode = 0
                                    }
                                    AutomationApi.controlThermostatEx(
                                        ControlThermostatExRequest(automationThermostat, AppHelper.getLocationId()),
                                        callback
                                    )
                                }
                            }
                            // postValue lets this Loading update be made from any thread; it is
                            // posted after the request call has been made.
                            AutomationDeviceManager.thermostatCommandResponse.postValue(
                                AutomationCommandResponse(deviceId, Result.Loading)
                            )
                        }
                        else -> {
                            Logger2.log(
                                "c",
                                "control carrier thermostat"
                            )
                            // The mode goes on the request body, while setpoints and fan mode go
                            // on the single zone for this device id.
                            val zoneRequest = ControlCarrierThermostatRequestZone(
                                automationThermostat.mHeatSetPoint,
                                automationThermostat.mCoolSetPoint,
                                automationThermostat.mThermostatFanMode,
                                automationThermostat.mAutomationDeviceID
                            )
                            val zones = arrayListOf(zoneRequest)
                            val requests = ControlCarrierThermostatRequestBody(
                                automationThermostat.mThermostatMode,
                                zones
                            )
                            AutomationDeviceManager.instance.controlCarrierThermostat(
                                requests,
                                false,
                                true,
                                -1
                            )
                        }
                    }
                }
                // The LiveData is stored on the row before it is observed. The !! throws a
                // NullPointerException if commandResponseLiveData yields null.
                controlCommandResponseObserver = viewModel.commandResponseLiveData
                observeControlResult(controlCommandResponseObserver!!)
            }
        }
    }
}
