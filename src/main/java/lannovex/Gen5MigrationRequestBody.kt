/*
 * Gson request body that pairs the login info, sent as customInfo, with a default device type
 * string.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class Gen5MigrationRequestBody(


    @SerializedName("customInfo") val customInfo: PelvovikGen5LoginInfo? = null,
    @SerializedName("deviceType") private val deviceType: String? = "home.dt.skybellgen5"
)
