/*
 * Holds one event record read by Gson, with each nullable String property filled from the JSON key
 * named in its SerializedName annotation, so a missing key leaves that property null.
 */
package com.caldeto.tc2.core.data.model.response.events

import com.google.gson.annotations.SerializedName

class EventsList(
    @field:SerializedName("eventDate") var eventDate: String?,
    @field:SerializedName("eventDateUtc") val date: String?,
    @field:SerializedName("action") val action: String?,
    @field:SerializedName("comment") val comment: String?,
    @field:SerializedName("signalCode") val signalCode: String?,
    @field:SerializedName("eventCode") val eventCode: String?,
    @field:SerializedName("operatorAction") val operatorAction: String?,
    @field:SerializedName("zoneId") val zoneId: String?,
    @field:SerializedName("zoneDescription") val zoneDescription: String?,
    @field:SerializedName("actualAction") val actualAction: String?,
    @field:SerializedName("eventCodeDescription") val eventCodeDescription: String?,
    @field:SerializedName("eventText") val eventText: String?
)
