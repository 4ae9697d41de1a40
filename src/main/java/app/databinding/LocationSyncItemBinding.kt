/*
 * Binds one row of the location selection list and handles its two tap targets. setViewModel sets
 * bit 0x1 and setFragment sets 0x2, while invalidateAll sets 0x4. executeBindings redraws the
 * views for bits 0x1 or 0x4 and attaches the listeners only for 0x4. A tap on the row switches the
 * selected location and re-subscribes to live updates through SignalRJobIntentService. A tap on
 * the sync button sends one sync request and marks the location as syncing in
 * LocationStatusManager.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.JobIntentService
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.api2.SubscriptionManager
import app.adapters.BindingAdapters
import app.camera2.CamerasManager
import signalr.SignalRClient
import app.locationstatus.LocationStatusManager
import app.locationselection.LocationSelectionFragment
import logging.Logger2
import location.LocationManager2
import session.SessionManager
import com.caldeto.tc2.core.utils.UIUtils
import app.view2.IndexClickListener
import viewmodel2.LocationSelectionItemViewModel
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService

class LocationSyncItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : DeviceItemBinding(component, view, bindings[4] as TCTextView, bindings[2] as ImageView, bindings[1] as ImageView,
    bindings[3] as TCTextView, bindings[7] as ImageView, bindings[6] as TCTextView, bindings[8] as View,
    bindings[5] as TCTextView), IndexClickListener.IndexClickCallback {
    /**
     * Starts with every bit set until invalidateAll in the init block sets it to 0x4.
     */
    var mDirtyFlags: Long = -1L
    val mRootLayout: RelativeLayout
    /**
     * Index 2 routes taps on the sync button to the sync branch of onItemClick, and index 1 routes
     * taps on the row to the switch branch.
     */
    val syncClickListener: IndexClickListener
    val rowClickListener: IndexClickListener

    /**
     * mapBindings fills nine slots. sViewsWithIds places the row separator at 8, and slot 0 is the
     * root RelativeLayout.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    init {
        headerText.tag = null
        iconImage.tag = null
        locationImage.tag = null
        titleText.tag = null
        syncButton.tag = null
        mRootLayout = bindings[0] as RelativeLayout
        mRootLayout.tag = null
        lastSyncText.tag = null
        syncStatusText.tag = null
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(com.northstar.connect.R.id.dataBinding, this)
        syncClickListener = IndexClickListener(this, 2)
        rowClickListener = IndexClickListener(this, 1)
        invalidateAll()
    }

    override fun setFragment(fragment: LocationSelectionFragment?) {
        mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // The fragment is read only by onItemClick, so bit 0x2 by itself redraws no view.
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setViewModel(viewModel: LocationSelectionItemViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onItemClick(index: Int) {
        val fragment1 = mFragment
        val viewModel1 = mViewModel
        if (index==1) {
            // Switch to the clicked location
            if ((fragment1 != null) && (viewModel1 != null)) {
                val newId = viewModel1.dataSource.recordId
                val oldId = SessionManager.getSelectedLocationId()
                // Tapping the location that is already selected does nothing.
                if (oldId != newId) {
                    // Clears the camera service levels, the subscriptions and the SignalR retry
                    // count before the new id is used. The order of these steps makes the
                    // re-subscribe below start from a clean state.
                    CamerasManager.serviceLevelInfoList = null
                    SessionManager.setSelectedLocationId(newId)
                    SubscriptionManager.clearSubscriptionMap()
                    SignalRClient.retryCount = 0
                    val context = fragment1.mContext
                    val intent = Intent(context, SignalRJobIntentService::class.java)
                    intent.setAction("SignalRService.Subscribe")
                    // Passes the old id so the service can tell which location the switch comes
                    // from.
                    intent.putExtra("previouslocationid", oldId)
                    try {
                        SignalRJobIntentService.enqueueWork(context, intent)
                    } catch (e: SecurityException) {
                        Logger2.error("com.caldeto.tc2.network.signalr.service.SignalRJobIntentService", e.message)
                    }
                    // The fragment's listener must be a DashboardActivity, or this cast throws.
                    val activity = fragment1.listener as DashboardActivity
                    activity.hideLocationSelection(true)
                    activity.resetSession()
                }
            }
        } else if (index==2) {
            // Request a sync of the clicked location
            if ((fragment1 != null) && (viewModel1 != null)) {
                val locationId = viewModel1.dataSource.recordId
                val locationInfo = LocationStatusManager.getInstance()
                val request = SyncLocationInfoRequest(locationId)
                val statusMap = locationInfo.locationStatuses
                val status = statusMap.get(locationId)
                // Nothing is sent when no status is known for the location, or when modeId is
                // already 1. Setting modeId to 1 below makes repeated taps send only one request.
                if (status != null && status.modeId != 1) {
                    SubscriptionManager.makeRequest(request, LocationManager2.getInstance(), locationInfo)
                    status.modeId = 1
                    statusMap.put(locationId, status)
                    for (listener in locationInfo.selectedLocationListeners) {
                        if (statusMap.get(locationId) != null) {
                            // Each listener gets the whole status map, so it can update the row of
                            // this location.
                            listener.setItemsById(statusMap)
                        }
                    }
                    // Only the selected location also notifies the status listeners.
                    if (locationId == SessionManager.getSelectedLocationId()) {
                        locationInfo.notifyLocationStatusListeners()
                    }
                    locationInfo.syncPending = true
                }
            }
        }
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so bits set by a concurrent setter wait for
        // the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = mViewModel

        val dirtyFlags2 = 0x5L and dirtyFlags
        val isSyncing: Boolean
        val iconRes: Int
        val title: String?
        val syncIconRes: Int
        val imageName: String?
        val isTitleEnabled: Boolean
        val isSyncVisible: Boolean
        val syncStatus: String?
        val header: String?
        val lastSyncTime: String?
        val syncStatusColor: Int
        // A dirty pass without a view model takes the defaults below: the icon becomes INVISIBLE,
        // the sync button becomes GONE, the texts are cleared and the status color becomes 0,
        // which is transparent.
        if (dirtyFlags2 != 0L && viewModel != null) {
            val data = viewModel.dataSource
            isSyncing = data.isSyncing
            iconRes = data.iconRes
            title = data.title
            syncIconRes = data.syncIconRes
            imageName = data.imageName
            isTitleEnabled = data.isTitleEnabled
            isSyncVisible = data.isSyncVisible
            syncStatus = data.syncStatus
            header = data.header
            lastSyncTime = data.lastSyncTime
            syncStatusColor = data.syncStatusColor
        } else {
            title = null
            syncStatusColor = 0
            isSyncing = false
            iconRes = 0
            syncIconRes = 0
            isTitleEnabled = false
            isSyncVisible = false
            header = null
            lastSyncTime = null
            imageName = null
            syncStatus = null
        }

        if (dirtyFlags2 != 0L) {
            BindingAdapters.setText(headerText, header)
            if (iconRes != 0) {
                iconImage.visibility = View.VISIBLE
                iconImage.setImageResource(iconRes)
            } else {
                iconImage.visibility = View.INVISIBLE
            }
            UIUtils.loadImage(locationImage, imageName)
            titleText.isEnabled = isTitleEnabled
            BindingAdapters.setText(titleText, title)
            // -1 keeps the image the sync button already shows.
            if (syncIconRes != -1) {
                syncButton.setImageResource(syncIconRes)
            }
            // Compares the status to the localized "synced" text, ignoring case. Example: "Synced"
            // matches "synced", so the button is disabled and drawn at 0.7 opacity.
            val isSynced = syncButton.context.getString(com.northstar.connect.R.string.synced)
                .equals(syncStatus, ignoreCase = true)
            syncButton.isEnabled = !isSynced
            syncButton.alpha = if (isSynced) 0.7f else 1.0f
            if (isSyncVisible) {
                syncButton.visibility = View.VISIBLE
                // A syncing row starts the rotation again on each pass. Once the row stops
                // syncing, any running animation is cancelled.
                if (isSyncing) {
                    syncButton.startAnimation(AnimationUtils.loadAnimation(syncButton.context,
                        com.northstar.connect.R.anim.rotate_anti_clockwise))
                } else if (syncButton.animation != null) {
                    syncButton.animation.cancel()
                }
            } else {
                syncButton.visibility = View.GONE
            }
            BindingAdapters.setText(lastSyncText, lastSyncTime)
            BindingAdapters.setText(syncStatusText, syncStatus)
            // Applied as a color value, not as a resource id.
            syncStatusText.setTextColor(syncStatusColor)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listeners never change, so they are attached only on the full refresh.
            syncButton.setOnClickListener(syncClickListener)
            mRootLayout.setOnClickListener(rowClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun w2(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(com.northstar.connect.R.id.row_separator_view, 8)
        }
    }
}
