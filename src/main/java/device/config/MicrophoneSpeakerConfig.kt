/*
 * Settings payload holding speaker and microphone values as strings, both null unless given.
 */
package device.config

import com.google.gson.annotations.SerializedName

class MicrophoneSpeakerConfig(
    @SerializedName("speaker") private val speaker: String? = null,
    @SerializedName("microphone") private val microphone: String? = null
) : AudioAlertSettings()
