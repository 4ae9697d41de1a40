package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * duration defaults to null; protocol is non-null and defaults to empty.
 */
class DurationProtocolConfig(
    @c_2("duration") private val duration: Int? = null,
    @c_2("protocol") private val protocol: String = ""
) : AudioAlertSettings()
