package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Both offsets default to null, so a missing coordinate reads as null rather than zero.
 */
class Position(
    @SerializedName("left") val left: Int? = null,
    @SerializedName("top") val top: Int? = null
) {
    /** The crop offsets as the camera list hands them to CropDetails (left, top). */
    val offset: Int? get() = left
    val size: Int? get() = top
}
