/*
 * Settings payload wrapping a single nullable value string, which has no default and must be
 * passed.
 */
package device.config

import com.google.gson.annotations.SerializedName

class ValueConfig(@SerializedName("value") private val value: String?) : AudioAlertSettings()
