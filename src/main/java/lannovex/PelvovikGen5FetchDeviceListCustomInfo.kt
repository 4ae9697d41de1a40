package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property type is serialized under the key onboardingType.
 */
data class PelvovikGen5FetchDeviceListCustomInfo(
    @c_2("locationId") private val locationId: Long,
    @c_2("onboardingType") private val type: String
)
