package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three flags default to false; threshold defaults to null.
 */
class SmokeCo2Config(
    @c_2("threshold") private val threshold: String? = null,
    @c_2("isEnabled") private val isEnabled: Boolean = false,
    @c_2("smokeDetection") private val smokeDetection: Boolean = false,
    @c_2("co2Detection") private val co2Detection: Boolean = false
) : AudioAlertSettings()
