package text

/** Compares texts that may be null; two nulls are equal. */
object TextComparator {
    @JvmStatic
    fun areEqual(first: String?, second: String?, ignoreCase: Boolean): Boolean {
        return first.equals(second, ignoreCase)
    }
}
