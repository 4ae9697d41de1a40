package com.caldeto.tc2.core.utils

import app.events.EventDataManager
import app.home.callbacks.HomeCardDataManager

/**
 * Resets run by LogoutCleanupTask on the main thread: the per-session data of the home cards and
 * of the event history are dropped, so the next user starts empty.
 */
fun homeCardResetTask() {
    HomeCardDataManager.reset()
}

fun eventDataManagerReset() {
    EventDataManager.cachedEvents = null
    EventDataManager.cachedEventsPage = null
}

/** The automation devices' data is dropped as well (the work of app.automation.ResetCoroutine). */
fun resetCoroutine() {
    app.automation.ResetCoroutine(null).invokeSuspend(Unit)
}
