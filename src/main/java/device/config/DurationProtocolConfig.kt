/*
 * Settings payload pairing an optional integer duration with a protocol string that defaults to
 * empty.
 */
package device.config

import com.google.gson.annotations.SerializedName

class DurationProtocolConfig(
    @SerializedName("duration") private val duration: Int? = null,
    @SerializedName("protocol") private val protocol: String = ""
) : AudioAlertSettings()
