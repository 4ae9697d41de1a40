package yt

/**
 * Text helpers (R8-merged): comparisons and blank checks of strings.
 */
object k_2 {
    /** Whether two strings are equal, optionally ignoring case; two nulls are equal. */
    @JvmStatic
    fun K(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /** Whether the text is empty or only white space. */
    @JvmStatic
    fun L(text: CharSequence): Boolean = text.isBlank()
}
