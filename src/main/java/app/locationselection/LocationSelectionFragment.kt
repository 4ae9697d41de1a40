/*
 * Hosts the location picker. It builds the list of locations from session data, shows it through
 * LocationSelectionAdapter, and filters it as the user types. onAttach stores the context, which
 * onCreate then uses to build the LocationSyncCallback and the presenter. onCreateView builds the
 * adapter over locations; if that list is empty, it requests data, registers for status updates
 * and fills the manager's selection list, with the current location first as a header row and the
 * others after it. onDestroy undoes the status registration.
 */
package app.locationselection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.SubscriptionManager
import app.camera.CameraPresenter
import app.home.callbacks.HomeDataManager
import app.location.sync.LocationSyncCallback
import app.locations.EventListRequest
import app.locationstatus.LocationStatusManager
import session.SessionManager
import app.view.BaseView
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.view.BaseFragment
import app.databinding.BaseSetupStep
import com.caldeto.tc2.genericlist.TCRecyclerView
import app.locations.EventFilterSettings
import com.northstar.connect.R

class LocationSelectionFragment : BaseFragment(), SearchView.OnQueryTextListener, LocationSyncCallback.SyncListener, SearchView.OnCloseListener {

    var listener: LocationCallback? = null

    /**
     * Backing list handed to both LocationSyncCallback and the adapter; the adapter keeps a
     * reference to it, not a copy.
     */
    val locations = arrayListOf<EventFilterSettings>()

    private lateinit var locationManager: LocationSyncCallback
    private lateinit var presenter: CameraPresenter
    /**
     * Set in onAttach, which runs before onCreate, so it is ready when onCreate and onCreateView
     * use it.
     */
    lateinit var mContext: Context
    private lateinit var adapter: LocationSelectionAdapter
    private lateinit var searchView: SearchView
    private lateinit var recyclerView: TCRecyclerView

    interface LocationCallback {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initFragment()
        locationManager = LocationSyncCallback(this, mContext, locations)
        presenter = CameraPresenter(1)
        (presenter).attachView(this)
    }

    private fun initFragment() = initBaseFragment()

    override fun getPresenter(): BaseView {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val baseLayoutBinding: BaseSetupStep = DataBindingUtil.inflate(inflater, R.layout.select_location_fragment, container, false)
        baseLayoutBinding.setFragment(this)
        // activity!! requires the fragment to be attached. setHasStableIds must be called before
        // the adapter is attached, which is why it comes before setAdapter.
        adapter = LocationSelectionAdapter(locations, activity!!.application, mContext, this)
        adapter.setHasStableIds(true)

        val root = baseLayoutBinding.root
        searchView = root.findViewById(R.id.location_search_view)
        searchView.setOnCloseListener(this)
        recyclerView = root.findViewById(R.id.location_recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView.setAdapter(adapter)

        // Data is loaded only when the list is empty, so recreating the view with data already
        // present skips the request and the listener registration.
        if (locations.isEmpty()) {
            // Request location data from the server
            SubscriptionManager.makeRequest(EventListRequest(), HomeDataManager.getInstance(), locationManager)

            // Register the manager for location status updates
            LocationStatusManager.getInstance().addLocationListener(locationManager)

            // Load the location names from the session manager
            val lLocations = SessionManager.getLocations()
            if (lLocations != null) {
                val context = locationManager.context!!
                val availableLocationIds = PreferenceHelper.getStringSet(context, "availableLocations")
                // Names go into pendingIdMap only when the availableLocations set exists; the
                // sorted list below is built either way.
                if (availableLocationIds != null) {
                    for (i in 0 until lLocations.size()) {
                        val locationId = lLocations.keyAt(i)
                        // Places are saved under the location id converted to a string.
                        val locationName = PreferenceHelper.getInteger(context, "" + locationId)
                        locationManager.pendingIdMap.put(locationId, locationName)
                    }
                }
                locationManager.mLocationsSorted = SessionManager.getSortedLocations(context, locationManager.pendingIdMap)
                val currentLocation = SessionManager.getSelectedLocation()
                // Rows are appended to the manager's selection list, not directly to locations.
                val options: MutableList<EventFilterSettings> = locationManager.locationSelectionList
                if (currentLocation != null) {
                    val eventSettings = EventFilterSettings()
                    eventSettings.startDateTime = currentLocation.getLocationName()
                    // true makes the adapter draw this row with the selected header layout, and
                    // adding it before the loop puts it first.
                    eventSettings.isSortAscending = true
                    if (currentLocation.getPhotoURL() != null) {
                        val locationImage = currentLocation.getPhotoURL()
                        eventSettings.filterClass = locationImage
                    }
                    val monitoringType = currentLocation.getLocationModuleFlags().getMonitoringType()
                    var monitoringName = ""
                    // Types 0 and 1 get a label; any other type keeps the empty string.
                    monitoringName = when (monitoringType) {
                        0 -> {
                            context.getString(R.string.msg_self_monitored)
                        }
                        1 -> {
                            context.getString(R.string.msg_pro_monitored)
                        }
                        else -> monitoringName
                    }
                    eventSettings.partitionIds = monitoringName
                    eventSettings.recordId = currentLocation.getLocationID()
                    eventSettings.maxRecords = R.drawable.ic_location_multi_arm_state
                    locationManager.updateLocationStatus(eventSettings)
                    options.add(eventSettings)
                }
                for (aLocation: Location in locationManager.mLocationsSorted) {
                    // Skips the selected location, which is already the header row, so it is not
                    // listed twice.
                    if (aLocation.getLocationID() == SessionManager.getSelectedLocationId()) continue
                    val item = EventFilterSettings()
                    item.startDateTime = aLocation.getLocationName()
                    item.isSortAscending = false
                    if (aLocation.getPhotoURL() != null) {
                        val locationImage = aLocation.getPhotoURL()
                        item.filterClass = locationImage
                    }
                    val monitoringType = aLocation.getLocationModuleFlags().getMonitoringType()
                    var monitoringName: String
                    when (monitoringType) {
                        0 -> {
                            monitoringName = context.getString(R.string.msg_self_monitored)
                            item.partitionIds = monitoringName
                        }
                        1 -> {
                            monitoringName = context.getString(R.string.msg_pro_monitored)
                            item.partitionIds = monitoringName
                        }
                        else -> item.partitionIds = ""
                    }
                    item.recordId = aLocation.getLocationID()
                    item.maxRecords = R.drawable.ic_location_multi_arm_state
                    locationManager.updateLocationStatus(item)
                    options.add(item)
                }
            }
            locationManager.listener.onListUpdated()
        }
        // The search bar is shown for seven or more locations. The check runs once per view
        // creation, so rows added later by the sync callback do not change its visibility until
        // the view is rebuilt.
        if (locations.size >= 7) {
            // search view
            setViewVisibility(searchView, View.VISIBLE)
            // Expanding the SearchView gives it focus and can raise the keyboard; clearFocus keeps
            // the bar open without it.
            searchView.isIconified = false
            searchView.clearFocus()
        } else {
            // Hide search bar
            setViewVisibility(searchView, View.GONE)
        }
        baseLayoutBinding.searchView.setOnQueryTextListener(this)
        return root
    }

    override fun onDestroy() {
        // Undoes the addLocationListener registration made in onCreateView.
        LocationStatusManager.getInstance().removeLocationListener(locationManager)
        super.onDestroy()
    }

    /**
     * Returning false lets SearchView run its default close behaviour, clearing the query and
     * collapsing.
     */
    override fun onClose(): Boolean {
        // nothing
        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Each keystroke starts an asynchronous filter, and an empty query restores the full list.
        adapter.filter.filter(query)
        return true
    }

    /**
     * Returning false lets SearchView apply its default submit action; filtering has already
     * happened on each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        // nothing
        return false
    }

    /**
     * adapter is assigned in onCreateView, so this callback must not arrive before the view
     * exists.
     */
    override fun onListUpdated() {
        adapter.notifyDataSetChanged()
    }
}
