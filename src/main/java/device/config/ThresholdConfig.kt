package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * threshold stays null and isEnabled stays false unless they are passed.
 */
class ThresholdConfig(
    @c_2("threshold") private val threshold: String? = null,
    @c_2("isEnabled") private val isEnabled: Boolean = false
) : AudioAlertSettings()
