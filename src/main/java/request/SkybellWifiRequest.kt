package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the Gen5 doorbell invite call: the server environment code (4 prod, 1 staging, 3 et),
 * the provisioning invite token and the Wi-Fi network the doorbell joins.
 */
data class SkybellWifiRequest(
    @SerializedName("environment") val environment: Int,
    @SerializedName("inviteToken") val inviteToken: String,
    @SerializedName("wifi") val wifi: SkybellWifiInfo
)
