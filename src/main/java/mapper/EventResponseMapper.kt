package mapper

import app.event2.EventRecord2
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.events.EventsResponse

/**
 * Turns the event records of SignalR messages into the event-history models.
 */
object EventResponseMapper {

    /** One EventRecord per message record, in order; null or empty input gives an empty list. */
    @JvmStatic
    fun mapEventRecords(events: List<EventRecord2>?): ArrayList<EventRecord> {
        val records = ArrayList<EventRecord>()
        events?.forEach { item ->
            val record = EventRecord()
            record.setEventType((item.eventType ?: 0).toLong())
            record.setEvent(item.eventText)
            record.setOriginator(item.originator)
            record.setRecDateTimeGMT(item.recDateTimeGMT)
            record.setRecDateLocal(item.recDateLocal)
            record.setRecDateSuffix(item.recDateSuffix)
            records.add(record)
        }
        return records
    }

    /** An "EventStatus" message as an events response holding the mapped and the raw records. */
    @JvmStatic
    fun mapEventStatus(events: List<EventRecord2>?): BaseResponseModel =
        EventsResponse(eventRecords = mapEventRecords(events), hasMore = false, eventData = events)
}
