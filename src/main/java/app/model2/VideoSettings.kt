package app.model2

import com.google.gson.annotations.SerializedName
/**
 * Only resolution and rotate can be reassigned; fov and both detail objects are fixed.
 */
class VideoSettings(
    @SerializedName("resolution")
    var resolution: String?,

    @SerializedName("fov")
    val fov: String?,

    @SerializedName("rotate")
    var rotate: Boolean?,

    @SerializedName("geometryDetails")
    val geometryDetails: Size?,

    @SerializedName("cropDetails")
    val cropDetails: Position?
) {
    /** The same settings under the names the camera list reads them by. */
    val fieldOfView: String? get() = fov
    val geometry: Size? get() = geometryDetails
    val crop: Position? get() = cropDetails
}
