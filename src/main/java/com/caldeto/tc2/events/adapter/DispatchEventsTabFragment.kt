/*
 * Shows the dispatch events tab as a recycler list that starts empty and is then filled from a
 * dispatch events request covering the last N days of the dispatch service level. onAttach saves
 * the context that onCreateView later uses to build the adapter, layout manager and divider. On
 * success, each response entry becomes an EventRecord, the list is handed to the adapter and a
 * sticky date-header decoration is added. On failure an error dialog appears and the list stays
 * empty.
 */
package com.caldeto.tc2.events.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.request.events.DispatchEventsRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.view.BaseTabFragment
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import app.common.ZoneStatusUtils
import dispatchers.IoDispatcher
import repository.DispatchEventsRepository
import service.ServiceType
import session.SessionManager
import app.sticky.StickyHeaderBuilder
import app.sticky.StickyHeaderDecoration
import util.ViewFinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DispatchEventsTabFragment : BaseTabFragment(), EventsAdapter.EventsListener {
    var recyclerView: TCRecyclerView? = null
    var adapter: EventsAdapter? = null
    var emptyView: LinearLayout? = null

    companion object {
        /**
         * Passed as the second argument of every EventDateHeaderAdapter this tab creates.
         */
        const val DEFAULT_FLAG = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment lifecycle calls onAttach before onCreateView, so attachedContext is set by
        // the time the views and adapter are built.
        attachedContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_dispatch_events_tab, container, false)

        recyclerView = view.findViewById(R.id.events_recycler_view)
        emptyView = view.findViewById(R.id.ll_no_events)
        adapter = EventsAdapter(attachedContext, this)
        setupAdapter()

        val linearLayoutManager = LinearLayoutManager(attachedContext)

        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(TCItemDividerDecorationHorizontal(attachedContext, null))
        recyclerView?.adapter = adapter
        // Stays hidden until a successful response arrives; a failed request leaves it hidden.
        emptyView?.visibility = View.GONE
        recyclerView?.setHasFixedSize(true)

        showLoading()

        // The look-back length comes from the service level whose id matches DISPATCH_EVENTS. A
        // null list or no match gives 0 days, so the start and the end are both the current
        // moment.
        val serviceLevelType = CamerasManager.serviceLevelInfoList?.find { it.serviceLevelId == ServiceType.DISPATCH_EVENTS.id }
        val numberOfDays = serviceLevelType?.days ?: 0
        val dateTimePattern = "yyyy-MM-dd HH:mm:ss"

        val cal = Calendar.getInstance()
        // Example: with days = 7 the start is exactly seven days before now. Both ends are
        // formatted in UTC, so the window is the same whatever the device zone.
        cal.add(Calendar.DAY_OF_YEAR, -numberOfDays)
        val currentTime = cal.time
        var sdf = SimpleDateFormat(dateTimePattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val startDate = sdf.format(currentTime)

        val currentDate = Date()
        sdf = SimpleDateFormat(dateTimePattern, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val endDate = sdf.format(currentDate)
        val request =
            DispatchEventsRequest(startDate, endDate)
        val accessToken = SessionManager.getAccessToken()
        ZoneStatusUtils.launchCoroutine(ViewFinder.scopeOf(IoDispatcher.io)) {
            // The callback first dismisses the progress shown by showLoading, whatever the
            // outcome.
            DispatchEventsRepository.getDispatchEventsDetail(accessToken, request) { success, response ->
                dismissProgressDialog()
                if (!success) {
                    showConfirmationDialog(
                        "b",
                        getString(R.string.error),
                        getString(R.string.something_went_wrong),
                        getString(R.string.ok),
                        null, false
                    )
                } else {
                    val eventList = ArrayList<EventRecord>()
                    // A null response yields an empty list, which still reaches the adapter and
                    // shows the empty view.
                    response?.forEach { r ->
                        val eventRecord = EventRecord()
                        eventRecord.event = r.action
                        eventRecord.recDateLocal = r.date
                        // dispatch entries always use this fixed event type
                        eventRecord.eventType = 1005L
                        eventList.add(eventRecord)
                    }
                    adapter?.eventsList = eventList
                    // The header adapter gets the list as stored in the adapter, or an empty list
                    // if there is no adapter.
                    val list: ArrayList<EventRecord> = adapter?.eventsList ?: ArrayList()
                    val headerAdapter = EventDateHeaderAdapter(
                        list,
                        DEFAULT_FLAG
                    )
                    val headersBuilder = StickyHeaderBuilder()
                    headersBuilder.adapter = adapter
                    headersBuilder.recyclerView = recyclerView
                    headersBuilder.headerAdapter = headerAdapter
                    headersBuilder.overlay = false
                    val headersDecoration: StickyHeaderDecoration = headersBuilder.build()
                    // Added next to the divider decoration from setup.
                    recyclerView?.addItemDecoration(headersDecoration)
                    adapter?.notifyDataSetChanged()

                    emptyView?.visibility = if (eventList.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }

        return view
    }

    /**
     * The tab ignores every EventsListener callback: favorites, clicks, downloads, cancels, menus
     * and binding do nothing here.
     */
    override fun onFavoriteChanged(eventId: Long, isFavorite: Boolean) {

    }

    override fun onEventClicked(item: EventRecord) {}

    override fun onDownloadClicked(item: EventRecord, position: Int) {}

    override fun onCancelDownload(item: EventRecord, position: Int) {}

    override fun onMenuClicked(item: EventRecord, clickedPosition: Int) {}

    override fun onEventBound(holder: RecyclerView.ViewHolder, item: EventRecord) {}

    /** The dispatch list starts empty; its rows come with the dispatch response. */
    private fun setupAdapter() {
        adapter?.events = ArrayList()
    }
}
