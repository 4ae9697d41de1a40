package app.model2

import an.c_2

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
    threshold: MotionThreshold2
) {
    @c_2("name")
    var name = name

    @c_2("isEnabled")
    var enabled = enabled

    @c_2("x")
    var xPosition = xPosition

    @c_2("y")
    var yPosition = yPosition

    @c_2("width")
    var width = width

    @c_2("height")
    var height = height

    @c_2("wscale")
    var widthScale = widthScale

    @c_2("hscale")
    var heightScale = heightScale

    @c_2("objectClassification")
    var objectClassification = objectClassification

    /**
     * Typed nullable, so it can be cleared after construction even though the constructor requires
     * a value.
     */
    @c_2("threshold")
    var threshold: MotionThreshold2? = threshold
}
