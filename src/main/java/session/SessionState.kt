package session

import app.analytics.AppHelper

/** The flow the app runs in: 2001 for a signed-in account, 2002 for test drive. */
object SessionState {
    val currentFlow: Int
        get() = AppHelper.appModel
}
