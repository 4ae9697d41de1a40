/*
 * Holds one zone of a thermostat control reply: a thermostat id and an end-time string; two zones
 * are equal only when both fields match.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ControlCarrierThermostatZone(
    @SerializedName("ThermostatId")
    val thermostatId: Long
) {
    @SerializedName("EndTime")
    val endTime: String? = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlCarrierThermostatZone) return false

        if (thermostatId != other.thermostatId) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = thermostatId.hashCode()
        // A null endTime adds 0, which keeps hashCode consistent with equals, where two null end
        // times count as equal.
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ControlCarrierThermostatResponseZones(thermostatId=$thermostatId, endTime=$endTime)"
    }
}
