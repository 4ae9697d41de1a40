/*
 * Shows a list of locations for a settings screen and fills it once, on the first view creation
 * that finds the list empty. In that case it opens a loading dialog and sends an event list
 * request with locationSelectionManager as the callback. It also registers the manager for
 * location status updates. It then adds rows straight away from the session's cached locations.
 * The manager reports back through onPartitionsChanged and onListUpdated, which redraw the
 * adapter; onListUpdated also closes the dialog. The Fragment lifecycle runs onAttach, onCreate,
 * then onCreateView, and each step uses a field that the step before it set.
 */
package com.caldeto.tc2.settings.view

import locationselect.LocationSelectionSettingAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.SubscriptionManager
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.view.BaseFragment
import app.databinding.LocationListBinding
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import app.home.callbacks.HomeDataManager
import app.locations.EventListRequest
import app.locations.EventRecordInfo
import app.location.sync.LocationPartitionCallback
import app.locationstatus.LocationStatusManager
import logging.Logger2
import session.SessionManager

class LocationSelectionSettingFragment() : BaseFragment(),
    LocationPartitionCallback.PartitionListener {
    lateinit var recyclerView: TCRecyclerView
    /**
     * Backing list for the rows, passed to both the manager and the adapter. onCreateView only
     * requests and fills rows while this list is empty, so a view that is recreated after rows
     * exist skips the request.
     */
    val locations = ArrayList<EventRecordInfo>()
    lateinit var adapter: LocationSelectionSettingAdapter
    lateinit var locationSelectionManager: LocationPartitionCallback
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets mContext before onCreate runs, because onCreate needs it to build the manager.
        this.mContext = this.requireContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationSelectionManager = LocationPartitionCallback(this, this.mContext, locations)
    }

    override fun onPartitionsChanged() {
        Logger2.debug("i", "onLocationListUpdated")
        // Uses adapter, which onCreateView assigns, so this callback depends on the view having
        // been created first.
        adapter.notifyDataSetChanged()
    }

    override fun onListUpdated() {
        Logger2.debug("i", "onLocationDataFetched")
        // Closes the progress dialog that onCreateView opens when the list starts empty.
        dismissProgressDialog()
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindingFeed: LocationListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_location_selection_setting, container, false
        )
        bindingFeed.lifecycleOwner = this

        adapter = LocationSelectionSettingAdapter(locations, (requireActivity()).application, mContext, this)
        adapter.initialize()
        val view = bindingFeed.root
        recyclerView = view.findViewById(R.id.location_recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView.setAdapter(adapter)
        if (locations.isEmpty()) showLoading3()

        if (locations.isEmpty()) {
            val apiSO: HomeDataManager = HomeDataManager.getInstance()

            val eventListRequest = EventListRequest()
            // The manager is both the request callback and a location status listener, so it
            // receives the request's result and any later status changes.
            SubscriptionManager.INSTANCE.makeRequest(eventListRequest, apiSO, locationSelectionManager)
            LocationStatusManager.getInstance().addLocationListener(locationSelectionManager)
            val cachedLocations = SessionManager.getLocations()
            if (cachedLocations != null) {
                val managerContext = locationSelectionManager.context
                // The contents of this set are never read here; a non-null set only decides
                // whether the per-location counts are copied.
                val availableLocations = PreferenceHelper.getStringSet(managerContext, "availableLocations")
                val locationsPreferencesCount = locationSelectionManager.locationsPreferencesCount
                if (availableLocations != null) {
                    val size = cachedLocations.size()
                    for (index in 0 until size) {
                        val keyAt = cachedLocations.keyAt(index)
                        // Each count is stored under the decimal text of its location key. For
                        // example, key 42 reads the int preference "42". The filled map then goes
                        // to getSortedLocations.
                        locationsPreferencesCount.put(keyAt, PreferenceHelper.getInt(managerContext, "" + keyAt))
                    }
                }
                val sortedLocations: ArrayList<Location> =
                    SessionManager.getSortedLocations(managerContext, locationsPreferencesCount)
                // Only locations whose device of class 1 has BLE mode enabled are listed
                for (location in sortedLocations) {
                    if (location.getDeviceFromDeviceClass(1) != null) {
                        // The null check just above is what lets the !! pass here, provided the
                        // lookup returns the same device on both calls.
                        val deviceFromDeviceClass = location.getDeviceFromDeviceClass(1)!!
                        val deviceFlags = deviceFromDeviceClass.deviceFlags
                        if (deviceFlags != null && deviceFlags.isEnableBLEMode) {
                            val recordInfo = EventRecordInfo()
                            recordInfo.locationName = location.locationName
                            // photoUrl keeps its default value when the location has no photo.
                            if (location.photoURL != null) {
                                recordInfo.photoUrl = location.photoURL
                            }
                            recordInfo.locationId = location.locationID
                            // Every cached row gets the same icon, whatever the location's state.
                            recordInfo.iconRes = R.drawable.ic_location_multi_arm_state
                            locationSelectionManager.locations.add(recordInfo)
                        }
                    }
                }
            }
            // Runs even when the loop added no rows, so the listener is told once after the cache
            // pass.
            locationSelectionManager.listener.onPartitionsChanged()
        }
        return view
    }

    /** Shows the loading progress dialog until the location list arrives. */
    private fun showLoading3() = showLoading()

}

/** Readies the location rows: shows the entries the list holds so far. */
private fun LocationSelectionSettingAdapter.initialize() {
    notifyDataSetChanged()
}
