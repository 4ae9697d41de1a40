package text

/** String tests used by the wifi list filters. */
object StringUtils {
    /** True if text contains other; a null text matches nothing. */
    @JvmStatic
    fun matches(text: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        text != null && text.contains(other, ignoreCase)
}
