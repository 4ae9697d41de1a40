package app.model2

import com.google.gson.annotations.SerializedName
/**
 * The two ID lists are untyped; only eventTypeIds has a declared element type.
 */
data class UnicornFiltersRestResponse(
    @SerializedName("deviceClassIds")
    val deviceClassIds: List<Any>,

    @SerializedName("deviceTypeIds")
    val deviceTypeIds: List<Any>,

    @SerializedName("eventTypeIds")
    val eventTypeIds: List<EventTypeId>
) {
    /** The event types (eventTypeIds), as the clip screen reads them. */
    fun getEventTypes(): List<EventTypeId> = eventTypeIds
}
