/*
 * Holds the state behind an events tab and turns each events page from EventDataManager's shared
 * live data into list updates on the tab's fragment. The init block registers an observer, removed
 * in onCleared, that dispatches on the response's apiKey to displayEvents and setEventsResponse.
 * setEventsResponse appends older pages at the end of the adapter's list, puts newer pages on top,
 * and updates the scroll listener's paging flags. Every view access goes through listener cast to
 * EventsTabFragment.EventsListenerImpl, so listener must be null or of that type. fetchEvents
 * enqueues a request with an EventResponseCallback.
 */
package events.presenter

import app.events.enqueue
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.EventDataManager
import app.events.EventResponseCallback
import app.events2.EventApiManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.events.EventsResponse
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.events.adapter.EventsTabFragment
import com.caldeto.tc2.events.data.model.EventFilter
import com.northstar.connect.R
import logging.Logger2
import ui.events.EventsTabPresenter

class EventsViewModel : ViewModel() {
    /**
     * Null until initializeSelectedFilter or the mEventFilter getter creates it. While it is null,
     * pages of the 1001 branch are never skipped, because the session-events check only applies to
     * an existing filter.
     */
    var eventFilter: EventFilter? = null
    /**
     * Id of the first record of the latest page taken as the top of the list; 0 means none is
     * known. displayEvents resets it to 0 when it shows the no-events layout, and the newer-page
     * merge compares received ids against it.
     */
    var topMostEventRecordId: Long = 0

    /**
     * Listener variable to access view methods
     */
    var listener: EventsListener? = null
    val tag = EventsViewModel::class.java.simpleName

    /**
     * Only the 1005 and 1001 branches pass pages to its groupEventRecords; null skips grouping.
     */
    var adapter: EventsTabPresenter? = null

    /**
     * Its one method has an empty default body and is never called in this class. Every use of
     * listener here casts it to EventsTabFragment.EventsListenerImpl, so any other implementation
     * throws ClassCastException.
     */
    interface EventsListener {
        fun onEventsLoaded(events: ArrayList<EventRecord>?) {}
    }

    /** The names the events tab uses for the filter, listener, list presenter and top record. */
    var mEventFilter: EventFilter
        get() = eventFilter ?: run { initializeSelectedFilter(); eventFilter!! }
        set(value) {
            // Writing replaces the whole filter object. Reading through the getter above creates a
            // filter with initializeSelectedFilter when eventFilter is null, so mEventFilter never
            // returns null.
            eventFilter = value
        }
    var eventsListener: EventsListener?
        get() = listener
        set(value) {
            listener = value
        }
    var presenter: EventsTabPresenter?
        get() = adapter
        set(value) {
            adapter = value
        }
    var headRecordId: Long
        get() = topMostEventRecordId
        set(value) {
            topMostEventRecordId = value
        }

    /** Observes the events pages from init until the view model is cleared. */
    private val eventsPageObserver: Observer<Result<EventsResponse>>

    /**
     * observeForever ties the observer to no lifecycle, so it keeps receiving pages until
     * onCleared removes it; a new view model adds another observer.
     */
    init {
        eventsPageObserver = Observer f@{ result ->
            if (result == null) {
                return@f
            }
            // Only Success results are handled; any other non-null Result is just logged in the
            // else branch.
            if (result is Result.Success<*>) {
                // The payload is cast to EventsResponse, so a Success carrying another type throws
                // ClassCastException here.
                val eventsResponse = result.data as EventsResponse?
                if (eventsResponse != null) {
                    // Dispatch on the API that produced the response
                    when (eventsResponse.apiKey) {
                        // This branch is logged as GET_LATEST_EVENTS. It merges the page as newer
                        // records (isOlderCall false) without displayEvents' empty-page check,
                        // groups it, then stops the swipe spinner and hides progress.
                        1005 -> {
                            Logger2.log(
                                tag,
                                "GET_LATEST_EVENTS success"
                            )
                            setEventsResponse(eventsResponse, false)
                            adapter?.groupEventRecords(eventsResponse)
                            listener?.let {
                                (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                    .swipeRefresh.setRefreshing(false)
                                (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.hideProgress()
                            }
                        }

                        // This branch goes through displayEvents, so records are appended as older
                        // ones. It does no grouping and ends with the fragment's
                        // handleNotificationValue.
                        1026 -> {
                            displayEvents(eventsResponse)
                            listener?.let {
                                (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.hideProgress()
                                val eventsTabFragment = (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                Logger2.log(
                                    "EventsTabFragment",
                                    "checkIsFromNotification notification value == " + eventsTabFragment.notificationValue
                                )
                                eventsTabFragment.handleNotificationValue()
                            }
                        }

                        1001 -> {
                            // While the filter shows session events the page is dropped whole, and
                            // progress is not hidden for it.
                            if (eventFilter != null && eventFilter!!.isSessionEvents) {
                                return@f
                            }
                            Logger2.log(
                                tag,
                                "GET_EVENTS success"
                            )
                            // The page is shown before the presenter groups the same response.
                            displayEvents(eventsResponse)
                            adapter?.groupEventRecords(eventsResponse)
                            listener?.let {
                                (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.hideProgress()
                                val eventsTabFragment = (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                Logger2.log(
                                    "EventsTabFragment",
                                    "checkIsFromNotification notification value == " + eventsTabFragment.notificationValue
                                )
                                eventsTabFragment.handleNotificationValue()
                            }
                        }
                    }
                }
            } else {
                Logger2.log(tag, "SonarQube issue - result Neither null nor success")
            }
        }
        EventDataManager.eventsPageLiveData.observeForever(eventsPageObserver)
    }

    override fun onCleared() {
        // Must pair with the observeForever call in init, or this instance stays subscribed after
        // it is cleared.
        EventDataManager.eventsPageLiveData.removeObserver(eventsPageObserver)
    }

    /**
     * An empty page with no rows already in the adapter (or no listener) resets the top id and
     * shows the no-events layout. Otherwise the events layout is shown and the page is merged as
     * older records. Example: 0 received records with an itemCount of 5 falls through, and an
     * empty page is appended.
     */
    fun displayEvents(eventsResponse: EventsResponse) {
        Logger2.log(tag, "displayEventsUI")
        if (eventsResponse.eventRecords.size <= 0) {
            val adapter = if (listener != null) {
                (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment.eventsAdapter
            } else {
                null
            }
            val dataSize = if (adapter != null) {
                adapter.itemCount
            } else {
                0
            }
            if (dataSize <= 0) {
                Logger2.log(tag, "records.size() = 0")
                topMostEventRecordId = 0
                listener?.let { (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.displayNoEventsLayout() }
                return
            }
        }
        Logger2.log(tag, "records.size() > 0")
        listener?.let {
            val eventsTabFragment = (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
            Logger2.log("EventsTabFragment", "Enter displayEventsLayout")
            BaseFragment.setViewVisibility(eventsTabFragment.noEventsLayout, View.GONE)
            BaseFragment.setViewVisibility(eventsTabFragment.eventsLayout, View.VISIBLE)
            eventsTabFragment.backgroundView.setBackgroundColor(
                androidx.core.content.ContextCompat.getColor(eventsTabFragment.fragmentContext, R.color.black_10_opacity)
            )
        }
        // displayEvents always merges as older records, appending at the end of the list.
        setEventsResponse(eventsResponse, true)
    }

    /** The log tag of the view model, as the events tab reads it. */
    val logTag: String
        get() = tag

    /**
     * The filter menu's admin-log item: switches between the admin log (session events) and the
     * activity list; the other selections of the filter are cleared either way.
     */
    fun handleAdminLogFilterApplied() {
        val filter = mEventFilter
        // The toggle is read before initializeSelectedFilter, which keeps isSessionEvents and
        // clears dates, times, favorite and ids. Example: false gives showAdminLog true, the
        // selections are cleared, then the same object (filter is eventFilter) is set to true.
        val showAdminLog = !filter.isSessionEvents
        initializeSelectedFilter()
        filter.isSessionEvents = showAdminLog
        Logger2.log(tag, "handleAdminLogFilterApplied session events: $showAdminLog")
    }

    /**
     * Creates the filter only when none exists, then always resets its date and time strings,
     * favorite flag and id list. isSessionEvents is left as it was.
     */
    fun initializeSelectedFilter() {
        Logger2.log(tag, "Enter initializeSelectedFilter")
        if (eventFilter == null) {
            eventFilter = EventFilter()
        }
        Logger2.log(
            tag,
            "initializeSelectedFilter mSelectedEventFilter is session: " + eventFilter?.isSessionEvents
        )
        if (eventFilter != null) {
            eventFilter!!.startDate = ""
            eventFilter!!.endDate = ""
            eventFilter!!.startTime = ""
            eventFilter!!.endTime = ""
            eventFilter!!.selectFavorite = false
            eventFilter!!.eventIds = ArrayList()
        }
    }

    /**
     * Merges one page into the adapter's list. Older pages (isOlderCall true) drop a trailing
     * refresh row, are appended, may get an end-of-events row, and set scrollDownHasMore. Newer
     * pages drop a leading refresh row, are put on top, scroll to the first row, set
     * scrollUpHasMore and stop the swipe spinner. Both paths finish by clearing loadPending and
     * calling resetLoading on the scroll listener.
     */
    fun setEventsResponse(
        eventsRespObj: EventsResponse,
        isOlderCall: Boolean
    ) {
        Logger2.log(tag, "Enter setEventsResponse")
        if (listener != null) {
            (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment.let {
                EventsTabFragment.setViewVisibilityByMode(it.filterIcon)
                // 0 is View.VISIBLE, so the favorite and filter button icons are shown.
                BaseFragment.setVisibilityAll(0, it.favoriteIcon, it.filterButtonIcon)
                BaseFragment.setViewVisibility(it.swipeRefresh, View.VISIBLE)
            }
        }
        var responseEventsRecords: ArrayList<EventRecord>? = eventsRespObj.eventRecords
        if (listener != null) {
            val eventsTabFragment = (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment
            val eventsAdapter = eventsTabFragment.eventsAdapter
            // The first record of the response becomes the view model's top-most id for newer
            // events, and for older ones only when none is known yet or the adapter list is empty.
            if (!isOlderCall || eventsTabFragment.eventsViewModel.topMostEventRecordId == 0L ||
                (eventsAdapter != null && eventsAdapter.events.isNullOrEmpty())
            ) {
                // Records the top id through the fragment's eventsViewModel, while the log below
                // reads this instance's field. A null eventRecords list throws
                // NullPointerException at the !!, and an empty page leaves the id unchanged.
                if (responseEventsRecords!!.size > 0) {
                    eventsTabFragment.eventsViewModel.topMostEventRecordId =
                        responseEventsRecords[0]
                            .eventRecordId
                }
            }
        }
        Logger2.log(tag, "mTopMostEventRecordId: $topMostEventRecordId")
        if (isOlderCall) {
            responseEventsRecords = eventsRespObj.eventRecords
            val hasMoreDataToLoad = eventsRespObj.hasMore
            Logger2.log(
                tag,
                "Enter handleOlderEventsResponse responseEventsRecords: " + responseEventsRecords!!.size
            )
            if (responseEventsRecords!!.size > 0) {
                Logger2.log(
                    tag, "handleOlderEventsResponse from response first record id: "
                            + responseEventsRecords!![0].eventRecordId
                )
                Logger2.log(
                    tag, "handleOlderEventsResponse from response last record id: "
                            + responseEventsRecords!![responseEventsRecords!!.size - 1].eventRecordId
                )
            }
            // This is the adapter's own list, so the removeAt and addAll below change the
            // adapter's data directly; each change is followed by a matching notify call.
            val eventRecords = if (listener != null) {
                (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment.eventsAdapter.events
            } else {
                null
            }
            if (eventRecords != null && eventRecords.isNotEmpty()) {
                // -3 marks the refresh row
                if (eventRecords[eventRecords.size - 1].eventType == -3L) {
                    Logger2.log(tag, "Removed refresh state")
                    // After the removal, size equals the old last index. Example: 21 rows ending
                    // in a refresh row leaves 20, and notifyItemRemoved(20) is called.
                    eventRecords.removeAt(eventRecords.size - 1)
                    listener?.let {
                        (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.eventsAdapter.notifyItemRemoved(
                            eventRecords.size
                        )
                    }
                }
                // The size is read after the refresh row is removed, so the inserted range starts
                // at the old end. Example: 20 rows plus 15 received gives
                // notifyItemRangeInserted(20, 15).
                val itemBeforeSize = eventRecords.size
                Logger2.log(tag, "eventRecords size with older records: " + eventRecords.size)
                Logger2.log(
                    tag,
                    "## responseEventsRecords size :: " + responseEventsRecords!!.size
                )
                Logger2.log(
                    tag,
                    "## Before adding last record date :: " + eventRecords.last().recDateLocal
                )
                Logger2.log(
                    tag,
                    "## Before adding last record event :: " + eventRecords.last().event
                )
                Logger2.log(tag, "## Before adding size :: " + eventRecords.size)
                eventRecords.addAll(responseEventsRecords!!)
                Logger2.log(
                    tag,
                    "## Before adding last record date :: " + eventRecords.last().recDateLocal
                )
                Logger2.log(
                    tag,
                    "## Before adding last record event :: " + eventRecords.last().event
                )
                Logger2.log(tag, "## Before adding size :: " + eventRecords.size)
                Logger2.log(
                    tag, "handleOlderEventsResponse combined first record id: "
                            + eventRecords[0].eventRecordId
                )
                Logger2.log(
                    tag, "handleOlderEventsResponse combined last record id: "
                            + eventRecords[eventRecords.size - 1].eventRecordId
                )
                listener?.let {
                    (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment.eventsAdapter
                        .notifyItemRangeInserted(
                            itemBeforeSize,
                            responseEventsRecords!!.size
                        )
                }
            } else {
                listener?.let { (it as EventsTabFragment.EventsListenerImpl).updateEvents(responseEventsRecords) }
            }
            // isRefreshing is set true right after the end-of-events row is added, so a later page
            // without more data does not add a second row. The row is also added after
            // updateEvents has filled an empty list.
            if (!hasMoreDataToLoad) {
                listener?.let {
                    val eventsTabFragment = (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                    if (!eventsTabFragment.eventsAdapter.isRefreshing) {
                        Logger2.log(
                            tag,
                            "Add end of events"
                        )
                        val endOfRecord = EventRecord()
                        // -2 marks the end-of-events row
                        endOfRecord.eventType = -2L
                        eventsTabFragment
                            .eventsAdapter.events
                            .add(endOfRecord)
                        // itemCount - 1 is taken as the position of the row just appended to
                        // events.
                        eventsTabFragment
                            .eventsAdapter
                            .notifyItemRangeInserted(
                                eventsTabFragment
                                    .eventsAdapter.itemCount - 1,
                                1
                            )
                        eventsTabFragment
                            .scrollListener.loadPending = false
                        eventsTabFragment
                            .eventsAdapter.isRefreshing = true
                    }
                }
            }
            if (listener != null) {
                val hasMore = eventsRespObj.hasMore
                val scrollListener = (listener as EventsTabFragment.EventsListenerImpl)
                    .eventsTabFragment
                    .scrollListener
                Logger2.log("a", "Enter setScrollDownHasMore: $hasMore")
                // hasMore from this page decides whether scrolling down asks for more.
                scrollListener.scrollDownHasMore = hasMore
            }
        } else {
            // newer events
            if (eventsRespObj.eventRecords.size > 0) {
                responseEventsRecords = eventsRespObj.eventRecords
                Logger2.log(
                    tag,
                    "Enter handleNewerEventsResponse responseEventsRecords: " + responseEventsRecords!!.size + " mTopMostEventRecordId: " + topMostEventRecordId
                )
                if (responseEventsRecords!!.size == 0) {
                    if (listener != null) {
                        (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment.swipeRefresh.isEnabled =
                            true
                    }
                } else {
                    // Without a listener a fresh empty list is used, which leads to the branch
                    // that does nothing but skip updateEvents.
                    var existingEventRecords: ArrayList<EventRecord>? = null
                    if (listener != null) {
                        existingEventRecords =
                            (listener as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                .eventsAdapter
                                .events
                    }
                    if (existingEventRecords == null) existingEventRecords = ArrayList()
                    if (existingEventRecords!!.size > 0) {
                        // -3 marks the refresh row
                        if (existingEventRecords!![0].eventType == -3L) {
                            // The refresh row sits at index 0 for newer pages, so it is removed
                            // and notified before records are inserted at the top.
                            existingEventRecords!!.removeAt(0)
                            Logger2.log(
                                tag,
                                "handleNewerEventsResponse notifyItemRemoved EVENT_TYPE_REFRESH_SCROLL_DOWN"
                            )
                            listener?.let {
                                (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                    .eventsAdapter.notifyItemRemoved(0)
                            }
                        }
                    }
                    if (existingEventRecords!!.size > 0) {
                        val receivedDataSize = responseEventsRecords!!.size
                        var added = 0
                        // The walk direction depends on the order of the received records;
                        // each taken record is put on top of the list
                        if (responseEventsRecords!!.size >= 2 &&
                            responseEventsRecords!![0]
                                .eventRecordId <= responseEventsRecords!![1]
                                .eventRecordId
                        ) {
                            // In an ascending page each record at or above the top id is inserted
                            // at index 0, and the walk stops at the first one below. Example: top
                            // 50 and [50, 51, 52] leaves the list starting 52, 51, 50; top 51
                            // stops at 50, so nothing is added.
                            for (i in 0 until receivedDataSize) {
                                if (responseEventsRecords!![i].eventRecordId >= topMostEventRecordId) {
                                    existingEventRecords.add(
                                        0,
                                        responseEventsRecords!![i]
                                    )
                                    added += 1
                                } else {
                                    break
                                }
                            }
                        } else {
                            // In a descending page (or one with a single record), the walk runs
                            // from the last record and inserts each one at or below the top id at
                            // index 0, stopping at the first higher one. Example: top 52 and [52,
                            // 51, 50] inserts 50, 51, then 52, so the list starts 52, 51, 50.
                            for (i in receivedDataSize - 1 downTo 0) {
                                if (responseEventsRecords!![i].eventRecordId <= topMostEventRecordId) {
                                    existingEventRecords.add(
                                        0,
                                        responseEventsRecords!![i]
                                    )
                                    added += 1
                                } else {
                                    break
                                }
                            }
                        }
                        Logger2.log(
                            tag, "handleNewerEventsResponse combined first record id: "
                                    + existingEventRecords[0].eventRecordId
                        )
                        Logger2.log(
                            tag, "handleNewerEventsResponse combined last record id: "
                                    + existingEventRecords[existingEventRecords.size - 1].eventRecordId
                        )
                        // added can be 0, in which case an empty range is notified but the list
                        // still scrolls to the top.
                        listener?.let {
                            (it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                .eventsAdapter.notifyItemRangeInserted(
                                    0,
                                    added
                                )
                        }
                        listener?.let {
                            ((it as EventsTabFragment.EventsListenerImpl).eventsTabFragment
                                .recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(
                                0,
                                0
                            )
                        }
                    } else {
                        // An empty existing list skips merging: swipe refresh is enabled and the
                        // whole page goes to updateEvents.
                        if (listener != null) (listener as EventsTabFragment.EventsListenerImpl)
                            .eventsTabFragment
                            .swipeRefresh.isEnabled = true
                        listener?.let {
                            (it as EventsTabFragment.EventsListenerImpl).updateEvents(responseEventsRecords)
                        }
                    }
                }
            }
            if (listener != null) {
                val hasMore = eventsRespObj.hasMore
                val scrollListener = (listener as EventsTabFragment.EventsListenerImpl)
                    .eventsTabFragment
                    .scrollListener
                Logger2.log("a", "Enter setScrollUpHasMore: " + scrollListener.scrollDownHasMore)
                // hasMore from this page decides whether pulling up asks for more; the log prints
                // the down flag instead.
                scrollListener.scrollUpHasMore = hasMore
            }
            if (listener != null) {
                (listener as EventsTabFragment.EventsListenerImpl)
                    .eventsTabFragment
                    .swipeRefresh.setRefreshing(false)
            }
        }
        // Runs on both paths, so the scroll listener can start the next load once this page is
        // merged.
        if (listener != null) {
            (listener as EventsTabFragment.EventsListenerImpl)
                .eventsTabFragment
                .scrollListener.apply {
                    loadPending = false
                    resetLoading()
                }
        }
    }

    companion object {
        /**
         * Fetches the event records for the given request.
         *
         * @param request EventRequest object
         */
        @JvmStatic
        fun fetchEvents(request: EventRequest) {
            val cachedEventsPage = EventDataManager.cachedEventsPage
            if (cachedEventsPage != null) {
                val eventRecords = cachedEventsPage.eventRecords
                // This check has no effect; the request is always sent
                if (eventRecords != null && eventRecords.isEmpty()) {
                }
            }
            // When EventApiManager returns no call, nothing is sent and no callback runs. The
            // retry count is passed from the request to EventResponseCallback.
            val call = EventApiManager.fetchEvents(request)
            call?.enqueue(
                EventResponseCallback(
                    request,
                    request.getmNumberOfRetries()
                )
            )
        }
    }
}
