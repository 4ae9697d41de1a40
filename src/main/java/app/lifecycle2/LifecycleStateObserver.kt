package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Records on [tracker] whether the observed owner is started; other events are ignored.
 */
class LifecycleStateObserver(val tracker: StartTracker) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Only START and STOP change the flag, so a resumed or paused owner still counts as
            // started.
            Lifecycle.Event.ON_START -> tracker.started = true
            Lifecycle.Event.ON_STOP -> tracker.started = false
            else -> {}
        }
    }
}
