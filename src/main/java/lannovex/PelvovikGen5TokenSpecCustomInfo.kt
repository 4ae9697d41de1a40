package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * scope is required; code is sent as authorizationCode; type defaults.
 */
data class PelvovikGen5TokenSpecCustomInfo(
    @c_2("authorizationCode") private val code: String? = null,
    @c_2("scope") private val scope: String,
    @c_2("type") private val type: String = "accessToken"
)
