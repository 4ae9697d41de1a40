/*
 * Drives the notification setup step: onCreateView counts two pending loads, sends two requests
 * with this fragment as callback, and builds the list and save button. A response with apiKey 114
 * supplies the event types to offer, which are filtered and shown through NotificationAdapter;
 * checkbox changes reach NotificationCheckListener, which updates the save button. A response with
 * apiKey 117 yields the smallest notification list id, kept in savedNotificationValue, and apiKey
 * 115 moves to the next step. Each callback first lowers the pending count for 114 and 117 and
 * touches views only while visible, so onResume can show the loading dialog again while loads are
 * outstanding.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiclient.RequestListener
import app.api2.SubscriptionManager
import app.api.error.ApiFailedException
import base.BaseFragment2
import app.camera.callbacks.CameraRequestHandler
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import event.EventType
import com.caldeto.tc2.video.garmetra.enrollment.data.model.response.GetEventMetaDataResponse
import com.caldeto.tc2.video.garmetra.enrollment.data.model.response.GetNotificationListResponse
import event.NotificationList
import com.northstar.connect.R
import enrollment.EnrollmentCache
import features.FeatureFlags
import java.util.ArrayList
import logging.Logger2
import app.partition.PartitionSyncManager
import camera2.SetupNotificationPresenter
import requests2.StatusRequestModel
import requests2.ConfigRequestModel

class SetupNotificationFragment : BaseFragment2(), GarmetraWifiListView {

    /**
     * Set only when a 114 response arrives and reading it earlier throws, so the checkbox listener
     * relies on the adapter being created after this assignment.
     */
    lateinit var notificationList: ArrayList<EventType>
    lateinit var notificationRecyclerView: RecyclerView
    lateinit var saveButton: Button
    /**
     * Smallest notification list id from the 117 response; it stays 0 until then, or when that
     * response has no entries, and 0 keeps the save button disabled.
     */
    var savedNotificationValue = 0

    lateinit var notificationPresenter: SetupNotificationPresenter

    /**
     * Number of outstanding loads; set to 2 in onCreateView and lowered only by onLoadFinished.
     */
    private var pendingLoads = 0

    /**
     * Only apiKeys 114 and 117 count as loads, so the 115 result and other keys leave the counter
     * alone; the guard stops it below zero, so a third 114 callback after two finished loads
     * leaves it at 0.
     */
    private fun onLoadFinished(requestType: Int?) {
        if ((requestType == 114 || requestType == 117) && pendingLoads > 0) {
            pendingLoads--
        }
    }

    override fun onRequestFailed(requestType: Int, exception: Exception?): Boolean {
        // Counted before the visibility check, so a load that fails while the fragment is hidden
        // is not treated as pending when it resumes.
        onLoadFinished(requestType)
        if (isVisible) {
            dismissProgressDialog()
        }
        // The return value is left to the base class.
        return super.onRequestFailed(requestType, exception)
    }

    override fun onResume() {
        super.onResume()
        // Shown on resume while a load request is pending. Each completion or failure callback
        // dismisses it while the fragment is visible.
        if (pendingLoads > 0) {
            showProgressDialog(getString(R.string.loading))
        }
    }

    override fun onRequestCompletedWithError(
        requestType: Int,
        exception: ApiFailedException?
    ) {
        onLoadFinished(requestType)
        if (!isVisible) {
            return
        }
        dismissProgressDialog()
        // Only logs the failed request type; the list, adapter and save button keep their earlier
        // state.
        when (requestType) {
            114 -> {
                Logger2.debug("m", "GET_EVENT_META_DATA In onCompletedWithError")
            }
            117 -> {
                Logger2.debug("m", "GET_NOTIFICATION_LIST  In onCompletedWithError")
            }
            115 -> {
                Logger2.debug("m", "POST_NOTIFICATION_LIST In onCompletedWithError")
            }
        }
    }

    /**
     * Picks the next step in order: the VAV landing page when that feature flag is on, otherwise
     * partition selection when video can be used on the panel, otherwise the success screen. The
     * 115 branch below chooses the same way.
     */
    override fun navigateToNextScreen() {
        val nextStep = when {
            FeatureFlags.isEnabled("VavEnabled") -> "VAV_LANDING_PAGE"
            AppUtils.canUseVideoOnPanel() -> "SELECT_PARTITION_SCREEN"
            else -> "SETUP_SUCCESS"
        }
        moveToStep(nextStep)
    }

    /**
     * Returns this fragment, so requests sent with it deliver their results to the callbacks here.
     */
    override fun getWifiListCallback(): RequestListener {
        return this
    }

    override fun onRequestCompleted(response: BaseResponseModel?) {
        // A null response passes null, which onLoadFinished ignores.
        onLoadFinished(response?.apiKey)
        if (!isVisible) {
            return
        }
        dismissProgressDialog()
        when (response?.apiKey) {
            114 -> {
                // A 114 response is taken to be a GetEventMetaDataResponse; any other type here
                // would throw ClassCastException.
                val apiResponse = response as GetEventMetaDataResponse
                // One listener serves all rows; it reads notificationList and saveButton from this
                // fragment.
                val listener = NotificationCheckListener(this)
                val list: ArrayList<EventType> = ArrayList()
                for (event in apiResponse.notificationList) {
                    // only events of priority 20000 are offered, except the excluded event type
                    val isShown =
                        event.priority == 20000
                            && event.getEventTypeId() != EnrollmentCache.excludedEventTypeId

                    if (isShown) {
                        list.add(event)
                    }
                }
                // The list and adapter are replaced as a whole, so a repeated 114 response drops
                // the check states of the earlier list.
                notificationList = list
                notificationRecyclerView.adapter =
                    NotificationAdapter(
                        notificationList,
                        listener
                    )
            }
            117 -> {
                val notificationListApiResponse = response as GetNotificationListResponse
                var finalValueForNotificationID = 0
                // This local shadows the field of the same name, so the field keeps the list from
                // the 114 response.
                val notificationList = notificationListApiResponse.eventTypeCollectionArray
                Logger2.debug("m", "apiResponse:" + notificationList.size)
                // An empty collection leaves the value at 0.
                if (notificationList.size > 0) {

                    // set to first instance of list
                    var notificationListValue =
                        (notificationList[0] as NotificationList).getNotificationListId()!!
                    finalValueForNotificationID = notificationListValue

                    // Starts from the first id and keeps the smallest, so ids 7, 3, 9 give 3. The
                    // first entry is compared with itself, which changes nothing.
                    for (notificationListData in notificationList) {
                        notificationListValue =
                            (notificationListData as NotificationList).getNotificationListId()!!
                        Logger2.debug(
                            "m",
                            "Notification List Value $notificationListValue"
                        )
                        if (finalValueForNotificationID > notificationListData.getNotificationListId()!!) {

                            finalValueForNotificationID =
                                notificationListData.getNotificationListId()!!
                        }
                    }
                    Logger2.debug(
                        "m",
                        "Notification List Final Value $finalValueForNotificationID"
                    )
                }
                // The save button is not recomputed here; the new value first counts at the next
                // checkbox change.
                savedNotificationValue = finalValueForNotificationID
            }
            // Reached once the notification post completes; it moves on with the same choice of
            // step as navigateToNextScreen.
            115 -> {

                Logger2.debug("m", "onCompleted:POST_NOTIFICATION_LIST")

                val nextStep = when {
                    FeatureFlags.isEnabled("VavEnabled") -> "VAV_LANDING_PAGE"
                    AppUtils.canUseVideoOnPanel() -> "SELECT_PARTITION_SCREEN"
                    else -> "SETUP_SUCCESS"
                }
                moveToStep(nextStep)
            }
            else -> {
                // invalid api
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutView = inflater.inflate(R.layout.fragment_setup_notification, container, false)
        (activity as DIYBaseActivity).setNextButtonText(getString(R.string.skip))
        (activity!! as CameraEnrollmentActivity).setToolbarTitle(resources.getString(R.string.setup_notification))
        // Assigned before any row exists, because NotificationCheckListener writes to this button.
        saveButton = layoutView.findViewById(R.id.save_notification)
        saveButton.setOnClickListener(androidx.media3.ui.SharedClickListener(21, this))

        //region Notificationlist
        val layoutManager = LinearLayoutManager(activity)

        notificationRecyclerView =
            layoutView.findViewById(R.id.notification_list_recycler_view)
        notificationRecyclerView.layoutManager = layoutManager
        //endregion

        notificationPresenter = SetupNotificationPresenter()
        // The requests below take their callback from the presenter's view, which is attached
        // here, so attachView must run first.
        notificationPresenter.attachView(this)
        // request the event metadata and the current notification list
        pendingLoads = 2
        SubscriptionManager.INSTANCE.makeRequest(
            StatusRequestModel(),
            CameraRequestHandler.getInstance(),
            notificationPresenter.mNotificationView.getWifiListCallback(),
            true
        )
        SubscriptionManager.INSTANCE.makeRequest(
            ConfigRequestModel(),
            CameraRequestHandler.getInstance(),
            notificationPresenter.mNotificationView.getWifiListCallback(),
            true
        )

        // getInstance can return null here, so the full status fetch is skipped with a debug log
        // instead of throwing.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().fetchFullStatus(true)
        } else {
            Logger2.debug("m", "onCreateView PartitionSyncManager instance is null")
        }

        return layoutView
    }


    /**
     * Row callback contract: the adapter calls onCheckedChanged with the row's item and its new
     * state, and NotificationCheckListener implements it.
     */
    interface OnNotificationCheckedListener {
        fun onCheckedChanged(item: EventType, isChecked: Boolean)

        /** The same report, under the name the shared switch listener (mode 1) calls. */
        fun onItemChecked(item: EventType, isChecked: Boolean) = onCheckedChanged(item, isChecked)
    }

    //region NotificationAdapter and NotificationViewHolder
    class NotificationAdapter(
        val items: ArrayList<EventType>?,
        val listener: OnNotificationCheckedListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each holder inflates one row layout that holds a title and a checkbox.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_setup_row_item, parent, false)
            return NotificationViewHolder(view)
        }

        /**
         * RecyclerView reuses holders, so each bind shows the check state of the item now at this
         * position and replaces the listener to report that item.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val list = items
            // A null list binds nothing, and getItemCount already reports 0 for it.
            if (list != null) {
                val viewHolder = holder as NotificationViewHolder
                val item = list[position]
                viewHolder.titleView.text = item.getEventTypeDescription()
                // The old listener goes first, so showing this item's state reports nothing.
                viewHolder.checkBox.setOnCheckedChangeListener(null)
                viewHolder.checkBox.isChecked = item.enabled
                viewHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    listener.onCheckedChanged(item, isChecked)
                }
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Finds the title and checkbox once, when the holder is created, so binding only sets
         * their values.
         */
        inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TCTextView = view.findViewById(R.id.notification_title)
            val checkBox: CheckBox = view.findViewById(R.id.notification_checkbox)
        }
    }

    //endregion
}
