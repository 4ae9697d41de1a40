package device.config

import com.google.gson.annotations.SerializedName

/**
 * Both LED flags are nullable but default to false; ledColor defaults to null.
 */
class LedConfig(
    @SerializedName("statusLed") private val statusLed: Boolean? = false,
    @SerializedName("ringLed") private val ringLed: Boolean? = false,
    @SerializedName("ledColor") private val ledColor: String? = null
) : AudioAlertSettings() {

    /** Only the LED colour ("#RRGGBB"), as the doorbell light settings send it. */
    constructor(iconColor: String?) : this(statusLed = false, ringLed = false, ledColor = iconColor)
}
