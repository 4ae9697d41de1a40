package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * This one is enabled by default, unlike SwitchConfig and ToggleConfig.
 */
class DefaultEnabledConfig(@c_2("isEnabled") private val isEnabled: Boolean = true) :
    AudioAlertSettings()
