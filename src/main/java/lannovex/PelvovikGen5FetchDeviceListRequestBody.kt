package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * customInfo must be given; deviceType defaults to the Gen5 type.
 */
data class PelvovikGen5FetchDeviceListRequestBody(
    @c_2("deviceType") private val deviceType: String = "home.dt.skybellgen5",
    @c_2("customInfo") private val customInfo: PelvovikGen5FetchDeviceListCustomInfo
)
