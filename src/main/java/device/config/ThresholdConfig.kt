/*
 * Settings payload pairing a threshold string, null by default, with an isEnabled flag that
 * defaults to false.
 */
package device.config

import com.google.gson.annotations.SerializedName

class ThresholdConfig(
    @SerializedName("threshold") private val threshold: String? = null,
    @SerializedName("isEnabled") private val isEnabled: Boolean = false
) : AudioAlertSettings()
