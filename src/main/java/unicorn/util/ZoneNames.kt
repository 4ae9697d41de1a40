package unicorn.util

import app.model2.MotionThreshold2

/** The motion threshold level ("low", "medium", "high") of a detection zone: its motion text. */
val MotionThreshold2.value: String?
    get() = motion

/** Whether all-motion detection is on for a zone's classification: its motion flag. */
val app.model2.ObjectClassification2.isEnabled: Boolean
    get() = motion
