/*
 * Settings payload with one isEnabled flag that defaults to true, unlike SwitchConfig.
 */
package device.config

import com.google.gson.annotations.SerializedName

class DefaultEnabledConfig(@SerializedName("isEnabled") private val isEnabled: Boolean = true) :
    AudioAlertSettings()
