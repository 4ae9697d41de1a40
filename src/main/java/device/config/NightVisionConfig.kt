package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * nightVision is public and stays null when it is not passed.
 */
class NightVisionConfig(@c_2("nightVision") val nightVision: String? = null) :
    AudioAlertSettings()
