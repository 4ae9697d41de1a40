/*
 * Ties one event record to its device, entity, event and location id, with an optional payload
 * left unparsed as a raw JsonElement.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonElement
data class Data(
    @SerializedName("device") val device: Device,
    @SerializedName("entity") val entity: EntityIdentifier,
    @SerializedName("event") val event: Event,
    @SerializedName("id") val id: String,
    @SerializedName("locationId") val locationId: Int,
    @SerializedName("payload") val payload: JsonElement?
)
