package app.camera.settings

/** The log tag the camera setting view models share for unhandled keys. */
object CameraSettingsViewModel {
    @JvmField
    val TAG: String = "CameraSettingsViewModel"
}
