package app.model2

import an.c_2

/**
 * Named packageDetected because package is a Kotlin keyword. Only this flag is nullable.
 */
class ObjectClassification2(
    @c_2("person")
    var person: Boolean,

    @c_2("animal")
    var animal: Boolean,

    @c_2("vehicle")
    var vehicle: Boolean,

    @c_2("motion")
    var motion: Boolean,

    @c_2("package")
    var packageDetected: Boolean?
)
