package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * value has no default, so callers must pass null explicitly.
 */
class ValueConfig(@c_2("value") private val value: String?) : AudioAlertSettings()
