package signalr

/**
 * Forwards both consumer and action callbacks to the given function.
 */
class ActionAdapter<T>(@JvmField val action: (T) -> Unit) : jq.b_2<T>, tw.b_2<T> {

    /**
     * Both entry points behave the same, whichever interface calls them.
     */
    override fun accept(t: T) {
        action.invoke(t)
    }

    override fun call(t: T) {
        action.invoke(t)
    }
}
