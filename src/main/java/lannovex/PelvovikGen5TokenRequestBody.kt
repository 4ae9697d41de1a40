/*
 * Gson body for a token request, in which the custom info is required while system and device type
 * default to fixed strings.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvovikGen5TokenRequestBody(
    @SerializedName("customInfo") private val customInfo: PelvovikGen5TokenSpecCustomInfo,
    @SerializedName("system") private val system: String = "skybellgen5",
    @SerializedName("deviceType") private val deviceType: String = "home.dt.skybellgen5"
)
