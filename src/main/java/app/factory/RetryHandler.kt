package app.factory

/** Receivers of a failed deferred task (DispatchRunnable kind 12). */
class RetryHandler {
    /** Wraps the party that completes a deferred task. */
    interface Wrapper

    /** A wrapper told when the task threw. */
    interface CallbackRetry : Wrapper {
        fun onFailure(e: Exception)
    }
}
