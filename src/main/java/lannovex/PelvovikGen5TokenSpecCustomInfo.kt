/*
 * Gson custom info for a token request, with an optional authorization code, a required scope and
 * a type that defaults to accessToken.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvovikGen5TokenSpecCustomInfo(
    @SerializedName("authorizationCode") private val code: String? = null,
    @SerializedName("scope") private val scope: String,
    @SerializedName("type") private val type: String = "accessToken"
)
