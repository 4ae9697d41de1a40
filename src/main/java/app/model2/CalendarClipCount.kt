/*
 * Gson model pairing a count with its date, kept as a raw string.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CalendarClipCount(
    @SerializedName("count") val count: Int,
    @SerializedName("date") val date: String)
