/*
 * Gson custom info carrying a location id and an onboarding type for device listing.
 */
package lannovex

import com.google.gson.annotations.SerializedName

data class PelvovikGen5FetchDeviceListCustomInfo(
    @SerializedName("locationId") private val locationId: Long,
    @SerializedName("onboardingType") private val type: String
)
