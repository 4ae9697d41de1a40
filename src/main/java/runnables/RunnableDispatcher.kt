package runnables

import app.callbacks2.CallbackResult

/** Hands callback results to a receiver; results are posted through DispatchRunnable kind 2. */
class RunnableDispatcher(private val receiver: (CallbackResult<*>) -> Unit) {

    fun submit(result: CallbackResult<*>) {
        receiver(result)
    }

    /** A queued result's dispatcher. */
    class Entry(@JvmField val dispatcher: RunnableDispatcher)
}
