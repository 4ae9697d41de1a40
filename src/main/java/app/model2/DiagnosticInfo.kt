/*
 * Gson model of a camera's diagnostic network readings. Every value is a nullable string, so
 * numeric ones such as rssi stay unparsed.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class DiagnosticInfo(
    @SerializedName("bitRate") val bitRate: String? = null,
    @SerializedName("ipAddress") val ipAddress: String? = null,
    @SerializedName("linkQuality") val linkQuality: String? = null,
    @SerializedName("noise") val noise: String? = null,
    @SerializedName("rssi") val rssi: String? = null,
    @SerializedName("ssid") val ssid: String? = null,
)
