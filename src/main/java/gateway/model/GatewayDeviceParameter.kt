package gateway.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields default to null, so any of them may be left unset.
 */
data class GatewayDeviceParameter(
    @field:SerializedName("deviceType") var deviceType: String? = null,
    @field:SerializedName("garageId") var garageId: Int? = null,
    @field:SerializedName("status") var status: String? = null
) : GatewayParameter() {
    /** The form the device rows build it with; the number is not used. */
    constructor(unused: Int) : this()

    /** The garage door's id on the gateway. */
    fun setDeviceId(deviceId: Int) {
        garageId = deviceId
    }

    /** The door command ("open" or "close"), sent as the status. */
    fun setAction(action: String?) {
        status = action
    }
}
