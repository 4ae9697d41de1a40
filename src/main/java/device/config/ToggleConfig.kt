/*
 * Settings payload with a public isEnabled flag that defaults to false and can be read by callers.
 */
package device.config

import com.google.gson.annotations.SerializedName

class ToggleConfig(@SerializedName("isEnabled") val isEnabled: Boolean = false) :
    AudioAlertSettings()
