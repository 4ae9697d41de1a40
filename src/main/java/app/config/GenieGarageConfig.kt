/*
 * Builds a JSON configuration string from server environment values, the current session and
 * location, and three fields that callers can set. Each call to buildJson writes into the same
 * shared jsonConfig object, which it then serialises.
 */
package app.config

import config.ServerEnvironment
import app.session.CommonCache
import session.SessionManager
import org.json.JSONObject

object GenieGarageConfig {
    var callbackUrl: String = ""
    var deviceType: String = "home.dt.genieGarage" // Default device type

    /**
     * A single JSONObject shared by every buildJson call; because it is never recreated, each call
     * overwrites the same keys.
     */
    val jsonConfig = JSONObject()
    var isVx3CameraEnrolled: Boolean = false

    /**
     * Set callbackUrl, deviceType and isVx3CameraEnrolled before calling, since their current
     * values are read here. The authToken key carries the cached refresh token, and isIPad is
     * always written as false.
     */
    fun buildJson(): String {
        return jsonConfig
            .put("baseURL", ServerEnvironment.getBaseUrl())
            .put("clientId", ServerEnvironment.clientId)
            .put("locationId", SessionManager.getCurrentLocation().locationID)
            .put("authToken", CommonCache.getInstance().refreshToken)
            .put("userId", CommonCache.getInstance().userInfo.userID)
            .put("callbackURL", callbackUrl)
            .put("deviceType", deviceType)
            .put("isIPad", false)
            .put("automationDeviceId", SessionManager.getAutomationDeviceId())
            .put("isVx3CameraEnrolled", isVx3CameraEnrolled)
            .toString()
    }
}
