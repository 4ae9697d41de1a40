/*
 * Settings payload with one isEnabled flag, false unless passed as true.
 */
package device.config

import com.google.gson.annotations.SerializedName

class SwitchConfig(@SerializedName("isEnabled") private val isEnabled: Boolean = false) :
    AudioAlertSettings()
