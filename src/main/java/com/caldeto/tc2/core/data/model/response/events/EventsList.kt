package com.caldeto.tc2.core.data.model.response.events

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property names do not always match the keys in the annotations: date carries "eventDateUtc".
 * Only eventDate is reassignable, and every field may be null.
 */
class EventsList(
    @field:c_2("eventDate") var eventDate: String?,
    @field:c_2("eventDateUtc") val date: String?,
    @field:c_2("action") val action: String?,
    @field:c_2("comment") val comment: String?,
    @field:c_2("signalCode") val signalCode: String?,
    @field:c_2("eventCode") val eventCode: String?,
    @field:c_2("operatorAction") val operatorAction: String?,
    @field:c_2("zoneId") val zoneId: String?,
    @field:c_2("zoneDescription") val zoneDescription: String?,
    @field:c_2("actualAction") val actualAction: String?,
    @field:c_2("eventCodeDescription") val eventCodeDescription: String?,
    @field:c_2("eventText") val eventText: String?
)
