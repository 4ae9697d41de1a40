/*
 * Shows event filter sections in an expandable list and passes the chosen EventFilter back to the
 * host screen. onAttach stores the context, and onCreate builds the presenter and adapter from the
 * intent extras. onCreateView then fills the adapter's groups from the event type list and the
 * passed EventFilter, and it wires the Done and Clear All buttons. The fragment registers as the
 * presenter's view through setView and returns the stored context through getContext5. The date
 * and time text lives in the adapter's last group, which updateDisplayedFilters rewrites from
 * mEventFilter.
 */
package com.caldeto.tc2.events.filter.view

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.automation.thermostat.view.ExtrasReader
import com.caldeto.tc2.core.data.model.EventTypeFilter
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.PickerDialogs
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.events.data.model.EventFilter
import com.northstar.connect.R
import app.weather.base.ContextProvider
import app.weather.base.WeatherRefreshListener
import app.eventfilter.EventFilterPresenter
import app.eventsfilter.EventsFilterAdapter
import app.history.HistoryRecord
import logging.Logger2
import picker.PickerListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class FiltersFragment : BaseFragment(), ContextProvider, WeatherRefreshListener,
    ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {

    /**
     * The host sets this after the fragment is added or restored. While it is null, Done still
     * applies the selection but reports it to no one.
     */
    var mFilterListener: OnFilterSelectedListener? = null

    lateinit var mFiltersPresenter: EventFilterPresenter
    lateinit var mDoneButton: Button
    var mContext: Context? = null
    lateinit var mExpandableListView: ExpandableListView
    lateinit var mFiltersListAdapter: EventsFilterAdapter
    /**
     * Assigned only in onCreateView when a filter extra is present, or by Clear All. The click
     * handlers index it, so one of those must have run before a click arrives.
     */
    lateinit var mFiltersList: ArrayList<HistoryRecord>
    /**
     * The single filter that Done, the start-date picker and updateDisplayedFilters all read or
     * write during the fragment's life.
     */
    val mEventFilter = EventFilter()

    /**
     * event type filters handed over through the activity intent
     */
    var mEventFilterList = ArrayList<EventTypeFilter>()

    /**
     * The one PickerListener for this screen's date pickers, also returned by mPickerStyle.
     */
    val mDatePickerListener = PickerListener()
    var mConfirmationDialog: ConfirmationDialogFragment? = null


    /** Same as updateDisplayedFilters. */
    fun updateDateDisplays() = updateDisplayedFilters()

    /**
     * Writes into the adapter's last group, so the groups list must not be empty. A null or blank
     * date shows as "--" and a blank time as "-:--"; otherwise the display form of the time is
     * shown. durationText and summaryText get the raw start and end times.
     */
    fun updateDisplayedFilters() {
        val index = mFiltersListAdapter.groups.size - 1
        val property: HistoryRecord = mFiltersListAdapter.groups[index]
        var `object` = mEventFilter.startDate
        if (`object` == null || `object`.isBlank()) {
            `object` = "--"
        }
        property.startText = `object`
        `object` = mEventFilter.endDate
        if (`object` == null || `object`.isBlank()) {
            `object` = "--"
        }
        property.endText = `object`
        property.durationText = mEventFilter.startTime
        property.summaryText = mEventFilter.endTime
        `object` = mEventFilter.startTime
        property.noteText =
            if (`object` == null || `object`.isBlank()) "-:--" else mEventFilter.displayStartTime
        `object` = mEventFilter.endTime
        property.detailText =
            if (`object` == null || `object`.isBlank()) "-:--" else mEventFilter.displayEndTime
        mFiltersListAdapter.notifyDataSetChanged()
    }

    /**
     * Creates the dialog once and reuses it. Each call sets the content again: only a message and
     * an OK button, and both outcomes just dismiss the dialog.
     */
    override fun showTestDriveConfirmation() {
        if (mConfirmationDialog == null) {
            mConfirmationDialog = ConfirmationDialogFragment()
        }
        if (mConfirmationDialog != null) {
            mConfirmationDialog!!.setContent(
                null,
                mContext?.getString(R.string.msg_this_feature_is),
                mContext?.getString(R.string.ok),
                null,
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun onConfirmed(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun onCancelled(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    // OkCancelListener requires the Parcelable methods, but this listener has no
                    // state to write.
                    override fun writeToParcel(parcel: Parcel, i: Int) {
                        Logger2.debug(TAG, "Nothing to write to parcel")
                    }
                }
            )
        }
        if (mConfirmationDialog != null) {
            mConfirmationDialog!!.show(
                requireActivity().supportFragmentManager,
                "FeatureNotAvailable for Test drive"
            )
        }
    }

    /** A refresh (filter or save) starts: the confirmation is shown. */
    override fun onRefreshStarted() {
        showTestDriveConfirmation()
    }

    /**
     * Turns Done back on when a refresh ends.
     */
    override fun onRefreshFinished() {
        mDoneButton.isEnabled = true
    }

    /**
     * Opens the start-date picker, limited to the span from three months back to today. It starts
     * on the current start date when one is set, otherwise on the day three months back.
     */
    override fun onRefreshFailed() {
        // the start date can be picked within the last three months
        val dateRangeEnd = Calendar.getInstance()
        val dateRangeStart = Calendar.getInstance()
        dateRangeStart.add(Calendar.MONTH, -3)
        var selectedDate: Calendar
        var currentStartDate = mEventFilter.startDate
        selectedDate = Calendar.getInstance()
        if (!currentStartDate.isEmpty()) {
            selectedDate = DateTimeUtils.parseCalendar(currentStartDate)
        } else {
            selectedDate.add(Calendar.MONTH, -3)
        }
        PickerDialogs.createDatePicker(
            selectedDate,
            dateRangeStart,
            dateRangeEnd,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val startDate = Calendar.getInstance()
                // The picked date is stored as MM/dd/yyyy in the US locale, so the text is the
                // same on every device, and then the last group is redrawn.
                startDate.set(year, month, dayOfMonth)
                mEventFilter.startDate = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(startDate.time)
                updateDisplayedFilters()
            },
            mDatePickerListener,
            getString(R.string.select_start_date)
        )
            .show(requireActivity().supportFragmentManager, "StartDatePicker")
    }

    override fun getContext5(): Context? {
        return mContext
    }

    /**
     * Reads the child from mFiltersList at the tapped positions. Level 100 toggles the child,
     * level 105 makes it the only selected child in its group, and any other level changes
     * nothing. Returning true stops the list's default handling.
     */
    override fun onChildClick(
        parent: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        val filterByAdapter = mFiltersListAdapter
        val filterByList = mFiltersList
        val childItem = filterByList[groupPosition].entries[childPosition]
        // the child's level decides how its selection is applied
        when (childItem.level) {
            100 -> {
                filterByAdapter.toggleChild(groupPosition, childItem)
            }

            105 -> {
                filterByAdapter.selectSingleChild(groupPosition, childPosition, childItem)
            }

            else -> {}
        }
        return true
    }

    /**
     * When AppUtils.isLegacyPanel2002 holds, tapping the group whose title matches the awareness
     * event string, ignoring case, shows the confirmation and leaves the group closed. Otherwise
     * the group is toggled here, and returning true keeps the list from toggling it again.
     */
    override fun onGroupClick(
        parent: ExpandableListView?,
        view: View?,
        groupPosition: Int,
        id: Long
    ): Boolean {
        if (AppUtils.isLegacyPanel2002()) {
            val group: HistoryRecord = mFiltersList[groupPosition]
            if (group.title.equals(
                    mContext?.getString(R.string.awareness_event),
                    ignoreCase = true
                )
            ) {
                this.showTestDriveConfirmation()
                return true
            }
        }
        if (mExpandableListView.isGroupExpanded(groupPosition)) {
            mExpandableListView.collapseGroup(groupPosition)
        } else {
            mExpandableListView.expandGroup(groupPosition)
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The adapter is created here with mContext, which onAttach has already set. hideVideo goes to
     * both the presenter and the adapter's multiExpand.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mFiltersPresenter = EventFilterPresenter()
        mFiltersPresenter.setView(this)
        var hideVideo = false
        var videoEventFilterList: ArrayList<EventTypeFilter>?

        if (activity != null && requireActivity().intent != null) {
            // Android 13 and later read the list through ExtrasReader, while older versions use
            // the typed extra call. A missing or empty list keeps the default empty one.
            videoEventFilterList = if (AppUtils.isAndroid13OrLater()) {
                ExtrasReader.getEventFilters(requireActivity().intent)

            } else requireActivity().intent.getParcelableArrayListExtra("event_filter_list")

            if (videoEventFilterList != null && !videoEventFilterList.isEmpty()) mEventFilterList =
                videoEventFilterList
        }
        val activity = this.activity
        if (activity != null) {
            val intent = activity.intent
            // True only when the launching intent carries the clips flag; otherwise false.
            hideVideo = intent?.getBooleanExtra(
                "FILTER_ACTIVITY_LAUNCHED_FROM_CLIPS_TAG",
                false
            ) ?: false
        }

        mFiltersPresenter.hideVideo = hideVideo
        mFiltersListAdapter = EventsFilterAdapter(mContext, this)
        mFiltersListAdapter.multiExpand = hideVideo
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_events_filter, container, false)
        mExpandableListView = view.findViewById(R.id.events_filters_list)
        mDoneButton = view.findViewById(R.id.done)
        // The presenter first writes the list selection into mEventFilter, and then that same
        // object goes to the listener.
        mDoneButton.setOnClickListener {
            mFiltersPresenter.applySelection(mFiltersListAdapter.groups, mEventFilter)
            mFilterListener?.onFilterSelected(mEventFilter)
        }

        view.findViewById<Button>(R.id.clear_all)
            .setOnClickListener {
                // Rebuilds the sections from a blank EventFilter (its lists empty) while keeping the
                // same event type list.
                mFiltersList = mFiltersPresenter.buildFilterSections(mEventFilterList, EventFilter().also { mFiltersPresenter.applySelection(ArrayList(), it) })
                // The field and the adapter must both point to the new list, since the click
                // handlers index mFiltersList while the adapter draws its groups.
                mFiltersListAdapter.groups = mFiltersList
                mFiltersListAdapter.notifyDataSetChanged()
            }
        // Groups are built only when the adapter has none, so a view recreated while the fragment
        // lives keeps the current selection rather than the intent's filter. Without a filter
        // extra the list stays empty.
        if (mFiltersListAdapter.groups.size == 0) {
            var newFilter: EventFilter? = null

            if (AppUtils.isAndroid13OrLater())
                newFilter = ParcelableBundleExtras.getEventFilterExtra(requireActivity().intent) as EventFilter?
            else newFilter = requireActivity().intent.getParcelableExtra<EventFilter>("event_filter_tag")
            if (newFilter != null) {
                mFiltersList = mFiltersPresenter.buildFilterSections(mEventFilterList, newFilter)
                mFiltersListAdapter.groups = mFiltersList
                mFiltersListAdapter.notifyDataSetChanged()
            }
        }
        // Both handlers return true, so they replace the list's own expand and click behaviour.
        mExpandableListView.setOnChildClickListener(this)
        mExpandableListView.setOnGroupClickListener(this)
        mExpandableListView.setAdapter(mFiltersListAdapter)

        return view
    }

    companion object {
        const val TAG = "FiltersFragment"
    }

    // region interfaces definitions
    interface OnFilterSelectedListener {
        fun onFilterSelected(filter: EventFilter?)
    }

    /** The style listener the date pickers of this screen use. */
    val mPickerStyle: PickerListener
        get() = mDatePickerListener

    /** Shows the chosen dates again. */
    fun updateDateViews() = updateDisplayedFilters()
}
