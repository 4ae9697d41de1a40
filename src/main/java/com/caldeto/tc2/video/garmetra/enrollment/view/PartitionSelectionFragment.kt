/*
 * Lets the user choose which partition an enrolled camera belongs to, then saves that choice to
 * the server. onViewCreated asks PartitionSyncManager how many partitions exist. Exactly one shows
 * a single-partition layout with a switch that is on by default. Any other count shows a list from
 * ZoneStatusUtils, where taps update selectedPartitionId through onSelected. onNext copies that id
 * into the presenter and sends a CameraSetupRequest through SubscriptionManager with the presenter
 * as callback. The outcome returns in onPartitionUpdated, which either goes to "SETUP_SUCCESS" or
 * shows an error.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.SubscriptionManager
import base.BaseFragment2
import app.camera.view.CameraSettingsView
import app.common.ZoneStatusUtils
import app.config.ApiConfig
import app.databinding.PartitionListBinding
import logging.Logger2
import app.partition.PartitionSyncManager
import app.partner.CameraSetupRequest
import camera2.PartnerCameraSettingsPresenter
import com.caldeto.tc2.automation.thermostat.view.FragmentCheckedChangeListener
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.network.partition.Partitions
import com.northstar.connect.R
import partition.PartitionAdapter

class PartitionSelectionFragment : BaseFragment2(), PartitionAdapter.OnPartitionSelectedListener, CameraSettingsView {

    /**
     * Non-null only between onCreateView and onDestroyView; onSaveInstanceState checks for null
     * because it can run without a view.
     */
    private var binding: PartitionListBinding? = null
    private val tag = PartitionSelectionFragment::class.java.simpleName
    /**
     * Set only in the list branch; it maps an adapter position back to a partition id in
     * onSelected.
     */
    private var partitions: ArrayList<Partitions>? = null
    private var partitionAdapter: PartitionAdapter? = null
    /**
     * Starts at DEFAULT_VALUE (0), is restored from the saved state in the list branch, and is the
     * id sent in onNext.
     */
    var selectedPartitionId = DEFAULT_VALUE
    /**
     * Created with the fragment, so it outlives view re-creation; bindData in onViewCreated links
     * it to this view.
     */
    private val presenter = PartnerCameraSettingsPresenter()

    private val selectedIdKey: String = "selected_id"
    private val switchSelectedKey: String = "is_switch_selected"

    /**
     * Both keys are saved whichever layout is showing, the switch only while the view exists (a
     * missing switch key reads back as the default of on). Each one is read back only in its own
     * branch of onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(selectedIdKey, selectedPartitionId)
        binding?.let {
            val isSwitchOn = it.partitionSwitch.isChecked
            outState.putBoolean(switchSelectedKey, isSwitchOn)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PartitionListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is bound first, so its callbacks reach this fragment before any request is
        // sent.
        presenter.bindData(this)
        binding!!.buttonLayout.visibility = View.GONE

        // Single partition id, or -1 when there is not exactly one partition
        val partitionId: Int
        if (PartitionSyncManager.getInstance() == null) {
            Logger2.logDebug(tag, "getSinglePartitionId PartitionSyncManager instance is null")
            partitionId = -1
        } else {
            val partitionList = PartitionSyncManager.getInstance().getPartitionList()
            // For example, a list of two partitions gives -1 and the list layout, while a list of
            // one with id 5 gives 5 and the single layout; a null list or a null manager also
            // gives -1.
            partitionId = if (partitionList != null && partitionList.size == 1) {
                partitionList[0].getPartitionId()
            } else {
                -1
            }
        }
        val title: Int
        val info: Int
        if (partitionId != -1) {
            binding!!.partitionList.visibility = View.GONE
            binding!!.singlePartitionLayout.visibility = View.VISIBLE
            // The listener is attached before the switch is set, so setting the state below also
            // goes through it whenever the checked state actually changes.
            binding!!.partitionSwitch.setOnCheckedChangeListener(FragmentCheckedChangeListener(this,3))
            binding!!.partitionSwitch.isChecked = true
            savedInstanceState?.let {
                // With no saved switch value, the default is on, matching the line above.
                val isSwitchOn = it.getBoolean(switchSelectedKey, true)
                binding!!.partitionSwitch.isChecked = isSwitchOn
            }
            title = R.string.setup
            info = R.string.msg_you_now_have
        } else {
            savedInstanceState?.let {
                // The saved selection is restored before the adapter is built, so the adapter
                // starts with the restored partition selected.
                selectedPartitionId = it.getInt(selectedIdKey)
            }
            binding!!.singlePartitionLayout.visibility = View.GONE
            binding!!.partitionList.visibility = View.VISIBLE
            val partitionList = ZoneStatusUtils.getPartitionSelectionList(context)
            partitions = partitionList
            partitionAdapter = PartitionAdapter(selectedPartitionId,partitionList,this)
            val linearLayoutManager = LinearLayoutManager(context)
            binding!!.partitionList.layoutManager = linearLayoutManager
            binding!!.partitionList.adapter = partitionAdapter
            binding!!.partitionList.addItemDecoration(TCItemDividerDecorationHorizontal(requireActivity(),null))
            title = R.string.select_partition
            info = R.string.msg_select_which_partition
        }
        (requireActivity() as CameraEnrollmentActivity).setToolbarTitle(resources.getString(title))
        binding!!.infoText.text = getString(info)
    }

    override fun onNext() {
        showProgressWithoutTarget(getString(R.string.msg_saving_camera_settings))
        val partitionId: Int? = selectedPartitionId
        // The id is copied into the presenter just before the request, so the last selection made
        // is the one saved.
        presenter.partitionId = partitionId
        Logger2.logDebug(tag, "updateCameraPartitionId = $partitionId")
        // The reply is handled by the presenter, which reports back through onPartitionUpdated.
        SubscriptionManager.INSTANCE.makeRequest(CameraSetupRequest(presenter.deviceId), ApiConfig.getDefault(), presenter, false)
    }

    override fun onSelected(position: Int) {
        // Only the list adapter calls this, and partitions is set in the same branch that creates
        // that adapter.
        selectedPartitionId = partitions!![position].getPartitionId()
    }

    override fun onPartitionUpdated(isSuccess: Boolean) {
        Logger2.logDebug(tag,"onPartitionUpdate: isSuccess = $isSuccess")
        // This closes the progress dialog opened in onNext, whatever the result.
        dismissProgressDialog()
        if(isSuccess) {
            navigateToScreen("SETUP_SUCCESS")
        } else {
            // On failure the user stays on this step and can press Next again.
            showErrorMessage(getString(R.string.msg_we_are_unable_to_associate),getString(R.string.error))
        }
    }

    /**
     * Any confirmed dialog goes to "SETUP_SUCCESS"; the dialog tag parameter is not checked.
     */
    override fun onDialogConfirmed(dialog: DialogInterface, tag: String) {
        navigateToScreen("SETUP_SUCCESS")
    }

    companion object {
        /**
         * Used as the starting value of selectedPartitionId.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
