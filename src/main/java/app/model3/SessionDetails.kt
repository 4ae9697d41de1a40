package app.model3

import an.c_2
import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.UserInfo

/**
 * Open and itself an ApiResponse, so it can be extended; every field starts out null.
 */
open class SessionDetails : ApiResponse() {
    @c_2("ModuleFlags")
    var moduleFlags: String? = null
    @c_2("SessionID")
    var sessionId: String? = null
    @c_2("UserInfo")
    var userInfo: UserInfo? = null
    @c_2("Locations")
    var locations: ArrayList<Location>? = null
    @c_2("PrivacyStatementUrl")
    var privacyStatementUrl: String? = null
}
