/*
 * Maps one WifiThermostat sub-action from JSON. Set points and modes stay null when absent, the
 * IDs stay -1, and equality is by reference.
 */
package app.lormelor

import com.google.gson.annotations.SerializedName

class WifiThermostatSubAction {
    @SerializedName("CoolSetPoint")
    var coolSetPoint: Int? = null

    @SerializedName("FanMode")
    var fanMode: Int? = null

    @SerializedName("HeatSetPoint")
    var heatSetPoint: Int? = null

    @SerializedName("Mode")
    var mode: Int? = null

    @SerializedName("SubActionID")
    var subActionId: Long = -1

    @SerializedName("WifiThermostatID")
    var wifiThermostatId: Long = -1
}
