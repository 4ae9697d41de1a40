package app.lyric

import com.google.gson.annotations.SerializedName as c_2
import session.SessionManager
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Transient keeps the credentials out of the top-level payload. They are sent only inside
 * CustomInfo.
 */
class LyricPartnerRequest(
    @Transient val lyricUsername: String,
    @Transient val lyricPassword: String
) : BaseRequestModel(93) {
    @c_2("LocationId")
    private val locationId: Long = SessionManager.currentTimestamp()

    @c_2("PartnerName")
    private val partnerName = "Resideo"

    @c_2("DeviceType")
    private val deviceType: String = ""

    @c_2("CustomInfo")
    private val customInfo = LyricCustomInfo(lyricUsername, lyricPassword)
}
