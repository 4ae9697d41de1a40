package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are mutable and nullable, starting as null.
 */
data class PelvovikGen5ProvisioningTokenResponse(
    @c_2("partnerDeviceId") var partnerDeviceId: String? = null,
    @c_2("token") var token: String? = null
)
