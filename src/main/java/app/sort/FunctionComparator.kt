package app.sort

// [mode] only records which caller created this comparator; every mode compares the same way.
class FunctionComparator<T>(
    val comparison: (T?, T?) -> Int,
    val mode: Int
) : Comparator<T?> {

    /**
     * Both branches call the same comparison, and nulls are passed straight through to it.
     */
    override fun compare(a: T?, b: T?): Int {
        return when (mode) {
            0 -> comparison(a, b)
            else -> comparison(a, b)
        }
    }
}
