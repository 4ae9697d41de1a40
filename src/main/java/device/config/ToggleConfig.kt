package device.config

import an.c_2

/**
 * Defaults to false like SwitchConfig, but isEnabled is public here.
 */
class ToggleConfig(@c_2("isEnabled") val isEnabled: Boolean = false) :
    AudioAlertSettings()
