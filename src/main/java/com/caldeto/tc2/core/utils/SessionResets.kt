package com.caldeto.tc2.core.utils

import app.events.EventDataManager
import app.home.callbacks.HomeCardDataManager

/**
 * Resets run by LogoutCleanupTask on the main thread: the per-session data of the home cards and
 * of the event history are dropped, so the next user starts empty.
 */
fun homeCardResetTask() {
    HomeCardDataManager.homeCardOrders.value = null
}

fun eventDataManagerReset() {
    EventDataManager.cachedEvents = null
    EventDataManager.cachedEventsPage = null
}
