package strings

/** String tests used by the wifi list filters. */
object StringUtils {
    /** True if text contains other; a null text contains nothing. */
    @JvmStatic
    fun contains(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
