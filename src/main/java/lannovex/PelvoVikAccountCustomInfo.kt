package lannovex

import an.c_2

/**
 * Carries only the location id, sent as customInfo in PelvoVikAccountInfoRequest.
 */
data class PelvoVikAccountCustomInfo(
    @c_2("locationId") private val locationId: Long
)
