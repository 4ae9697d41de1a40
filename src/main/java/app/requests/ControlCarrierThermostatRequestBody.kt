/*
 * Gson body that holds the mode id under Mode and the zone list under Zones.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class ControlCarrierThermostatRequestBody(
    @field:SerializedName("Mode") val thermostatModeID: Int,
    @field:SerializedName("Zones") val zones: MutableList<ControlCarrierThermostatRequestZones>
)
