package app.model2

import an.c_2

/**
 * Holds only one field, motion, which is nullable and can be reassigned.
 */
class MotionThreshold2(
    @c_2("motion")
    var motion: String?
)
