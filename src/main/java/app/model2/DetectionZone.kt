package app.model2

import com.google.gson.annotations.SerializedName
/**
 * Each constructor argument is copied into its own mutable property, so every field carries an
 * annotation and can be changed after construction.
 */
class DetectionZone(
    name: String,
    enabled: Boolean,
    xPosition: Int,
    yPosition: Int,
    width: Int,
    height: Int,
    widthScale: Int,
    heightScale: Int,
    objectClassification: ObjectClassification2,
    threshold: MotionThreshold2?
) {
    @SerializedName("name")
    var name = name

    @SerializedName("isEnabled")
    var enabled = enabled

    @SerializedName("x")
    var xPosition = xPosition

    @SerializedName("y")
    var yPosition = yPosition

    @SerializedName("width")
    var width = width

    @SerializedName("height")
    var height = height

    @SerializedName("wscale")
    var widthScale = widthScale

    @SerializedName("hscale")
    var heightScale = heightScale

    @SerializedName("objectClassification")
    var objectClassification = objectClassification

    /**
     * Typed nullable, so it can be cleared after construction even though the constructor requires
     * a value.
     */
    @SerializedName("threshold")
    var threshold: MotionThreshold2? = threshold

    /** Whether the zone is on, under the name the zone screens read it by. */
    val isEnabled: Boolean
        get() = enabled
}
