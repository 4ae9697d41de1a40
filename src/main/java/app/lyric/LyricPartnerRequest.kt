/*
 * Partner request for Gson whose credentials are serialized only inside the nested CustomInfo
 * object.
 */
package app.lyric

import com.google.gson.annotations.SerializedName
import session.SessionManager
import com.caldeto.tc2.core.data.model.BaseRequestModel

class LyricPartnerRequest(
    @Transient val lyricUsername: String,
    @Transient val lyricPassword: String
) : BaseRequestModel(93) {
    /**
     * The location id is the current SessionManager timestamp, not a stored location.
     */
    @SerializedName("LocationId")
    private val locationId: Long = SessionManager.currentTimestamp()

    @SerializedName("PartnerName")
    private val partnerName = "Resideo"

    @SerializedName("DeviceType")
    private val deviceType: String = ""

    @SerializedName("CustomInfo")
    private val customInfo = LyricCustomInfo(lyricUsername, lyricPassword)
}
