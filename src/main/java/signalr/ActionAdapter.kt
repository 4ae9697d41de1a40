package signalr

/**
 * Forwards both consumer and action callbacks to the given function.
 */
class ActionAdapter<T : Any>(@JvmField val action: (T) -> Unit) : io.reactivex.rxjava3.functions.Consumer<T>, com.microsoft.signalr.Action1<T> {

    /**
     * Both entry points behave the same, whichever interface calls them.
     */
    override fun accept(t: T) {
        action.invoke(t)
    }

    override fun invoke(t: T) {
        action.invoke(t)
    }
}
