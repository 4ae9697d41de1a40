package app.model2

import com.google.gson.annotations.SerializedName

/**
 * All four strings are required. As a data class, equal field values make equal instances.
 */
data class EventTypeId(
    @SerializedName("deviceClass") val deviceClass: String,
    @SerializedName("id") val id: String,
    @SerializedName("value") val value: String,
    @SerializedName("category") val category: String
) {
    /** The event type's name (value), as the clip filters read it. */
    fun getEventTypeName(): String = value

    /** The event type's id, as the clip filters read it. */
    fun getEventTypeId(): String = id
}
