/*
 * One zone entry: thermostat id, heat and cool set points and fan mode id, written under
 * capitalized Gson keys.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class ControlCarrierThermostatRequestZones(
    @field:SerializedName("ThermostatId") val thermostatId: Long,
    @field:SerializedName("HeatSetPoint") val heatSetPoint: Int,
    @field:SerializedName("CoolSetPoint") val coolSetPoint: Int,
    @field:SerializedName("FanMode") val thermostatFanModeID: Int
)
