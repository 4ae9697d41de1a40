/*
 * Gson body for fetching the device list, with a default device type and a required location and
 * onboarding custom info.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvovikGen5FetchDeviceListRequestBody(
    @SerializedName("deviceType") private val deviceType: String = "home.dt.skybellgen5",
    @SerializedName("customInfo") private val customInfo: PelvovikGen5FetchDeviceListCustomInfo
)
