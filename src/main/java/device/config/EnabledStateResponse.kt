package device.config

/** A settings page's answer whether its save button may be used (the edited values are valid). */
data class EnabledStateResponse(val isEnabled: Boolean)
