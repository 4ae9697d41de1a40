package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One ICE server of a WebRTC stream configuration: its urls, plus username and credential for a
 * TURN server (both null for a STUN server).
 */
class IceServer(
    @Expose
    @SerializedName("urls")
    val urls: List<String>? = null,

    @Expose
    @SerializedName("username")
    val username: String? = null,

    @Expose
    @SerializedName("credential")
    val credential: String? = null
)
