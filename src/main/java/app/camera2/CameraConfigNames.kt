package app.camera2

import app.model2.AudioSettings

/*
 * The names the camera manager reads a device configuration's volume levels by. A missing level
 * reads as "", which names no MotionSensitivity / SpeakerVolume constant, so the configuration
 * update fails as it does for an unknown level.
 */

/** The microphone level ("low", "medium", "high" ...). */
val AudioSettings.micVolume: String
    get() = microphone ?: ""

/** The speaker level. */
val AudioSettings.speakerVolume: String
    get() = speaker ?: ""

/** The device type text of a gen5 device list entry (its deviceTypeId, e.g. home.dt.skybellgen5). */
val com.caldeto.tc2.ellefen.data.model.response.PelvovikGen5DeviceItem.deviceType: String?
    get() = deviceTypeId
