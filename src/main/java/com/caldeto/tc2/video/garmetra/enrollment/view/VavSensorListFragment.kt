/*
 * Lets the user choose the zones, or sensors, to save for VAV. The zones come from
 * PartitionSyncManager, are sorted by zoneId and are shown through a WidgetPresenter adapter. A
 * spinner filters them by partition. Each toggle reported through onZoneSelectionChanged updates
 * selectedZones, which enables Next. Next sends the selected zone ids in a SaveVAVZoneInfoRequest,
 * and a completed response with apiKey 1029 continues through the base navigation with is_from_vav
 * set in the result bundle.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.SubscriptionManager
import app.api.error.ApiFailedException
import base.BaseFragment2
import app.camera.callbacks.CameraRequestHandler
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.camera.SaveVAVZoneInfoRequest
import com.caldeto.tc2.customviews.TCCustomSpinner
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.genericlist.TCDividerItemDecorationHorizontal
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.obrinia.wcf.ArrayOfInt
import com.northstar.connect.R
import java.util.ArrayList
import java.util.LinkedHashMap
import logging.Logger2
import app.partition.PartitionSyncManager
import app.devicelist.WidgetPresenter
import session.SessionManager
import settings.AppSettings
import app.swipe.ui.ItemListAdapter
import app.swipe.ui.ListItem
import app.common.ZoneStatusUtils

class VavSensorListFragment : BaseFragment2(), WidgetPresenter.ZoneSelectionListener, AdapterView.OnItemSelectedListener {
    /**
     * Set in onAttach; the layout manager, divider and adapter are built from it.
     */
    var fragmentContext: Context? = null

    var sensorRecyclerView: RecyclerView? = null
    var sensorAdapter: WidgetPresenter? = null
    var partitionSpinner: TCCustomSpinner? = null
    var zoneList: List<ZoneInfo>? = null
    /**
     * Spinner entries: index 0 is the all entry, and later indices follow the order of
     * partitionArmMap.
     */
    val partitionItems = ArrayList<ListItem>()
    /**
     * Zones the user has ticked, in the order ticked; their ids make up the save request, and an
     * empty list disables Next.
     */
    val selectedZones: ArrayList<ZoneInfo> = ArrayList()
    /**
     * Maps a partition's display name to its id in insertion order; two partitions with the same
     * name would share one entry.
     */
    val partitionZoneMap = LinkedHashMap<String, Int>()

    /**
     * Returns true without calling the base class, and dismisses the dialog only while visible.
     */
    override fun onRequestFailed(requestType: Int, exception: Exception?): Boolean {
        if (isVisible) {
            dismissProgressDialog()
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.fragmentContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null && activity is DIYBaseActivity) {
            (activity as DIYBaseActivity).setToolbarTitle(getString(R.string.choose_sensors))
        }
        sensorRecyclerView = view.findViewById(R.id.sensor_list_recycler_view)
        sensorRecyclerView?.layoutManager = LinearLayoutManager(fragmentContext)
        sensorRecyclerView?.addItemDecoration(TCDividerItemDecorationHorizontal(fragmentContext, null))
        partitionSpinner = view.findViewById(R.id.partition_type_spinner)
        val filterLayout = view.findViewById<RelativeLayout>(R.id.sensor_filter_layout)
        // Fields outlive the view, so the spinner entries are built on the first view only and
        // reused when the view is recreated.
        if (partitionItems.isEmpty()) {
            val partitionArmMap = SessionManager.getInstance().partitionArmMap
            if (partitionArmMap != null && partitionArmMap.size() != 0) {
                filterLayout?.visibility = View.VISIBLE
                partitionItems.add(ListItem(getString(R.string.all)))
                partitionZoneMap.clear()
                for (j in 0 until partitionArmMap.size()) {
                    val key = partitionArmMap.keyAt(j)
                    // Key 0 gets no spinner entry.
                    if (key != 0) {
                        val partitionName = ZoneStatusUtils.getPartitionName(partitionArmMap.keyAt(j))
                        partitionItems.add(ListItem(partitionName))
                        partitionZoneMap[partitionName] = key
                    }
                }
            } else {
                filterLayout?.visibility = View.GONE
            }
        }

        partitionSpinner?.setItems(partitionItems)
        partitionSpinner?.let {
            it.setPrompt(it.title)
            it.itemAdapter = ItemListAdapter(it.spinnerContext, it.itemList, R.layout.custom_spinner_row_text, 1)
            it.adapter = it.itemAdapter
        }

        // The adapter is made once and reused on later views. Sorting orders zones by id, so ids
        // 12, 3, 7 become 3, 7, 12.
        if (sensorAdapter == null) {
            if (PartitionSyncManager.getInstance() != null) {
                zoneList = PartitionSyncManager.getInstance().getZoneList()
                zoneList = zoneList?.sortedBy { it.zoneId }
                zoneList?.let {
                    // fragmentContext is set in onAttach, which runs before this.
                    sensorAdapter = WidgetPresenter(fragmentContext!!, it)
                }
            } else {
                Logger2.debug("q", "PartitionSyncManager instance is null")
            }
        }

        // Set again on every view, so a reused adapter reports toggles to this fragment.
        sensorAdapter?.listener = this
        partitionSpinner?.setListener(this)
        (activity as DIYBaseActivity).setBottomBackgroundColor(R.color.white)
        sensorRecyclerView?.adapter = sensorAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.vav_sensor_list_page, container, false)
    }

    override fun onRequestCompletedWithError(requestType: Int, exception: ApiFailedException?) {
        if (isVisible) {
            dismissProgressDialog()
        }
    }

    override fun onPrepareSaveArguments() {
        super.onPrepareSaveArguments()

        // Added after the base class has prepared resultBundle.
        resultBundle.putBoolean("is_from_vav", true)
    }

    override fun isNextEnabled(): Boolean {
       return selectedZones.isNotEmpty()
    }

    override fun getNextLabelRes(): Int {
       return R.string.next
    }

    /**
     * Keeps selectedZones in step with each toggle and refreshes Next, so clearing the last zone
     * disables it; remove drops the first equal entry.
     */
    override fun onZoneSelectionChanged(zoneInfo: ZoneInfo) {
        if (zoneInfo.enabled) {
            selectedZones.add(zoneInfo)
        } else {
            selectedZones.remove(zoneInfo)
        }
        updateNextButton()
    }

    override fun navigateToNextScreen() {
        val siteId = AppSettings.getInstance().siteId
        // With no site id, nothing happens: no dialog and no request. Otherwise the result arrives
        // in onRequestCompleted.
        if (siteId != null) {
            showProgressDialog(getString(R.string.saving))
            val requestArray = ArrayOfInt()
            for (zoneInfo in selectedZones) {
                requestArray.add(zoneInfo.zoneId)
            }
            val request = SaveVAVZoneInfoRequest(siteId, requestArray)
            SubscriptionManager.INSTANCE.makeRequest(request, CameraRequestHandler.getInstance(), this)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner changes are ignored until zones have loaded.
        if (zoneList == null) return
        if (position != 0) {
            // The position gives a label and the label gives a partition id. If entry 2 is a
            // partition with key 4, only zones with partitionId 4 are shown. The !! throws if the
            // label is not in the map.
            val partitionName = partitionItems[position].label
            val partitionId = partitionZoneMap[partitionName]!!.toString().toInt()
            val filteredList = zoneList?.filter { it.partitionId == partitionId } as ArrayList<ZoneInfo>
            sensorAdapter?.zones = filteredList
        } else {
            // Position 0 is the all entry and restores the full sorted list.
            if (position == 0) {
                sensorAdapter?.zones = zoneList!!
            } else {
                Logger2.debug("q", "SonarQube issue - position is negative value")
            }
        }
        // The whole zone list was replaced, so all rows are refreshed.
        sensorAdapter?.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onRequestCompleted(response: BaseResponseModel?) {
        if (!isVisible || response == null) {
            return
        }
        // Only apiKey 1029 finishes the save, and otherwise the dialog stays up.
        // onPrepareSaveArguments runs first so the bundle carries is_from_vav.
        // super.navigateToNextScreen is called directly, because this class's override would send
        // the save request again.
        if (response.apiKey == 1029) {
            dismissProgressDialog()
            onPrepareSaveArguments()
            super.navigateToNextScreen()
        }
    }

}
