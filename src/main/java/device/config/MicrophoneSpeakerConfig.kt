package device.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both levels are held as strings and stay null when not passed.
 */
class MicrophoneSpeakerConfig(
    @c_2("speaker") private val speaker: String? = null,
    @c_2("microphone") private val microphone: String? = null
) : AudioAlertSettings()
