/*
 * Gson-mapped thermostat sub-action: setpoints, fan mode and mode stay null when absent, both IDs
 * default to -1, and equality is by reference.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class ThermostatSubAction {

    @SerializedName("CoolSetPoint")
    var coolSetPoint: Int? = null
    @SerializedName("FanMode")
    var fanMode: Int? = null
    @SerializedName("HeatSetPoint")
    var heatSetPoint: Int? = null
    @SerializedName("Mode")
    var mode: Int? = null
    @SerializedName("SubActionID")
    var  subActionID: Long = -1
    @SerializedName("ThermostatID")
    var  thermostatID: Long = -1
}
