/*
 * Gson request body that wraps the location-only custom info together with a default device type
 * string.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvoVikAccountInfoRequest(
    @SerializedName("customInfo") val customInfo: PelvoVikAccountCustomInfo? = null,
    @SerializedName("deviceType") private val deviceType: String? = "home.dt.skybellgen5"
)
