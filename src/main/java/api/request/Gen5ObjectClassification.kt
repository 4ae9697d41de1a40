package api.request

import an.c_2

/**
 * Motion is nullable, so a missing value stays apart from false.
 */
data class Gen5ObjectClassification(
    @c_2("Motion")
    val motion: Boolean?
)
