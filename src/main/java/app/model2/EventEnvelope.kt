package app.model2

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One entry of a camera event page: the event's id, the device it came from, what happened, and
 * its type-specific payload (media ids, field of view ...), kept as raw JSON.
 */
data class EventEnvelope(
    @SerializedName("id") val id: String = "",
    @SerializedName("device") val device: EventDevice = EventDevice(),
    @SerializedName("event") val event: EventDetails = EventDetails(),
    @SerializedName("payload") val payload: JsonElement? = null
) {
    data class EventDevice(
        @SerializedName("deviceId") val deviceId: String? = null,
        @SerializedName("deviceType") val deviceType: String? = null,
        @SerializedName("deviceName") val deviceName: String? = null,
        @SerializedName("partitionId") val partitionId: String? = null
    )

    data class EventDetails(
        @SerializedName("time") val time: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null
    )
}
