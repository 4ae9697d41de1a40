package providers

/** Supplies a value on demand. */
fun interface ValueProvider<T> {
    fun get(): T
}
