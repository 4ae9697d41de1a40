package app.lifecycle2

/** Keeps whether a lifecycle owner is started (set by [LifecycleStateObserver]). */
interface StartTracker {
    var started: Boolean
}
