package app.model2

import an.c_2

/**
 * Both fields are mutable and nullable, so callers must handle null.
 */
class AudioSettings(

    @c_2("microphone")
    var microphone: String?,

    @c_2("speaker")
    var speaker: String?
)
