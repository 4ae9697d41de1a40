package com.caldeto.tc2.video.model.camera

import app.model2.AudioSettings
import app.model2.LedSettings
import app.model2.ObjectClassification2
import app.model2.UnicornVersionInfo

// Readers of a gen5 doorbell's configuration reply (app.model2.CameraDevice) under the names
// PelvovikGen5Doorbell.applyCameraData uses; each gives null when the part is missing.

/** The light setting's value (its colour). */
val LedSettings?.value: String?
    get() = this?.ledColor

/** The speaker level ("low", "medium", "high"). */
val AudioSettings?.level: String?
    get() = this?.speaker

/** The software version. */
val UnicornVersionInfo?.value: String?
    get() = this?.software

/** Whether motion detection is on. */
val ObjectClassification2.isMotion: Boolean
    get() = motion
