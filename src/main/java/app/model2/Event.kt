/*
 * Describes one event: its text, hidden and locked flags, originator, type and type id, and its
 * time in GMT and local form with the time zone; as a data class it compares by all nine fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("description") val description: String,
    @SerializedName("isHidden") val hidden: Boolean,
    @SerializedName("isLocked") val locked: Boolean,
    @SerializedName("originator") val originator: String,
    @SerializedName("timeStampGmt") val timeStampGmt: String,
    @SerializedName("timeStampLocal") val timeStampLocal: String,
    @SerializedName("timeZone") val timeZone: String,
    @SerializedName("type") val type: String,
    @SerializedName("typeId") val typeId: String
)
