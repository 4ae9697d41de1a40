package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four settings default to null when they are not passed.
 */
class AudioConfig(
    @c_2("isDigitaldoorEnabled") private val isDigitaldoorEnabled: Boolean? = null,
    @c_2("isIndoorEnabled") private val isIndoorEnabled: Boolean? = null,
    @c_2("isOutdoorEnabled") private val isOutdoorEnabled: Boolean? = null,
    @c_2("volume") private val volume: String? = null
) :
    AudioAlertSettings()
