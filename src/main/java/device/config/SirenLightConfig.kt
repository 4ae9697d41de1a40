/*
 * Settings payload with siren and whiteLight flags, both of which must be given because neither
 * has a default.
 */
package device.config

import com.google.gson.annotations.SerializedName

class SirenLightConfig(
    @SerializedName("siren") private val siren: Boolean,
    @SerializedName("whiteLight") private val whiteLight: Boolean
) : AudioAlertSettings()
