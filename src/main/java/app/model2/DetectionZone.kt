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
    threshold: MotionThreshold?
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
    var threshold: MotionThreshold? = threshold

    /** Whether the zone is on, under the name the zone screens read it by. */
    var isEnabled: Boolean
        get() = enabled
        @JvmName("setIsEnabled") set(value) {
            enabled = value
        }

    /*
     * The zone as four edges, as the motion-area screen edits it: top and bottom are its larger
     * and smaller y, left and right its larger and smaller x. Setting one edge keeps the opposite
     * one, so the position and size follow.
     */
    var top: Int
        get() = yPosition + height
        set(value) = setVertical(value, bottom)

    var bottom: Int
        get() = yPosition
        set(value) = setVertical(top, value)

    var left: Int
        get() = xPosition + width
        set(value) = setHorizontal(value, right)

    var right: Int
        get() = xPosition
        set(value) = setHorizontal(left, value)

    private fun setVertical(edge1: Int, edge2: Int) {
        yPosition = minOf(edge1, edge2)
        height = kotlin.math.abs(edge1 - edge2)
    }

    private fun setHorizontal(edge1: Int, edge2: Int) {
        xPosition = minOf(edge1, edge2)
        width = kotlin.math.abs(edge1 - edge2)
    }
}
