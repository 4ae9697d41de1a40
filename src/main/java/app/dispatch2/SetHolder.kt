package app.dispatch2

/**
 * A set filled lazily: until values is created, the providers of its elements are collected in
 * providers. Callers synchronize on the holder.
 */
class SetHolder<T>(@JvmField var providers: MutableSet<Any?>?) {
    @Volatile
    @JvmField
    var values: MutableSet<T>? = null
}
