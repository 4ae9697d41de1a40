package yt

/**
 * Text helpers (R8-merged): trimming and cutting of character sequences.
 */
object n_2 {
    /** The text without leading and trailing white space. */
    @JvmStatic
    fun k0(text: CharSequence): CharSequence = text.trim()

    /** The text without leading and trailing white space. */
    @JvmStatic
    fun l0(text: CharSequence): CharSequence = text.trim()

    /** The part of [text] after the first [delimiter], or the whole text when it is absent. */
    @JvmStatic
    fun a0(text: String, delimiter: String): String = text.substringAfter(delimiter)
}
