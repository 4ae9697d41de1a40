package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Thermostat IDs are Long here, unlike the Int ids in ControlDeviceRequest.
 */
data class ControlDeviceThermostatRequest(
        @c_2("ThermostatIDs")
        val thermostatIDs: List<Long>,
        @c_2("HeatThreshold")
        val heatThreshold: Int,
        @c_2("CoolThreshold")
        val coolThreshold: Int,
        @c_2("HeatSetPoint")
        val heatSetPoint: Int,
        @c_2("CoolSetPoint")
        val coolSetPoint: Int,
        @c_2("TempHoldTime")
        val tempHoldTime: String?,
        @c_2("CurrentOpModeID")
        val currentOpModeID: Int,
        @c_2("ThermostatModeID")
        val thermostatModeID: Int,
        @c_2("ThermostatFanModeID")
        val thermostatFanModeID: Int
) {
}
