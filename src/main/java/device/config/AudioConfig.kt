/*
 * AudioAlertSettings subtype holding the isDigitaldoorEnabled, isIndoorEnabled and
 * isOutdoorEnabled flags and a volume string, all null unless passed in.
 */
package device.config

import com.google.gson.annotations.SerializedName

class AudioConfig(
    @SerializedName("isDigitaldoorEnabled") private val isDigitaldoorEnabled: Boolean? = null,
    @SerializedName("isIndoorEnabled") private val isIndoorEnabled: Boolean? = null,
    @SerializedName("isOutdoorEnabled") private val isOutdoorEnabled: Boolean? = null,
    @SerializedName("volume") private val volume: String? = null
) :
    AudioAlertSettings()
