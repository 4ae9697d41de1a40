package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * username and password may be null; isEncrypted defaults to false.
 */
open class PelvovikGen5LoginInfo(
    @c_2("locationId") private val locationId: Long,
    @c_2("onboardingType") private val onboardingType: String,
    @c_2("username") private val username: String?,
    @c_2("password") private val password: String?,
    @c_2("isEncrypted") private val encrypted: Boolean = false,
)
