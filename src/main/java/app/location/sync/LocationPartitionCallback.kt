package app.location.sync

import android.content.Context
import android.util.LongSparseArray
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.event.ModeKey
import app.listener.ItemListener
import app.locations.EventListResponse
import app.locations.EventRecordInfo
import app.locationstatus.LocationStatusManager
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.northstar.connect.R
import kotlin.math.abs
import session.SessionManager

class LocationPartitionCallback(
    val listener: PartitionListener,
    val context: Context?,
    private val locationSelectionList: ArrayList<EventRecordInfo>
) : SubscriptionCallback, ItemListener {
    private val pendingIdMap = LongSparseArray<Int>()

    /** Per location id, the use count kept in the preferences; the list is sorted by it. */
    val locationsPreferencesCount = HashMap<Long, Int>()

    /** The rows of the location list, as the settings screen fills them. */
    val locations: ArrayList<EventRecordInfo>
        get() = locationSelectionList

    override fun onSubscribed(subscriptionId: Int) {

    }

    override fun onError2(subscriptionId: Int, exception: Exception?): Boolean {
        return false
    }

    override fun onApiFailed(subscriptionId: Int, apiFailedException: ApiFailedException?) {

    }

    override fun setItemsById(modeValueMap: LongSparseArray<ModeKey>?) {

    }

    override fun addItem(item: ModeKey?) {

    }

    override fun onCompleted(response: BaseResponseModel?) {
        // Ids are matched by absolute value, so recordId -7 matches group id 7; only the first
        // matching entry is updated per summary.
        if (response != null && response.getApiKey() == 108) {
            val model = response as EventListResponse
            val list = model.list
            for (locationSummary in list) {
                for (data in locationSelectionList) {
                    if (abs(data.recordId) == abs(locationSummary.getGroupId())) {
                        // !! throws NullPointerException when a matched summary has no partition
                        // list; an empty list leaves the icon below unchanged.
                        val partitionList = locationSummary.getPartitions()!!

                        // for case where only one partition at this location
                        val onePartition = partitionList.size == 1

                        // active means away, stay or night
                        var partitionActive = false
                        if (onePartition) {
                            partitionActive =
                                SessionManager.isArmedAway(partitionList.get(0).armingState) ||
                                        SessionManager.isArmedStay(partitionList.get(0).armingState) ||
                                        SessionManager.isArmedNight(partitionList.get(0).armingState)
                            if (!partitionActive) {
                                data.timeFormat = context!!.getString(R.string.empty)
                                data.setActive(true)
                            }
                        } else {
                            // Each partition before the first armed one sets the empty text and
                            // active flag again; the loop stops at the first armed partition. For
                            // [disarmed, armed away], the first pass sets active and the second
                            // breaks.
                            for (model in partitionList) {
                                val active =
                                    SessionManager.isArmedAway(model.armingState) ||
                                            SessionManager.isArmedStay(model.armingState) ||
                                            SessionManager.isArmedNight(model.armingState)
                                if (active) {
                                    partitionActive = true
                                    break
                                }
                                data.timeFormat = context!!.getString(R.string.empty)
                                data.setActive(true)
                            }
                        }

                        // Runs after either branch, so an armed partition overrides the active
                        // flag and text set above.
                        if (partitionActive) {
                            // an armed partition shows the disarm security message instead
                            data.setActive(false)
                            data.timeFormat = context!!.getString(R.string.msg_disarm_security)
                        }

                        val cachedStatus = LocationStatusManager.getInstance().cachedStatus
                        // A disconnected cached status of this location forces 1000 for the
                        // icon; otherwise partition 0's state is used even when partitions differ.
                        val modeStatus =
                            if (cachedStatus != null && cachedStatus.lastTime == locationSummary.getGroupId() && !cachedStatus.isConnected) 1000 else (partitionList.firstOrNull() ?: break).armingState

                        val stateIconRes =
                            SessionManager.getStateIcon(modeStatus, true)
                        data.setCount(stateIconRes)
                        break
                    }
                }
            }

            // notify the listener so the list can refresh
            listener.onListUpdated()
        }
    }

    interface PartitionListener {
        fun onListUpdated()

        fun onPartitionsChanged()
    }
}
