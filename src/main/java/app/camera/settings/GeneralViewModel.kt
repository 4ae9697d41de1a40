package app.camera.settings

/** The camera's device settings model, under the name the background operations use. */
typealias GeneralViewModel = DeviceSettingsViewModel
