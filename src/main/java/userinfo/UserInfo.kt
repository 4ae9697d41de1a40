package userinfo

import app.analytics.AppHelper

/** The signed-in user's account kind (2002: legacy panel accounts). */
object UserInfo {
    val userType: Int
        get() = AppHelper.appModel
}
