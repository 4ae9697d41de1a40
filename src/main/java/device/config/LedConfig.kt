package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both LED flags are nullable but default to false; ledColor defaults to null.
 */
class LedConfig(
    @c_2("statusLed") private val statusLed: Boolean? = false,
    @c_2("ringLed") private val ringLed: Boolean? = false,
    @c_2("ledColor") private val ledColor: String? = null
) : AudioAlertSettings() {

    /** Only the LED colour ("#RRGGBB"), as the doorbell light settings send it. */
    constructor(iconColor: String?) : this(statusLed = false, ringLed = false, ledColor = iconColor)
}
