package app.camera.settings

import com.caldeto.tc2.core.settings.SettingsItem

/**
 * A settings row built with the names the camera setting screens give the SettingsItem fields:
 * viewType (the row type), title (its string id), value (its label), isChecked and id (the id
 * passed back to updateSetting).
 */
internal fun SettingsItem(viewType: Int, title: Int, value: String?, isChecked: Boolean, id: Int): SettingsItem =
    com.caldeto.tc2.core.settings.SettingsItem(viewType, title, value, isChecked, id)

/**
 * The video settings of a field-of-view change: only the field of view is given (operationId 2
 * says the second setting, rotate, keeps its default).
 */
@Suppress("UNUSED_PARAMETER")
internal fun CameraConfig(operationId: Int, videoFov: String): device.config.CameraConfig =
    device.config.CameraConfig(fov = videoFov)

/** The camera's device id (getSignalStrength2), under the name the settings screens use. */
internal val app.camera.device.CameraDevice.signalStrength: Long
    get() = signalStrength2.toLong()
