package customdata

import com.google.gson.annotations.SerializedName
import device.config.AudioAlertSettings

/**
 * Parameter block of a camera QoS-details request ("home.do.qosrequest"): the kind of QoS data
 * asked for, 0 for all of it.
 */
class CustomInfo(@SerializedName("type") val type: Int) : AudioAlertSettings()
