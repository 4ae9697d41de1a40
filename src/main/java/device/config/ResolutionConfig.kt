/*
 * Settings payload holding a single readable resolution string, null by default.
 */
package device.config

import com.google.gson.annotations.SerializedName

class ResolutionConfig(@SerializedName("resolution") val resolution: String? = null) :
    AudioAlertSettings()
