/*
 * Holds a chime's enable flags and volume as nullable JSON fields, and maps the volume string to
 * and from SpeakerVolume through volumeLevel.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import camera.model.SpeakerVolume
import java.util.Locale

class ChimeSettings(
    @SerializedName("isEnabled") var enabled: Boolean?,
    @SerializedName("doorbellClipUpload") var doorbellClipUpload: Boolean?,
    @SerializedName("isDigitaldoorEnabled") var digitalDoorEnabled: Boolean?,
    @SerializedName("isIndoorEnabled") var indoorEnabled: Boolean?,
    @SerializedName("isOutdoorEnabled") var outdoorEnabled: Boolean?,
    @SerializedName("volume") var volume: String?
) {
    /**
     * Builds a new instance with the same six values; every field is a Boolean? or String?, so
     * later changes to one instance's fields leave the other's unchanged.
     */
    fun copy() = ChimeSettings(
        enabled,
        doorbellClipUpload,
        digitalDoorEnabled,
        indoorEnabled,
        outdoorEnabled,
        volume
    )

    /**
     * @return SpeakerVolume enum based on volume string, LOW when no volume is set
     */
    var volumeLevel: SpeakerVolume
        get() = SpeakerVolume.valueOf(volume?.uppercase(Locale.ROOT) ?: "LOW")
        set(value) {
            // The setter stores the constant's name, and the getter upper-cases with Locale.ROOT
            // before valueOf, so "low" or "LOW" both read back as LOW; a string matching no
            // constant makes the getter throw.
            volume = value.name
        }
}
