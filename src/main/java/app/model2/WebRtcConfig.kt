/*
 * Carries WebRTC signalling details: channel ARN, region, signed URL, ICE servers and transport
 * policy, plus endpoints and credentials.
 */
package app.model2

import com.google.gson.annotations.Expose

import com.google.gson.annotations.SerializedName

class WebRtcConfig(
    @Expose
    @SerializedName("channelARN")
    val channelArn: String? = null,

    @Expose
    @SerializedName("endpoints")
    val endpoints: List<Any>? = null,

    @Expose
    @SerializedName("iceTransportPolicy")
    val iceTransportPolicy: String? = null,

    @Expose
    @SerializedName("ice")
    val ice: List<IceServer>? = null,

    @Expose
    @SerializedName("region")
    val region: String? = null,

    @Expose
    @SerializedName("signedUrl")
    val signedUrl: String? = null,

    @Expose
    @SerializedName("credentials")
    val credentials: Any? = null
)
