/*
 * Handles the reply to an events page request and publishes it through EventDataManager's shared
 * page state. Each success maps the returned items to EventRecords, stores them in
 * cachedEventsPage and posts that same object on eventsPageLiveData. Errors post an Error result,
 * while failures are only logged. The request is kept so that its maxRecords and apiKey can be
 * compared with, or copied into, the stored page.
 */
package app.events

import app.api.error.ApiFailedException
import app.automation.RetryingCallbackAny
import app.util.Logger2
import com.caldeto.tc2.core.data.model.Events
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.events.EventsResponse

class EventResponseCallback(val request: EventRequest, maxRetries: Int, retryCodes: IntArray = intArrayOf()) :
    RetryingCallbackAny(maxRetries, retryCodes) {
    override fun onSuccess(data: Any?) {
        val events = data as Events?
        Logger2.debug(EventDataManager.TAG, "on onResponse called ${events?.eventList?.size}")
        val eventsList = events?.eventList
        val eventRecords = eventsList?.mapTo(ArrayList<EventRecord>()) { Logger2.toEventRecord(it) } ?: arrayListOf()
        // on response from events - set the events api key to response
        if (EventDataManager.cachedEventsPage == null) {
            EventDataManager.cachedEventsPage = EventsResponse(eventRecords)
            // On the first page, hasMore is inferred by comparing sizes: asking for 20 and getting
            // 20 gives true, while getting 12 gives false. apiKey is not set on this path.
            EventDataManager.cachedEventsPage?.hasMore = request.maxRecords == eventRecords.size
        } else {
            EventDataManager.cachedEventsPage?.eventRecords = eventRecords
            EventDataManager.cachedEventsPage?.apiKey = request.apiKey
            // Later pages take hasMore from the server reply, and a null reply yields false.
            EventDataManager.cachedEventsPage?.hasMore = events?.isHasMore == true
        }
        EventDataManager.eventsPageLiveData.postValue(Result.Success(EventDataManager.cachedEventsPage!!))
    }

    override fun onFailure2(errorMsg: String?) {
        Logger2.debug(EventDataManager.TAG, "on failure called $errorMsg")
    }

    override fun onError(error: ApiFailedException) {
        EventDataManager.eventsPageLiveData.postValue(Result.Error(error))
    }
}
