/*
 * Gson login payload holding the location, the onboarding type and optional username and password.
 * isEncrypted defaults to false, and since the class is open, subclasses can extend it.
 */
package lannovex

import com.google.gson.annotations.SerializedName

open class PelvovikGen5LoginInfo(
    @SerializedName("locationId") private val locationId: Long,
    @SerializedName("onboardingType") private val onboardingType: String,
    @SerializedName("username") private val username: String?,
    @SerializedName("password") private val password: String?,
    @SerializedName("isEncrypted") private val encrypted: Boolean = false,
)
