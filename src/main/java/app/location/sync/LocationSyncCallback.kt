/*
 * Fills the location rows' sync state and arming state from location status data and tells
 * `SyncListener` to refresh. `setItemsById` copies each row's sync result from
 * `LocationStatusManager`'s `locationStatuses` into `dateFormat`, `showHidden`, `showLocked`,
 * `apiKey` (a color) and `lastEventId` (a drawable). `onCompleted` handles api key 108 only: it
 * matches each location summary to a row by absolute id, then sets `endDateTime` text and an
 * arming icon through `setMaxRecords`. The subscription callbacks other than `onCompleted` do
 * nothing.
 */
package app.location.sync

import android.content.Context
import android.util.LongSparseArray
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.event.ModeKey
import app.listener.ItemListener
import app.locations.EventFilterSettings
import app.locations.EventListResponse
import app.locationstatus.LocationStatusManager
import compat.ColorResources
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.utils.AppUtils
import com.northstar.connect.R
import kotlin.math.abs
import session.SessionManager

class LocationSyncCallback(
    val listener: LocationSyncCallback.SyncListener,
    val context: Context?,
    val locationSelectionList: ArrayList<EventFilterSettings>
) : SubscriptionCallback, ItemListener {

    private var locations: ArrayList<Location>? = null

    /** Saved places (Manage locations' order) by location id, for sorting. */
    val pendingIdMap = LongSparseArray<Int>()

    /** The locations in display order. */
    var mLocationsSorted: ArrayList<Location> = ArrayList()

    override fun onSubscribed(subscriptionId: Int) {

    }

    /**
     * Returns false for every error.
     */
    override fun onError2(subscriptionId: Int, exception: Exception?): Boolean {
        return false
    }

    override fun onApiFailed(subscriptionId: Int, apiFailedException: ApiFailedException?) {

    }

    /**
     * The map's contents are not read; it only has to be non-null for the rows to be refreshed.
     * The listener is notified in both cases.
     */
    override fun setItemsById(modeValueMap: LongSparseArray<ModeKey>?) {
        if (modeValueMap != null) {
            // refresh the sync status of every location
            for (data in locationSelectionList) {
                updateLocationStatus(data)
            }
        }

        // notify the listener so the list can refresh
        listener.onListUpdated()
    }

    /**
     * Rows are skipped when the location has no status or the user is a regular user. A `modeId`
     * of -1 marks failure, 1 syncing and 0 synced. Any other value leaves the row unchanged. For
     * example, `modeId` 1 gives the syncing text, `showLocked` true, a 40% black color and the
     * syncing icon.
     */
    fun updateLocationStatus(model: EventFilterSettings) {
        val locationStatusMap =
            LocationStatusManager.getInstance().locationStatuses

        if (locationStatusMap.get(
                model.recordId
            ) != null && !AppUtils.isRegularUser()
        ) {
            val modeStatus = locationStatusMap.get(
                model.recordId
            ).modeId
            when (modeStatus) {
                -1 -> {
                    model.dateFormat = context!!.getString(R.string.sync_unsuccessful)
                    model.showHidden = true
                    model.showLocked = false
                    model.apiKey = ColorResources.Compat.getColor(
                        context,
                        R.color.disarm_red
                    ) //red
                    model.lastEventId = R.drawable.ic_sync_failed
                }
                1 -> {
                    model.dateFormat = context!!.getString(R.string.syncing)
                    model.showHidden = true
                    model.showLocked = true
                    model.apiKey =
                        ColorResources.Compat.getColor(
                            context,
                            R.color.black_40_opacity
                        )
                    model.lastEventId = R.drawable.ic_syncing
                }
                0 -> {
                    model.dateFormat = context!!.getString(R.string.synced)
                    model.showHidden = true
                    model.showLocked = false
                    model.apiKey = ColorResources.Compat.getColor(
                        context,
                        R.color.arm_green
                    )
                    model.lastEventId = R.drawable.ic_sync_success
                }
            }
        }
    }

    override fun addItem(value: ModeKey) {

    }

    /**
     * Other responses and keys are ignored. Each summary updates at most the first row whose
     * absolute id matches, so ids -5 and 5 match each other.
     */
    override fun onCompleted(response: BaseResponseModel?) {
        if (response != null && response.getApiKey() == 108) {
            val model = response as EventListResponse
            val list = model.list
            for (locationSummary in list) {
                for (data in locationSelectionList) {
                    if (abs(data.recordId) == abs(locationSummary.getGroupId())) {
                        val partitionList = locationSummary.getPartitions()
                        if (partitionList != null) {
                            // for case where only one partition at this location
                            val onePartition = partitionList.size == 1

                            var locationMode: Int? = null
                            if (!onePartition) {
                                // stays 1 while all partitions share the same arming state
                                var locationStatus = 1
                                // Compares neighbouring partitions. For states [2, 2, 3], the
                                // mismatch at j = 2 sets `locationStatus` to 0.
                                for (j in 1 until partitionList.size) {
                                    if (partitionList.get(j).armingState != partitionList.get(j - 1).armingState) {
                                        locationStatus = 0
                                        break
                                    }
                                }

                                val modeStatus =
                                    LocationStatusManager.getInstance().cachedStatus
                                // if dc not connected for this location, do not check modes
                                // and set offline
                                if (modeStatus != null && modeStatus.lastTime == locationSummary.getGroupId() && !modeStatus.isConnected) {
                                    locationMode = 1000
                                    data.endDateTime = context!!.getString(R.string.communication_failure)
                                } else if (locationStatus == 0) {
                                    // mixed partition mode
                                    data.endDateTime =
                                        context!!.getString(R.string.msg_access_location_to)
                                    // Leaves the row loop, so a row with mixed states gets its
                                    // text but keeps its previous icon.
                                    break
                                }
                            }

                            // Reached for a single partition, or for several partitions sharing
                            // one state while connected; an empty list has no state to show, so
                            // the matched entry stays unchanged.
                            if (locationMode == null) {
                                if (partitionList.isEmpty()) break
                                val stateId = SessionManager.getStateStringRes(
                                    partitionList.get(
                                        0
                                    ).armingState
                                )
                                data.endDateTime = context!!.getString(stateId)
                                // Partition 0 supplies both the state text and the icon state.
                                locationMode = partitionList.get(0).armingState
                            }

                            //update location arming state icon
                            val stateIconRes =
                                SessionManager.getStateIcon(locationMode, true)
                            data.setMaxRecords(stateIconRes)
                        }
                        // Ends the search after the first matching row, including when it has no
                        // partition list.
                        break
                    }
                }
            }

            // notify the listener so the list can refresh
            listener.onListUpdated()
        }
    }

    interface SyncListener {
        fun onListUpdated()
    }
}
