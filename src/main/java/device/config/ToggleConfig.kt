package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Defaults to false like SwitchConfig, but isEnabled is public here.
 */
class ToggleConfig(@c_2("isEnabled") val isEnabled: Boolean = false) :
    AudioAlertSettings()
