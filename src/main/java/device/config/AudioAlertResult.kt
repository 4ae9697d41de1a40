package device.config

/**
 * A settings save that needs the user's confirmation first: [key] names the dialog to show
 * (101 microphone needed for sound detection, 102 microphone off, 103 doorbell button press off)
 * and [value] the setting value waiting for it.
 */
data class AudioAlertResult(val key: Int, val value: Int) {
    /** For the orientation change (1029): the chosen rotation option. */
    val rotationOption: Int
        get() = value
}
