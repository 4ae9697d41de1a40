/*
 * Gson reply holding a partner device id and a token, each null when it is missing.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvovikGen5ProvisioningTokenResponse(
    @SerializedName("partnerDeviceId") var partnerDeviceId: String? = null,
    @SerializedName("token") var token: String? = null
)
