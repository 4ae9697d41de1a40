package app.model2

import an.c_2

/**
 * The two ID lists are untyped; only eventTypeIds has a declared element type.
 */
data class UnicornFiltersRestResponse(
    @c_2("deviceClassIds")
    val deviceClassIds: List<Any>,

    @c_2("deviceTypeIds")
    val deviceTypeIds: List<Any>,

    @c_2("eventTypeIds")
    val eventTypeIds: List<EventTypeId>
)
