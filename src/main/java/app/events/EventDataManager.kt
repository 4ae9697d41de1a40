/*
 * Keeps a short list of recent events current by combining a backend fetch with live pushes. On
 * creation the object subscribes itself to ten broadcast types, and onResponse2 turns the
 * qualifying door, clip, snapshot, registration and connectivity messages into EventRecords.
 * prependEventRecord slides each new record onto the front of cachedEvents and posts
 * eventsLiveData; an EventStatus push without records calls fetchEvents instead. A forever
 * observer copies each successful eventsLiveData value back into cachedEvents, so the field and
 * the live data point at the same response. The paged list lives separately in cachedEventsPage
 * and eventsPageLiveData, which EventResponseCallback fills.
 */
package app.events

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api.error.ApiFailedException
import app.events2.EventApiManager
import app.automation.RetryingCallbackAny
import session.SessionManager
import app.util.Logger2
import callback2.ResponseCallback
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Events
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.events.EventsResponse
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.network.signalr.models.SignalRConnectivityResponse
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventDataManager : ResponseCallback {
    @JvmField
    val TAG = EventDataManager::class.java.simpleName
    val LOG_TAG: String
        get() = TAG
    /**
     * Shared response behind the recent list. It is null until a fetch succeeds or a Success is
     * posted, and while it is null prependEventRecord drops pushed events.
     */
    @JvmField
    var cachedEvents: EventsResponse? = null
    /** The last events read, as the home events card names them. */
    val latestResponse: EventsResponse?
        get() = cachedEvents
    /**
     * Filled by EventResponseCallback. prependEventRecord never touches it, so pushed events do
     * not reach the paged list.
     */
    @JvmField
    var cachedEventsPage: EventsResponse? = null
    /**
     * Carries the recent list or an Error. Values are sent with postValue from background
     * callbacks, so observers receive them on the main thread.
     */
    val eventsLiveData = MutableLiveData<Result<EventsResponse>>()
    val eventsPageLiveData = MutableLiveData<Result<EventsResponse>>()

    /** The events data as a screen unsubscribes from it when its view goes away. */
    @JvmField
    val eventObservable = EventObservable()

    class EventObservable {
        /** Drops every observer the owner added to the events data. */
        fun removeObserver(owner: androidx.lifecycle.LifecycleOwner) {
            // removeObservers(owner) leaves the forever observer added in init in place, so
            // cachedEvents keeps updating after a screen goes away.
            eventsLiveData.removeObservers(owner)
            eventsPageLiveData.removeObservers(owner)
        }
    }

    init {
        // observeForever must be called on the main thread, which is why this runs in a
        // Main-dispatcher launch. Error results are ignored, so a failed fetch keeps the last good
        // list.
        CoroutineScope(Dispatchers.Main).launch {
            eventsLiveData.observeForever {
                if (it is Result.Success) {
                    cachedEvents = it.data
                }
            }
        }
        // Kotlin runs this init on first access to the object, so listening for pushes starts as
        // soon as anything touches EventDataManager.
        subscribeForSignalR()
    }

    /** Drops the cached events (the work of EventDataManagerReset). */
    @JvmStatic
    fun reset() {
        EventDataManagerReset(null).invokeSuspend(Unit)
    }

    private fun subscribeForSignalR() {
        Logger2.debug(TAG, "subscribeForSignalR")
        // Registers this object on the IO dispatcher for every type that onResponse2 handles. A
        // type added to that when block must also be registered here, or it is never delivered.
        EventsBroadcaster.startCallJob(
            "DOOR_STATUS_OPENED", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "DOOR_STATUS_CLOSED", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "CLIPREADY", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "SNAPSHOTREADY", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "SIMPLEOFFLINEONLINESTATUS", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "REGISTRATIONSUCCESS", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "REGISTRATIONFAILURE", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "UNREGISTRATIONSUCCESS", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "UNREGISTRATIONFAILURE", DispatcherType.IO, this
        )
        EventsBroadcaster.startCallJob(
            "EventStatus", DispatcherType.IO, this
        )
    }

    /**
     * The broadcaster's loading and update notifications need no action here.
     */
    override fun onLoadingStarted() {}
    override fun onLoadingFinished() {}
    override fun onUpdateRequired() {}

    /**
     * Callback invoked when a SignalR or event status response is received
     *
     * @param response
     */
    override fun onResponse2(response: BaseResponseModel?) {
        Logger2.debug(TAG, "onDataReceived with response type == $response")

        // A null response has a null objectType and falls through to the empty else branch.
        when (response?.objectType) {
            "DOOR_STATUS_OPENED", "DOOR_STATUS_CLOSED", "REGISTRATIONSUCCESS", "REGISTRATIONFAILURE", "UNREGISTRATIONSUCCESS", "UNREGISTRATIONFAILURE", "SNAPSHOTREADY", "CLIPREADY", "SIMPLEOFFLINEONLINESTATUS" -> {
                // Other model classes that carry these type names are ignored.
                if (response !is SignalREventResponse && response !is SignalRConnectivityResponse) {
                    return
                }

                // Connectivity messages are rebuilt as event responses that hold only publish
                // time, text, type and time zone. Their parentTypeId and entityInfo are null, so
                // they can pass only as displayable events, never as automation events.
                val signalREventResponse: SignalREventResponse = if (response is SignalRConnectivityResponse) {
                    SignalREventResponse(
                        null, null, null, null,
                        response.publishTime,
                        response.text,
                        response.typeId,
                        null, null,
                        response.timeZone
                    )
                } else
                    response as SignalREventResponse

                // True for automation events under the root parent. This is the only way
                // door-status and unregistration messages reach the list, because
                // isDisplayableSignalREvent rejects them.
                val isInAutomationZOEEvent =
                    "GENIEROOTEVENT".equals(signalREventResponse.parentTypeId, true) && "Automation".equals(
                        signalREventResponse.entityInfo?.entityClass, true
                    )

                if (isInAutomationZOEEvent || isDisplayableSignalREvent(signalREventResponse)) {

                    val newImportEvent = EventRecord()
                    newImportEvent.event         = signalREventResponse.text
                    newImportEvent.recDateLocal  = signalREventResponse.publishTime
                    newImportEvent.recDateSuffix = signalREventResponse.timeZone

                    newImportEvent.mediaId        = signalREventResponse.payload?.mediaId
                    val entityInfo = signalREventResponse.entityInfo
                    if (entityInfo != null) {
                        // Whenever entityInfo is set, entityId must be present and numeric,
                        // because !! and toLong throw otherwise.
                        newImportEvent.deviceId = entityInfo.entityId!!.toLong()
                    }

                    val eventOriginator: String?
                    if ("DOOR_STATUS_OPENED".equals(signalREventResponse.typeId, ignoreCase = true)
                        || "DOOR_STATUS_CLOSED".equals(
                            signalREventResponse.typeId, ignoreCase = true
                        )
                    ) {
                        // Door events get eventType 0 when closed and 1 otherwise, which here
                        // means opened.
                        newImportEvent.eventType =
                            if ("DOOR_STATUS_CLOSED".equals(signalREventResponse.typeId, ignoreCase = true)) 0 else 1
                        eventOriginator = "GENIE"
                    } else {
                        // Automation events that are not displayable keep EventRecord's default
                        // eventType and get an empty originator.
                        if (isDisplayableSignalREvent(signalREventResponse)) {
                            val typeId = signalREventResponse.typeId
                            // With a null typeId the record keeps the default eventType, even for
                            // a clip event matched on parentTypeId.
                            if (typeId != null) {
                                // CLIPREADY is matched on parentTypeId and the other codes on
                                // typeId, as in isDisplayableSignalREvent.
                                newImportEvent.eventType = when {
                                    "CLIPREADY".equals(signalREventResponse.parentTypeId, ignoreCase = true) ->
                                        81004L

                                    "SIMPLEOFFLINEONLINESTATUS".equals(typeId, ignoreCase = true) ->
                                        81003L

                                    "REGISTRATIONSUCCESS".equals(typeId, ignoreCase = true) ->
                                        81001L

                                    "REGISTRATIONFAILURE".equals(typeId, ignoreCase = true) ->
                                        81002L

                                    "SNAPSHOTREADY".equals(signalREventResponse.typeId, ignoreCase = true) ->
                                        81008L

                                    else -> 0L
                                }
                            }
                            eventOriginator = "TMS"
                        } else {
                            eventOriginator = ""
                        }
                    }
                    newImportEvent.originator = eventOriginator
                    // Both push paths run the date through toUsDateTime before prepending; records
                    // from fetchEvents are not converted in this object.
                    newImportEvent.recDateLocal = DateTimeUtils.toUsDateTime(newImportEvent.recDateLocal)
                    prependEventRecord(newImportEvent)
                }
            }

            "EventStatus" -> {
                // Only the first record of an EventStatus push is added. A push that is not an
                // EventsResponse, or that carries no records, triggers a full refetch instead.
                if (response is EventsResponse && response.eventRecords.isNotEmpty()) {
                    Logger2.debug(
                        TAG, "event name == ${response.eventRecords[0].event} and date is == ${
                            response.eventRecords[0].recDateLocal
                        }"
                    )
                    val eventRecords = response.eventRecords
                    eventRecords[0].recDateLocal = DateTimeUtils.toUsDateTime(eventRecords[0].recDateLocal)
                    prependEventRecord(response.eventRecords[0])
                } else {
                    fetchEvents()
                }
            }

            else -> {}
        }
    }

    /**
     * Inserts at the front and then drops the last record, which keeps the list length fixed. A
     * five-record list grows to six and drops back to five. An empty list grows to one, because
     * removal needs more than one record. While cachedEvents is null nothing is stored or posted.
     */
    fun prependEventRecord(event: EventRecord) {
        if (cachedEvents != null) {
            cachedEvents?.eventRecords?.add(0, event)
        }
        val lastEvent =
            if (cachedEvents != null && cachedEvents?.eventRecords != null) {
                cachedEvents?.eventRecords?.get(cachedEvents?.eventRecords!!.size - 1)
            } else {
                null
            }
        if (cachedEvents != null && cachedEvents?.eventRecords != null && cachedEvents?.eventRecords!!.size > 1) {
            cachedEvents?.eventRecords?.removeAt(cachedEvents?.eventRecords!!.size - 1)
        }
        if (cachedEvents != null) {
            // Posting this same object makes the init observer reassign cachedEvents to the same
            // instance.
            eventsLiveData.postValue(Result.Success(cachedEvents!!))
        }
    }
    /**
     * Determines if the SignalREventResponse event should be shown
     * in the Events listing
     *
     * @return boolean true/false depending on whether the event can be shown
     */
    private fun isDisplayableSignalREvent(signalREventResponse: SignalREventResponse): Boolean {
        // Null ids compare false, so a response missing both typeId and parentTypeId is never
        // displayable. CLIPREADY is checked on parentTypeId and the rest on typeId, all ignoring
        // case.
        return ("CLIPREADY".equals(
            signalREventResponse.parentTypeId,
            ignoreCase = true
        )
                || "SIMPLEOFFLINEONLINESTATUS".equals(
            signalREventResponse.typeId, ignoreCase = true
        )
                || "REGISTRATIONSUCCESS".equals(signalREventResponse.typeId, ignoreCase = true)
                || "REGISTRATIONFAILURE".equals(signalREventResponse.typeId, ignoreCase = true)
                || "SNAPSHOTREADY".equals(signalREventResponse.typeId, ignoreCase = true))
    }

    /**
     * Fetches events from the the backend
     */
    internal fun fetchEvents() {
        val eventApiRequest = EventRequest(1001, 0L, 0L, 1)
        // Asks for at most five records, filtered by the session's selected filters. Pushes then
        // slide through a list of that fetched length.
        eventApiRequest.maxRecords = 5
        eventApiRequest.sortOrder = 2
        eventApiRequest.selectedFilters = SessionManager.getSelectedEventFilters()
        // If EventApiManager returns null, no request is sent and nothing is posted. Retries use
        // the request's own retry count with an empty code array.
        EventApiManager.fetchEvents(eventApiRequest)?.enqueue(object :
            RetryingCallbackAny(eventApiRequest.getmNumberOfRetries(), IntArray(0)) {
            override fun onSuccess(data: Any?) {
                val events = data as Events?
                Logger2.debug(TAG, "on onResponse called ${events?.eventList?.size}")

                val eventsList = events?.eventList
                // A null reply or list yields an empty list rather than an error.
                val eventRecords =
                    eventsList?.mapTo(ArrayList<EventRecord>()) { Logger2.toEventRecord(it) } ?: arrayListOf()

                // The first success creates the shared response; later ones replace its records in
                // place, discarding pushed events, so existing references see the new list.
                if (cachedEvents == null) {
                    cachedEvents = EventsResponse(eventRecords)
                } else {
                    cachedEvents!!.eventRecords = eventRecords
                }
                eventsLiveData.postValue(Result.Success(cachedEvents!!))
            }

            // A failure is only logged, so observers keep the previous value and receive no error.
            override fun onFailure2(errorMsg: String?) {
                Logger2.debug(TAG, "on failure called $errorMsg")
            }

            override fun onError(error: ApiFailedException) {
                // The init observer ignores Error, so cachedEvents keeps the last successful list.
                eventsLiveData.postValue(Result.Error(error))
            }
        })
    }

    /**
     * Holds a request code that defaults to 1001 and an optional EventFilter for an events query.
     */
    internal class EventQueryConfig(context: Context?) {
        var requestCode: Int = 1001
        var filter: EventFilter? = null
    }

    /** The api key and filter of an events page request, as the events tab builds it. */
    internal class EventRequestBuilder(context: Context?) {
        var apiKey: Int = 1001
        var eventFilter: EventFilter? = null
    }
}
