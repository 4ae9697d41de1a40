package request

import com.google.gson.annotations.SerializedName

/**
 * The Wi-Fi network a Gen5 doorbell is to join: the phone's country code (lower case), the
 * network's SSID and password and its security type.
 */
data class SkybellWifiInfo(
    @SerializedName("country") val country: String,
    @SerializedName("ssid") val ssid: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("security") val security: String
)
