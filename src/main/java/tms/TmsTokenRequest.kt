package tms

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Request for a token of the video (TMS) service. The scope is what the token is for ("Clip",
 * "Snapshot" or a media URL) and is also the key the token is cached under.
 */
class TmsTokenRequest(url: String?) : BaseRequestModel(0) {
    @JvmField
    val key: String? = url

    val scope: String = url ?: ""
    val type: String = "Read"
    val system: String = "TMS"
}
