package app.response

import com.google.gson.annotations.SerializedName

/**
 * Features of a location's security system as the camera gateway reports them; the app reads
 * which streaming protocols (such as "WEBRTC") it supports.
 */
class SecuritySystemEnvelope(
    @SerializedName("securitySystem") val securitySystem: SecuritySystem? = null
) {
    class SecuritySystem(
        @SerializedName("streamingProtocols") val streamingProtocols: List<String>? = null
    )
}
