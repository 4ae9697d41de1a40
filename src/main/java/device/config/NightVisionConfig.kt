/*
 * Settings payload holding one nightVision string, which callers can read back.
 */
package device.config

import com.google.gson.annotations.SerializedName

class NightVisionConfig(@SerializedName("nightVision") val nightVision: String? = null) :
    AudioAlertSettings()
