package app.events

import app.callbacks2.Callback2

/** Receives the callbacks that DispatchRunnable kind 5 hands on when unregistering. */
interface CallbackDispatcher {
    fun onCallback(callback: Callback2)

    /** A queued delivery's dispatcher. */
    class Holder(@JvmField val dispatcher: CallbackDispatcher)
}
