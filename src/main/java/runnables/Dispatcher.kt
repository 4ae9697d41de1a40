package runnables

import app.callbacks2.Callback2

/** Receives the callbacks and messages that DispatchRunnable kinds 0 and 1 deliver. */
interface Dispatcher {
    fun onCallback(callback: Callback2)

    fun onMessage(message: String)

    /** A queued delivery's dispatcher. */
    class Holder(@JvmField val dispatcher: Dispatcher)
}
