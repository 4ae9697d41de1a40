package app.task

/** Runs a task with its two arguments; DispatchRunnable kind 3 defers such a call. */
interface TaskExecutor {
    fun <T> execute(first: Any?, second: Any?): T?

    /** The two arguments of a deferred execute call. */
    class TaskArgs(@JvmField val first: Any?, @JvmField val second: Any?)
}
