package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * There are no defaults, so both flags must be given on construction.
 */
class SirenLightConfig(
    @c_2("siren") private val siren: Boolean,
    @c_2("whiteLight") private val whiteLight: Boolean
) : AudioAlertSettings()
