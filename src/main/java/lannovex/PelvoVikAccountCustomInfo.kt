package lannovex

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only the location id, sent as customInfo in PelvoVikAccountInfoRequest.
 */
data class PelvoVikAccountCustomInfo(
    @c_2("locationId") private val locationId: Long
)
