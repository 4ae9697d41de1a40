/*
 * Login request model holding the username and password, stamped with SessionManager's current
 * timestamp when it is constructed.
 */
package app.model

import app.session.CommonCache
import com.caldeto.tc2.core.data.model.BaseRequestModel
import session.SessionManager

class LoginRequest(
    val username: String,
    val password: String
) : BaseRequestModel(98) {

    val timestamp: Long

    init {

        val sessionid = CommonCache.getInstance().sessionId
        timestamp = SessionManager.currentTimestamp()
    }
}
