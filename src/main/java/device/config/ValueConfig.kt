package device.config

import an.c_2

/**
 * value has no default, so callers must pass null explicitly.
 */
class ValueConfig(@c_2("value") private val value: String?) : AudioAlertSettings()
