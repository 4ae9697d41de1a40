/*
 * Each invocation builds a MutableProperty3Impl.Setter from the held delegate.
 */
package jaldemex

internal class CacheValueFactory(@JvmField val delegate: MutableProperty3Impl<Any, Any, Any>) : () -> Any {
    override fun invoke(): Any {
        return MutableProperty3Impl.Setter(delegate)
    }
}
