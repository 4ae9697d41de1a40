/*
 * Holds event records, a hasMore flag and optional EventRecord2 data under unannotated keys named
 * after the properties, and passes 1001 to BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.events

import com.caldeto.tc2.core.data.model.BaseResponseModel

import app.event2.EventRecord2

data class EventsResponse(
    var eventRecords: ArrayList<EventRecord> = arrayListOf(),
    var hasMore: Boolean = false,
    var eventData: List<EventRecord2>? = null
) : BaseResponseModel(1001)
