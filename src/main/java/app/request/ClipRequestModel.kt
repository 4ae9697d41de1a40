package app.request

import app.session.CommonCache
import com.caldeto.tc2.core.data.model.BaseRequestModel
import session.SessionManager

class ClipRequestModel(clipId: Int) : BaseRequestModel(86) {
    @JvmField
    val timestamp: Long

    @JvmField
    val clipId: Long

    init {
        //Current time stamp
        timestamp = SessionManager.getTimestamp()
        // The Int is widened to Long, and every Int value fits unchanged.
        this.clipId = clipId.toLong()
        // fails when there is no session id
        val sessionId: String = CommonCache.getInstance().sessionId
    }
}
