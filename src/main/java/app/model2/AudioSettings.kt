package app.model2

import com.google.gson.annotations.SerializedName
/**
 * Both fields are mutable and nullable, so callers must handle null.
 */
class AudioSettings(

    @SerializedName("microphone")
    var microphone: String?,

    @SerializedName("speaker")
    var speaker: String?
) {
    /** The motion sensitivity level the camera reports with its volumes. */
    @SerializedName("sensitivity")
    var sensitivity: String? = null
}
