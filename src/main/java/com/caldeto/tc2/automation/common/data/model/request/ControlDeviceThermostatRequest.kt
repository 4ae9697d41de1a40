/*
 * Holds the JSON body for changing one or more thermostats: their ids, heat and cool thresholds
 * and set points, mode ids and a hold time.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under the capitalized key in its SerializedName, not the Kotlin name.
 * tempHoldTime is the only nullable field.
 */
data class ControlDeviceThermostatRequest(
        @SerializedName("ThermostatIDs")
        val thermostatIDs: List<Long>,
        @SerializedName("HeatThreshold")
        val heatThreshold: Int,
        @SerializedName("CoolThreshold")
        val coolThreshold: Int,
        @SerializedName("HeatSetPoint")
        val heatSetPoint: Int,
        @SerializedName("CoolSetPoint")
        val coolSetPoint: Int,
        @SerializedName("TempHoldTime")
        val tempHoldTime: String?,
        @SerializedName("CurrentOpModeID")
        val currentOpModeID: Int,
        @SerializedName("ThermostatModeID")
        val thermostatModeID: Int,
        @SerializedName("ThermostatFanModeID")
        val thermostatFanModeID: Int
) {
}
