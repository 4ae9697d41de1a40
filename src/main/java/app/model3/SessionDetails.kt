/*
 * Gson model of session data: module flags, session ID, user info, locations and privacy statement
 * URL. It is open and extends ApiResponse, so subclasses and instances also inherit the base
 * response fields.
 */
package app.model3

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.UserInfo

open class SessionDetails : ApiResponse() {
    @SerializedName("ModuleFlags")
    var moduleFlags: String? = null
    @SerializedName("SessionID")
    var sessionId: String? = null
    @SerializedName("UserInfo")
    var userInfo: UserInfo? = null
    @SerializedName("Locations")
    var locations: ArrayList<Location>? = null
    @SerializedName("PrivacyStatementUrl")
    var privacyStatementUrl: String? = null
}
