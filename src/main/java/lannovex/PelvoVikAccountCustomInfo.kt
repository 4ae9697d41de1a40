package lannovex

import com.google.gson.annotations.SerializedName

/**
 * Carries only the location id, sent as customInfo in PelvoVikAccountInfoRequest.
 */
data class PelvoVikAccountCustomInfo(
    @SerializedName("locationId") private val locationId: Long
)
