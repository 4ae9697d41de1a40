package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only customInfo must be given; system and deviceType have defaults.
 */
data class PelvovikGen5TokenRequestBody(
    @c_2("customInfo") private val customInfo: PelvovikGen5TokenSpecCustomInfo,
    @c_2("system") private val system: String = "skybellgen5",
    @c_2("deviceType") private val deviceType: String = "home.dt.skybellgen5"
)
