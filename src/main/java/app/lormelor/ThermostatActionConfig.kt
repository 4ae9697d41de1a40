/*
 * Gson fields for a thermostat action: set points, fan and mode values, and the thermostat ID,
 * which defaults to -1 when absent.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class ThermostatActionConfig {

    @SerializedName("CoolSetPoint")
    var coolSetPoint: Int? = null

    @SerializedName("FanMode")
    var fanMode: Int? = null

    @SerializedName("HeatSetPoint")
    var heatSetPoint: Int? = null

    @SerializedName("ModeID")
    var modeId: Int? = null

    @SerializedName("ThermostatID")
    var thermostatId: Long = -1L
}
