package app.model2

import an.c_2

/**
 * Only resolution and rotate can be reassigned; fov and both detail objects are fixed.
 */
class VideoSettings(
    @c_2("resolution")
    var resolution: String?,

    @c_2("fov")
    val fov: String?,

    @c_2("rotate")
    var rotate: Boolean?,

    @c_2("geometryDetails")
    val geometryDetails: Size?,

    @c_2("cropDetails")
    val cropDetails: Position?
)
