package gateway.model

import com.google.gson.annotations.SerializedName

/**
 * zoneId defaults to -1 rather than null; deviceType stays null until setDeviceType is called.
 */
data class GatewayRelayParameter(
    @field:SerializedName("deviceType") private var deviceType: String? = null,
    @field:SerializedName("id") var zoneId: Int? = -1,
    @field:SerializedName("state") var state: String? = null
) : GatewayParameter() {

    /** The form the device rows build it with; the number is not used. */
    constructor(unused: Int) : this()

    /** The relay's zone (its index on the gateway). */
    fun setZoneId(zoneId: Int) {
        this.zoneId = zoneId
    }

    fun setDeviceType(deviceType: String?) {
        // The relay device type is fixed; the given value is ignored.
        this.deviceType = "home.dt.relay"
    }
}
