package automation

import app.automation.ResetCoroutine

/**
 * Session data of the automation devices, reset when the user signs out or the location changes.
 */
object AutomationDataManager {
    /** Drops the cached automation devices (the work of app.automation.ResetCoroutine). */
    @JvmStatic
    fun reset() {
        app.automation.ResetCoroutine(null).invokeSuspend(Unit)
    }
}
