/*
 * Request model carrying Lyric devices, credentials and an app id, with a timestamp taken from
 * SessionManager when the request is built.
 */
package app.lyric

import session.SessionManager
import app.session.CommonCache
import com.caldeto.tc2.automation.partnerdevices.lyric.data.model.LyricDeviceInfo
import com.caldeto.tc2.core.data.model.BaseRequestModel

class LyricDevicesRequest(
    val devices: ArrayList<LyricDeviceInfo>?,
    val lyricUsername: String,
    val appId: Int,
    val lyricPassword: String
) : BaseRequestModel(94) {
    init {
        // Fails when no session id is set
        val sessionId: String = CommonCache.getInstance().sessionId
    }

    /**
     * Runs after the init block because Kotlin runs initializers and init blocks in declaration
     * order.
     */
    val timestamp = SessionManager.currentTimestamp()
}
