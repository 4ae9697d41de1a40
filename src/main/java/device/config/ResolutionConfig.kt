package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * resolution is public and stays null when it is not passed.
 */
class ResolutionConfig(@c_2("resolution") val resolution: String? = null) :
    AudioAlertSettings()
