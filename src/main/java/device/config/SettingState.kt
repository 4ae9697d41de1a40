package device.config

/**
 * Posted (as a Success) by a camera settings screen whenever it learns whether its rows differ
 * from the camera's saved state: isEnabled true means there are changes to save (the save button
 * is enabled).
 */
data class SettingState(val isEnabled: Boolean)
