/*
 * Names the streaming protocol and an optional WebRTC config; @Expose marks both for any Gson
 * instance set to skip unexposed fields.
 */
package app.model2

import com.google.gson.annotations.Expose

import com.google.gson.annotations.SerializedName

class StreamingInfo(
    @Expose
    @SerializedName("streamingProtocol")
    val streamingProtocol: String? = null,

    @Expose
    @SerializedName("webRTCData")
    val webRtcData: WebRtcConfig? = null
)
