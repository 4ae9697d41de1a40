package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * customInfo may be omitted; deviceType defaults to the Gen5 type.
 */
data class Gen5MigrationRequestBody(


    @c_2("customInfo") val customInfo: PelvovikGen5LoginInfo? = null,
    @c_2("deviceType") private val deviceType: String? = "home.dt.skybellgen5"
)
