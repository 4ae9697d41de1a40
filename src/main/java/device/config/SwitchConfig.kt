package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * The switch is off unless isEnabled is passed as true.
 */
class SwitchConfig(@c_2("isEnabled") private val isEnabled: Boolean = false) :
    AudioAlertSettings()
