/*
 * Shows a card of up to five recent events, with a group header above each run of events sharing a
 * firstName, or a no-events panel when the list is empty. The constructors inflate and bind the
 * layout, and fail as soon as a required view is missing. Attaching to a window seeds the shared
 * event LiveData from a cached response or a fetch, maps each result to a NameInfo list and
 * observes it; detaching removes that observer. Each observed list goes to onEventsChanged, which
 * builds the RecyclerView adapter, and row taps come back through onEventSelected.
 */
package com.caldeto.tc2.events.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.DividerItemDecoration
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.adapter.HomeCardEventsAdapter
import com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsActivity
import com.northstar.connect.R
import util.ViewFinder
import databinding.HomeCardEventsBinding
import databinding.NoEventsBinding
import logging.Logger2
import app.model.common.NameInfo
import app.view3.IndexListener
import app.events.EventDataManager
import app.viewmodel3.AppViewModel

class HomeCardEventsCardView : LinearLayout, HomeCardEventsAdapter.EventSelectCallback {

    private val TAG = "HomeCardEventsCardView"
    /**
     * Set only after setupView has found every required view; reading binding before that throws.
     */
    private var _binding: HomeCardEventsBinding? = null
    private val binding: HomeCardEventsBinding
        get() = _binding!!

    /**
     * Built with a plain new-instance factory, so each card creates its own instance; it is used
     * only to convert results in onAttachedToWindow.
     */
    private val viewModel: AppViewModel =
        ViewModelProvider.NewInstanceFactory().create(AppViewModel::class.java)

    /**
     * Shadows View.getContext with the context passed to the constructor. onEventsChanged and
     * onEventSelected read it, so setupView must have run first.
     */
    private var context: Context? = null
    private var adapter: HomeCardEventsAdapter? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Kept so onDetachedFromWindow can remove the observer added on the last attach.
     */
    private var observedEvents: LiveData<List<NameInfo>>? = null

    constructor(
        context: Context
    ) : super(context) {
        setupView(context)
    }

    constructor(
        context: Context,
        attrib: AttributeSet
    ) : super(context, attrib) {
        setupView(context)
    }

    constructor(
        context: Context,
        attrib: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrib, defStyleAttr) {
        setupView(context)
    }

    /**
     * Renders one emitted list: trims it to the first five events, hides the progress layout, then
     * shows either the grouped RecyclerView or the no-events panel. A new adapter is built on
     * every emission rather than updating the old one.
     */
    private fun onEventsChanged(info: List<NameInfo>) {
        val TAG = TAG

        var finalInfo = info

        Logger2.debug(TAG, "events value == $finalInfo")

        // Copying into a new ArrayList both caps the list and makes it mutable for header
        // insertion. A list of five or fewer keeps its own type, so it gets headers only if it is
        // already an ArrayList.
        finalInfo =
            if (finalInfo.size > 5) {
                ArrayList(finalInfo.subList(0, 5))
            } else {
                finalInfo
            }

        // Loading ends on every emission, empty or not.
        binding.progressLayout.visibility = View.GONE

        if (finalInfo.isNotEmpty()) {
            binding.noEvents.rightLayout.visibility = View.GONE
            binding.eventsRecyclerView.visibility = View.VISIBLE

            // Each emission sets a new layout manager, which replaces the previous one.
            val layoutManager = LinearLayoutManager(getContext())
            binding.eventsRecyclerView.layoutManager = layoutManager

            val drawable =
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.tcrecyclerview_line_item_divider
                )
            // ContextCompat.getDrawable returns null for a missing resource, and the !! turns that
            // into a NullPointerException.
            val dividerItemDecoration = DividerItemDecoration(drawable!!)

            // Only the first non-empty emission adds the decoration; without this check each later
            // emission would stack another divider.
            if (binding.eventsRecyclerView.itemDecorationCount == 0) {
                binding.eventsRecyclerView.addItemDecoration(dividerItemDecoration)
            }

            // Insert a header item wherever the group key changes
            if (finalInfo is ArrayList<NameInfo>) {
                // Compares each item with the one before it. An inserted header shifts the later
                // items, so at the next index the header is the previous item and carries the same
                // firstName. The list is changed in place.
                var i = 0
                // Example: for firstNames x, x, y, index 0 inserts header x, giving [Hx, x, x, y].
                // Indices 1 and 2 match the item before them. Index 3 differs, so header y is
                // inserted, and index 4 then matches that header, leaving five items.
                while (i < finalInfo.size) {
                    if (i != 0) {
                        if (finalInfo[i - 1].firstName != finalInfo[i].firstName) {
                            val nameInfo =
                                NameInfo(
                                    finalInfo[i].firstName,
                                    64
                                )
                            nameInfo.status = 2
                            finalInfo.add(i, nameInfo)
                        }
                    } else {
                        val firstNameInfo =
                            NameInfo(
                                finalInfo[0].firstName,
                                64
                            )
                        firstNameInfo.status = 2
                        finalInfo.add(0, firstNameInfo)
                    }
                    i++
                }
            } else {
                Logger2.debug(TAG, "Event Records are unable to cast to ArrayList")
            }

            // The adapter gets this card as its selection callback, so row taps land in
            // onEventSelected.
            adapter = HomeCardEventsAdapter(finalInfo, context!!, this)
            binding.eventsRecyclerView.adapter = adapter
        } else {
            binding.eventsRecyclerView.visibility = View.GONE
            binding.noEvents.rightLayout.visibility = View.VISIBLE

            // Reached only when the emitted list was empty, because trimming never empties a
            // non-empty list.
            binding.noEvents.subtitleView.setValidText(
                resources.getString(
                    R.string.msg_there_are_currently_no
                )
            )
        }
    }

    /**
     * Inflates the card layout, adds it as a child, and looks up each required view in a fixed
     * order, recording the ID it seeks before each lookup. When every view is found, it builds the
     * binding, sets the layout parameters and returns. Otherwise the recorded ID names the missing
     * view in the thrown NullPointerException.
     */
    private fun setupView(context: Context) {
        this.context = context

        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this card.
        val view =
            LayoutInflater
                .from(context)
                .inflate(
                    R.layout.home_card_events_card,
                    this,
                    false
                )

        addView(view)

        // Look up the card's views, reporting the first one that is missing
        var missingId = R.id.eventsRecyclerView
        run bindCard@{
            val eventsRecyclerView =
                ViewFinder.findChildViewById(view, R.id.eventsRecyclerView) as RecyclerView? ?: return@bindCard
            // Some views are only checked for presence and are not kept in the binding.
            missingId = R.id.handlerImg
            ViewFinder.findChildViewById(view, R.id.handlerImg) as ImageView? ?: return@bindCard
            missingId = R.id.included_layout_noevent
            val noEventsView =
                ViewFinder.findChildViewById(view, R.id.included_layout_noevent) as View? ?: return@bindCard
            // Failures inside the included no-events layout are reported through this separate ID,
            // which is thrown right after the inner block.
            var missingNoEventsId = R.id.event_error
            run bindNoEvents@{
                val eventError =
                    ViewFinder.findChildViewById(noEventsView, R.id.event_error) as TCTextView?
                        ?: return@bindNoEvents
                missingNoEventsId = R.id.filter_no_events
                ViewFinder.findChildViewById(noEventsView, R.id.filter_no_events) as ImageView?
                    ?: return@bindNoEvents
                missingNoEventsId = R.id.header_fav_icon_no_events
                ViewFinder.findChildViewById(noEventsView, R.id.header_fav_icon_no_events) as ImageView?
                    ?: return@bindNoEvents
                missingNoEventsId = R.id.headerFilter_no_events
                val headerFilter =
                    ViewFinder.findChildViewById(noEventsView, R.id.headerFilter_no_events) as RelativeLayout?
                        ?: return@bindNoEvents
                missingNoEventsId = R.id.header_filterbutton_icon_no_events
                ViewFinder.findChildViewById(noEventsView, R.id.header_filterbutton_icon_no_events) as ImageView?
                    ?: return@bindNoEvents
                // The included layout's root must be a RelativeLayout; any other type makes this
                // cast throw ClassCastException instead of the missing-view error.
                val noEventsRoot = noEventsView as RelativeLayout
                missingNoEventsId = R.id.noevents_description
                val description =
                    ViewFinder.findChildViewById(noEventsView, R.id.noevents_description) as TCTextView?
                        ?: return@bindNoEvents
                missingNoEventsId = R.id.timeline
                ViewFinder.findChildViewById(noEventsView, R.id.timeline) as ImageView?
                    ?: return@bindNoEvents
                missingNoEventsId = R.id.timelineempty
                ViewFinder.findChildViewById(noEventsView, R.id.timelineempty) as TCTextView?
                    ?: return@bindNoEvents
                val noEvents = NoEventsBinding(eventError, headerFilter, noEventsRoot, description)
                // These lookups are back in the card layout, so a missing view leaves the outer
                // block and is reported through missingId.
                missingId = R.id.progressBar
                ViewFinder.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@bindCard
                missingId = R.id.progressLayout
                val progressLayout =
                    ViewFinder.findChildViewById(view, R.id.progressLayout) as LinearLayout? ?: return@bindCard
                missingId = R.id.progress_text
                ViewFinder.findChildViewById(view, R.id.progress_text) as TCTextView? ?: return@bindCard
                missingId = R.id.recentEventsText
                val recentEventsText =
                    ViewFinder.findChildViewById(view, R.id.recentEventsText) as TCTextView? ?: return@bindCard

                // The cast succeeds only if the inflated root is a LinearLayout.
                _binding = HomeCardEventsBinding(
                    view as LinearLayout,
                    eventsRecyclerView,
                    noEvents,
                    progressLayout,
                    recentEventsText
                )

                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.noEvents.leftLayout.visibility = GONE
                binding.noEvents.titleView.setOnClickListener {
                }
                binding.recentEventsText.setOnClickListener {
                }

                GestureDetector(this.context, TapGestureListener())
                // Returning here skips both throws below; they run only when a labelled block was
                // left early.
                return
            }
            val resourceName = noEventsView.resources.getResourceName(missingNoEventsId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Treats each single tap-up as handled by returning true, and does nothing else.
     */
    class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        // event when single tap occurs
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Requires the view's context to be a LifecycleOwner and throws IllegalArgumentException
     * otherwise. Each attach seeds the shared events LiveData and adds a new observer, which
     * onDetachedFromWindow removes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val lifecycleOwner = getContext() as? LifecycleOwner
            ?: throw IllegalArgumentException("Lifecycle owner not found")

        this.lifecycleOwner = lifecycleOwner

        Logger2.debug(TAG, "observeEventData")
        if (this.lifecycleOwner != null) {
            // Serve the cached events, or start a fetch and report loading
            val latestResponse = EventDataManager.latestResponse
            val eventsLiveData = EventDataManager.eventsLiveData
            if (latestResponse != null) {
                val eventRecords = latestResponse.eventRecords
                // Cached records are used unless they form an empty list. Null records count as
                // usable, while an empty list starts a new fetch. For example, a cached response
                // with 3 records is emitted at once as Success.
                if (!(eventRecords != null && eventRecords.size == 0)) {
                    // setValue delivers synchronously and needs the main thread, where
                    // onAttachedToWindow runs; the fetch branches use postValue instead.
                    eventsLiveData.setValue(Result.Success(EventDataManager.latestResponse!!))
                } else {
                    EventDataManager.fetchEvents()
                    eventsLiveData.postValue(Result.Loading)
                }
            } else {
                EventDataManager.fetchEvents()
                eventsLiveData.postValue(Result.Loading)
            }

            // The view model turns each Result emitted by the shared LiveData into a NameInfo list
            // before it reaches onEventsChanged.
            val eventsData: LiveData<List<NameInfo>> =
                Logger2.switchMap(eventsLiveData) { result ->
                    viewModel.toEventList(result, eventsLiveData)
                }
            // The observation is tied to the host's lifecycle, so updates arrive only while the
            // host is at least started.
            eventsData.observe(this.lifecycleOwner!!) { events ->
                onEventsChanged(events)
            }
            observedEvents = eventsData
        } else {
            Logger2.debug(TAG, "life cycle owner is null")
        }
    }

    /**
     * Removes this card's observer before detaching, so a later attach does not leave two
     * observers calling onEventsChanged.
     */
    override fun onDetachedFromWindow() {
        lifecycleOwner?.let { observedEvents?.removeObservers(it) }
        observedEvents = null
        super.onDetachedFromWindow()
    }

    /**
     * A row without notes switches the host to index 3 if the host implements IndexListener, and
     * does nothing otherwise. A row with notes opens the video clips screen, passing the notes as
     * the media ID extra.
     */
    override fun onEventSelected(eventInfo: NameInfo) {
        val notes = eventInfo.notes
        if (notes == null || notes.isEmpty()) {
            Logger2.debug(TAG, "recent events card tapped - switch to activity tab")

            if (context is IndexListener) {
                (context as IndexListener).onIndexSelected(3)
            }
        } else {
            val intent = Intent(context, UnicornVideoClipsActivity::class.java)
            intent.putExtra(
                "key_unicorn_camera_clip_media_id",
                notes
            )

            // Nothing starts if context was never set.
            context?.startActivity(intent)
        }
    }
    companion object {
        /** Hands an observed events list to [view] (app.observer.ObserverDispatcher, kind 0). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onEventsChanged(view: HomeCardEventsCardView, info: List<*>?) {
            // A null list is ignored. The cast is unchecked, so a list of another element type
            // fails only when onEventsChanged reads its items.
            if (info != null) view.onEventsChanged(info as List<NameInfo>)
        }
    }
}
