/*
 * Settings payload combining a threshold string with isEnabled, smokeDetection and co2Detection
 * flags. The flags default to false and the threshold to null.
 */
package device.config

import com.google.gson.annotations.SerializedName

class SmokeCo2Config(
    @SerializedName("threshold") private val threshold: String? = null,
    @SerializedName("isEnabled") private val isEnabled: Boolean = false,
    @SerializedName("smokeDetection") private val smokeDetection: Boolean = false,
    @SerializedName("co2Detection") private val co2Detection: Boolean = false
) : AudioAlertSettings()
