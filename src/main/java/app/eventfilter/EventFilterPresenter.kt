/*
 * Builds the sections of an event filter screen and writes the user's choices back into an
 * EventFilter. buildFilterSections refills the shared sections list from the filter ids on offer,
 * the current location's devices, the camera list and feature flags. It adds camera and tag
 * sections, one section per known filter id, then date and time records. It also expands any empty
 * section whose id is already in the filter's eventIds. applySelection reads these records back by
 * their startTime, so the two methods must agree on the ids 1, 2, 9, 114, 300 and 301. setView
 * must run before buildFilterSections, because filterView supplies its strings.
 */
package app.eventfilter

import app.view3.MvpView
import app.session.CommonCache
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.EventTypeFilter
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import features.FeatureFlags
import app.history.HistoryEntry
import app.history.HistoryRecord
import app.weather.base.ContextProvider
import presenter.BasePresenter
import session.SessionManager

/** The filter screen's context, as this presenter reads it. */
private val ContextProvider.context: android.content.Context
    get() = getContext5()

class EventFilterPresenter : BasePresenter() {

    // Set only by setView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var filterView: ContextProvider

    // When true, getCameraItems leaves out devices of class 2 and 10, but not class 9.
    @JvmField
    var hideVideo: Boolean = false

    // Reused by every buildFilterSections call, which clears it first; callers get a copy, so a
    // later build does not empty a list they hold.
    @JvmField
    val sections: ArrayList<HistoryRecord> = ArrayList()

    // The cast throws ClassCastException for a view that is not a ContextProvider.
    override fun setView(view: Any?) {
        filterView = view as ContextProvider
    }

    override fun getView(): MvpView {
        return filterView
    }

    /**
     * Builds the sections shown in the events filter list.
     *
     * @param activeFilters the available event type filters.
     * @param filter the currently selected filter.
     */
    fun buildFilterSections(
        activeFilters: ArrayList<EventTypeFilter>,
        filter: EventFilter
    ): ArrayList<HistoryRecord> {
        // clear sections before re-filling
        sections.clear()

        /**
         * Activity types filter
         */
        // event type filters with id 300
        val eventsList = ArrayList<EventTypeFilter>()
        // Only filters with id 300 feed the tag section; the second pass below has no branch for
        // 300, so they appear nowhere else.
        activeFilters.forEach { event ->
            if (event.filterId == 300L) {
                eventsList.add(event)
            }
        }

        if (eventsList.isNotEmpty()) {

            // selectedTypes and selectedRooms both read cameraIds, so one list marks the ticked
            // rows from every device source.
            val selectedTypes = filter.cameraIds ?: ArrayList()
            val activityRooms = getCameraItems(selectedTypes)
            val selectedRooms = filter.cameraIds ?: ArrayList()
            val cameras = ArrayList<HistoryEntry>()
            // Doorbells (class 7, only with DoorBellSupported) and class 13 devices become rows
            // whose timestamp is the device id, the key that the camera matching below uses.
            val location = SessionManager.getCurrentLocation()
            if (location != null) {
                for (deviceInfo in location.deviceList) {
                    if (FeatureFlags.isEnabled("DoorBellSupported")) {
                        if (deviceInfo.deviceClassID == 7) {
                            val name = deviceInfo.deviceName
                            val id = deviceInfo.deviceID
                            val timestamp = id
                            val entry = HistoryEntry(105, timestamp, name)

                            cameras.add(entry)
                            if (selectedRooms.contains(deviceInfo.deviceID)) {
                                entry.isSelected = true
                            }
                        }
                    }
                    if (deviceInfo.deviceClassID == 13) {
                        val name = deviceInfo.deviceName
                        val id = deviceInfo.deviceID
                        val timestamp = id

                        val entryCC = HistoryEntry(105, timestamp, name)

                        cameras.add(entryCC)
                        if (selectedRooms.contains(deviceInfo.deviceID)) {
                            entryCC.isSelected = true
                        }
                    }
                }
            }
            // Candidate order is getCameraItems rows, then class 7 and 13 rows, then unicorn rows;
            // when an id appears twice, the earlier row wins the match.
            activityRooms.addAll(cameras)

            // add unicorn devices to camera-list
            val unicorn = getUnicornDevices(filter.cameraIds ?: ArrayList())
            activityRooms.addAll(unicorn)

            // A null live-data value is treated as an empty list, which leaves the camera section
            // out.
            val camList =
                (CamerasManager.instance.cameraListLiveData.value as List<ICamera>?) ?: ArrayList()

            // Match each camera's device id with the activity room entries
            // Map to activity room list item
            val availableCam = ArrayList<HistoryEntry>()
            // The section follows camList order, and only cameras whose tcid equals some
            // candidate's device id appear. For example, cameras with tcid 5 and 9 and candidates
            // 9 and 12 give one row, for device 9.
            for (camera in camList) {
                val deviceId = camera.camera?.device?.tcid?.toLong()
                if (deviceId != null) {
                    val room = activityRooms.firstOrNull { ent -> ent.timestamp == deviceId }
                    if (room != null) {
                        availableCam.add(room)
                    }
                }
            }

            // Built with id 301, so applySelection copies its ticked rows into cameraIds.
            if (availableCam.isNotEmpty()) {
                sections.add(
                    HistoryRecord(
                        102,
                        filterView.getFragmentContext()!!.getString(R.string.camera),
                        availableCam,
                        301L
                    )
                )
            }

            val types = ArrayList<HistoryEntry>()
            for (eventTypeFilter in eventsList) {
                // Every row here carries timestamp 300, so rows differ only by name; that is why
                // selection is read from the filter's tags by a case-insensitive name match.
                val entry = HistoryEntry(106, eventTypeFilter.filterId, eventTypeFilter.filterName)
                val sel = filter.tags?.firstOrNull() { s ->
                    s.equals(eventTypeFilter.filterName, true)
                }
                entry.isSelected = sel != null
                types.add(entry)
            }

            sections.add(
                HistoryRecord(
                    102,
                    filterView.getFragmentContext()!!.getString(R.string.event),
                    ArrayList(types),
                    300L
                )
            )
        } else {
            // Without any 300 filter, an empty record of type 101 stands in; applySelection skips
            // it because its id is not 102.
            sections.add(
                HistoryRecord(
                    101,
                    filterView.getFragmentContext()!!.getString(R.string.activity_type),
                    ArrayList(),
                    301L
                )
            )
        }
        // Sections follow the order of activeFilters; ids without a branch add nothing, and a
        // repeated id adds its section twice.
        for (eventTypeFilter in activeFilters) {
            val filterName = eventTypeFilter.filterName
            val filterId = eventTypeFilter.filterId

            val entry: HistoryRecord
            when (filterId) {

                1L -> {

                    if (FeatureFlags.isEnabled("Security")) {
                        // get partition list
                        val selectedIds = filter.eventTypes
                        val partitions = ArrayList<HistoryEntry>()
                        if (SessionManager.getCurrentLocation() != null) {
                            val partitionsMap = SessionManager.getCurrentLocation().partitionNameMap
                            // Partition rows are listed only when the location has more than one
                            // partition; with a single partition the section stays empty.
                            if (partitionsMap.size() > 1) {
                                for (key in 0 until partitionsMap.size()) {
                                    val `val` = partitionsMap.valueAt(key)
                                    val e = HistoryEntry(
                                        100,
                                        partitionsMap.keyAt(key).toLong(),
                                        `val`
                                    )
                                    // Rows use the partition key as timestamp; applySelection
                                    // later turns ticked keys back into Int eventTypes.
                                    if (selectedIds.contains(partitionsMap.keyAt(key))) {
                                        e.isSelected = true
                                    }
                                    partitions.add(e)
                                }
                            }
                        }
                        entry = HistoryRecord(
                            102,
                            filterName,
                            partitions,
                            1L
                        )

                        // For example, with three partitions and eventTypes [1, 2, 3], every
                        // partition is chosen, so the whole group shows as selected.
                        if (SessionManager.getCurrentLocation() != null && filter.eventTypes.size == SessionManager.getCurrentLocation().partitionNameMap.size()) {

                            entry.isExpanded = true // show all alarm partition selected

                        }
                        entry.count = filter.eventTypes.size
                        sections.add(entry)
                    }
                }

                10000L -> {

                    if (FeatureFlags.isEnabled("DoorBellSupported")) {
                        entry = HistoryRecord(
                            102, filterName,
                            ArrayList(), 10000L
                        )
                        sections.add(entry)
                    }
                }

                2L -> {

                    // shown when the video service reports cameras or a device of class 10 exists
                    var isVideoVisible: Boolean = false

                    // Video shows when the cached value for the account is a positive Int, or when
                    // the location has a class 10 device; a missing value counts as 0.
                    if (FeatureFlags.isEnabled("Video")) {
                        val ref = CommonCache.getInstance().rssiLevels?.get(SessionManager.getCommonAccountId())
                        if (((ref as Int?) ?: 0) > 0) {
                            isVideoVisible = true
                        }
                    }

                    if (isVideoVisible || SessionManager.getCurrentLocation()?.getDeviceFromDeviceClass(10) != null) {
                        entry = HistoryRecord(
                            102, filterName,
                            getCameraItems(filter.deviceIds), 2L
                        )
                        sections.add(entry)
                        // The group is shown as wholly selected only when its id is among eventIds
                        // and no single device was chosen.
                        if (filter.eventIds.contains(entry.startTime) && filter.deviceIds.isEmpty()) {
                            entry.isExpanded = true
                        }
                    }
                }

                9L -> {

                    val selectedIds = filter.eventIds
                    val items = ArrayList<HistoryEntry>()
                    // Fixed rows with ids 15 (new) and 17 (viewed); 16 has no row but is required,
                    // with 15 and 17, to expand the group.
                    val newEvents = HistoryEntry(105, 15L, filterView.context.getString(R.string.new_events))
                    if (selectedIds.contains(15L)) {
                        newEvents.isSelected = true
                    }
                    items.add(newEvents)
                    val viewedEvents = HistoryEntry(105, 17L, filterView.context.getString(R.string.viewed_events))
                    if (selectedIds.contains(17L)) {
                        viewedEvents.isSelected = true
                    }
                    items.add(viewedEvents)
                    entry = HistoryRecord(
                        102, filterName,
                        items, 9L
                    )
                    sections.add(entry)
                    // This pairs with applySelection, which writes 15, 16 and 17 back for an
                    // expanded group 9.
                    if (filter.eventIds.contains(15L) && filter.eventIds.contains(17L) && filter.eventIds.contains(16L)) {
                        entry.isExpanded = true
                    }
                }

                5L -> {

                    if (FeatureFlags.isEnabled("Automation")) {
                        entry = HistoryRecord(
                            102, filterName,
                            ArrayList(), 5L
                        )
                        sections.add(entry)
                    }
                }

                6L -> {

                    if (FeatureFlags.isEnabled("GPS")) {
                        entry = HistoryRecord(
                            102, filterName,
                            ArrayList(), 6L
                        )
                        sections.add(entry)
                    }
                }

                // Ids 8 and 4 need no feature flag; 5, 6, 3 and 10000 each do.
                8L -> {

                    entry = HistoryRecord(
                        102, filterName,
                        ArrayList(), 8L
                    )
                    sections.add(entry)
                }

                3L -> {

                    if (FeatureFlags.isEnabled("Security")) {
                        entry = HistoryRecord(
                            102, filterName,
                            ArrayList(), 3L
                        )
                        sections.add(entry)
                    }
                }

                4L -> {

                    entry = HistoryRecord(
                        102, filterName,
                        ArrayList(), 4L
                    )
                    sections.add(entry)
                }

                114L -> {

                    if (FeatureFlags.isEnabled("UnicornSupported")) {
                        val selectedIds = filter.deviceIds
                        // Ticks come from deviceIds, the same list that applySelection fills from
                        // groups 2 and 114.
                        val partitions = getUnicornDevices(selectedIds)
                        entry = HistoryRecord(
                            102,
                            filterName,
                            partitions,
                            114L
                        )
                        sections.add(entry)

                        // Same rule as the video group: expanded only when id 114 is chosen and no
                        // single device is.
                        if (filter.eventIds.contains(entry.startTime) && filter.deviceIds.isEmpty()) {

                            entry.isExpanded = true
                        }
                    }
                }
            }
        }

        // Type 103 and 104 records have no rows; applySelection skips them, so date and time never
        // pass through it.
        sections.add(
            HistoryRecord(
                103,
                filterView.getFragmentContext()!!.getString(R.string.date_and_time),
                ArrayList(),
                103L
            )
        )

        // A type 104 record that carries the filter's dates and times in its text fields.
        val entry: HistoryRecord = HistoryRecord(
            104,
            "",
            ArrayList(),
            104L
        )

        with(filter) {
            // A missing date shows as "--"; the raw times go unformatted into durationText and
            // summaryText.
            entry.startText = if (startDate.isNullOrEmpty()) "--" else startDate
            entry.endText = if (endDate.isNullOrEmpty()) "--" else endDate
            entry.durationText = startTime
            entry.summaryText = endTime

            // time entries

            entry.noteText = if (startTime.isNullOrEmpty()) "-:--" else formatTime(startTime!!)
            // A missing time shows "-:--"; otherwise formatTime drops the last colon part, so
            // "10:30:00 AM" becomes "10:30 AM".
            entry.detailText = if (endTime.isNullOrEmpty()) "-:--" else formatTime(endTime!!)
            sections.add(entry)
        }

        val emptyList = ArrayList<HistoryRecord>()

        // force select empty records
        for (s in ArrayList(sections)) {
            // The loop runs over a copy, so sections is not changed while it is being iterated.
            // Any section with no rows, date and time included, is expanded when its id is in
            // eventIds, because the rows alone could not record the choice.
            if (s.entries.size == 0 && filter.eventIds.contains(s.startTime)) {
                emptyList.add(s)
            }
        }
        for (s in emptyList) {
            s.isExpanded = true
        }

        return ArrayList(sections)//return copy
    }

    /**
     * Done of the filter screen: the filter takes the ticked groups (a group's radio button or any
     * of its rows) as its event ids, and their ticked rows as partitions, cameras and tags.
     */
    fun applySelection(groups: List<HistoryRecord>, filter: EventFilter) {
        // Every selection field is reset first, so the result depends only on the groups passed
        // in; partitionIds stays null unless some partition is ticked.
        filter.eventIds = ArrayList()
        filter.eventTypes = ArrayList()
        filter.deviceIds = ArrayList()
        filter.tags = ArrayList()
        filter.cameraIds = ArrayList()
        filter.deviceId = 0
        filter.partitionIds = null
        for (group in groups) {
            val picked = group.entries.filter { it.selected }
            // Only type 102 groups count, and only when expanded or holding at least one ticked
            // row. The check reads as id != 102 || (!isExpanded && picked.isEmpty()).
            if (group.id != 102 || !group.isExpanded && picked.isEmpty()) continue
            // Groups 300 and 301 add only tags and cameraIds; any other group adds its own id to
            // eventIds.
            when (group.startTime) {
                300L -> picked.forEach { filter.tags.add(it.name) }
                301L -> picked.forEach { filter.cameraIds.add(it.timestamp) }
                else -> filter.eventIds.add(group.startTime)
            }
            // For example, group 1 with partitions 2 and 5 ticked gives eventIds [1], eventTypes
            // [2, 5] and partitionIds [2, 5]. An expanded group 9 gives eventIds 9, 15, 16, 17.
            // For groups 2 and 114, deviceId ends as the last ticked row's id.
            when (group.startTime) {
                1L -> picked.forEach { filter.eventTypes.add(it.timestamp.toInt()) }
                2L, 114L -> picked.forEach { filter.deviceIds.add(it.timestamp); filter.deviceId = it.timestamp }
                9L -> (if (group.isExpanded) listOf(15L, 16L, 17L) else picked.map { it.timestamp }).forEach { filter.eventIds.add(it) }
            }
        }
        // The chosen partitions are what the events request sends (PartitionIds).
        if (filter.eventTypes.isNotEmpty()) filter.partitionIds = ArrayList(filter.eventTypes)
    }

    /**
     *
     * Get camera items list
     *
     * @param selectedCameraIds ids of the cameras to mark as selected
     */
    fun getCameraItems(
        selectedCameraIds: ArrayList<Long>
    ): ArrayList<HistoryEntry> {

        val cameraEntryList: ArrayList<HistoryEntry> = ArrayList()

        val location = SessionManager.getCurrentLocation()
        if (location != null) {
            // Each device matches at most one branch, since the three class ids differ. Each
            // branch has its own flag, and class 2 and 10 are also blocked by hideVideo.
            for (deviceInfo in location.deviceList) {

                if (FeatureFlags.isEnabled("GarmeTraCamera") && deviceInfo.getDeviceClassID() == 9) {
                    //GarmeTra camera supported
                    val name = deviceInfo.getDeviceName()
                    val id = deviceInfo.getDeviceID()
                    val entry: HistoryEntry =
                        HistoryEntry(105, id.toLong(), name)

                    // A device is ticked when its id is in selectedCameraIds.
                    if (selectedCameraIds.contains(deviceInfo.deviceID)) entry.isSelected = true
                    cameraEntryList.add(entry)
                } else if (FeatureFlags.isEnabled("Video") && deviceInfo.getDeviceClassID() == 2 && !hideVideo) {

                    //video module supported
                    val name = deviceInfo.getDeviceName()
                    val id = deviceInfo.getDeviceID()
                    val entry: HistoryEntry =
                        HistoryEntry(105, id.toLong(), name)
                    if (selectedCameraIds.contains(deviceInfo.deviceID)) entry.isSelected = true
                    cameraEntryList.add(entry)
                } else if (FeatureFlags.isEnabled("MotionViewerServiceEnabled") && deviceInfo.getDeviceClassID() == 10
                    && !hideVideo
                ) {
                    //motion viewer supported
                    val name = deviceInfo.getDeviceName()
                    val id = deviceInfo.getDeviceID()
                    val entry: HistoryEntry =
                        HistoryEntry(105, id.toLong(), name)
                    if (selectedCameraIds.contains(deviceInfo.deviceID)) entry.isSelected = true
                    cameraEntryList.add(entry)
                }
            }
        }
        return cameraEntryList

    }

    companion object {

        @JvmStatic
        fun formatTime(time: String): String {
            // components keeps any suffix after the last space; subComponents is split on colons,
            // and all but its last part are joined back together.
            val components = time.split(" ")

            val subComponents = time.split(":")
            var formatedTime = ""

            // Example: "10:30:00 AM" gives parts "10", "30", "00 AM"; the loop builds "10:30:",
            // and the trailing colon is then cut. The input needs at least one colon, or the
            // substring call throws.
            for (s in subComponents.subList(0, subComponents.size - 1)) {
                formatedTime = "$formatedTime$s:"
            }
            formatedTime = formatedTime.substring(0, formatedTime.length - 1)
            // The last space-separated word is added back, so "10:30" becomes "10:30 AM".
            if (components.size > 1) formatedTime = "$formatedTime " + components[components.size - 1]
            return formatedTime
        }

        /**
         * Unicorn devices of the current location.
         *
         * @param selectedCameraIds ids of the devices to mark as selected
         */
        @JvmStatic
        fun getUnicornDevices(selectedCameraIds: ArrayList<Long>): ArrayList<HistoryEntry> {
            val cameraEntryList = ArrayList<HistoryEntry>()
            val location = SessionManager.getCurrentLocation()
            if (location != null) {
                for (deviceInfo in location.getDeviceList()) {
                    // Only class 12 devices are listed, and only when UnicornSupported is on;
                    // otherwise the list is empty. The group 301 section and the 114 branch both
                    // call this.
                    if (FeatureFlags.isEnabled("UnicornSupported") && deviceInfo.getDeviceClassID() == 12) {
                        val name = deviceInfo.getDeviceName()
                        val id = deviceInfo.getDeviceID()
                        val entry: HistoryEntry =
                            HistoryEntry(105, id.toLong(), name)

                        if (selectedCameraIds.contains(deviceInfo.getDeviceID())) entry.isSelected =
                            true
                        cameraEntryList.add(entry)
                    }
                }
            }
            return cameraEntryList
        }
    }
}
