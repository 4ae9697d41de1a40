package xq

/**
 * Collection helpers (R8-merged).
 */
object n_2 {
    /** Removes from [list] every element the [predicate] accepts; true when any was removed. */
    @JvmStatic
    fun <T> r2(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
