package app.model2

import an.c_2

/**
 * Both versions are nullable, so callers must handle a missing hardware or software value.
 */
class UnicornVersionInfo(
    @c_2("hardware")
    val hardware: String?,

    @c_2("software")
    val software: String?
)
