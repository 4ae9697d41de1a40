package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * customInfo may be null; deviceType defaults to the Gen5 type.
 */
data class PelvoVikAccountInfoRequest(
    @c_2("customInfo") val customInfo: PelvoVikAccountCustomInfo? = null,
    @c_2("deviceType") private val deviceType: String? = "home.dt.skybellgen5"
)
