package app.task

/** Handles a deferred event with its two values (DispatchRunnable kind 2). */
interface TaskDispatcher {
    fun handle(first: Any?, second: Any?)

    /** The two values of a deferred event. */
    class Pair(@JvmField val first: Any?, @JvmField val second: Any?)
}
