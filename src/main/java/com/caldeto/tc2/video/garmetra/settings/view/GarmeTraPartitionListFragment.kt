/*
 * Lets the user pick the partition a partner camera setting belongs to and saves that choice
 * through CameraSettingsPresenter. The partition list, setting, serial and entry flag come in as
 * fragment arguments and are also written to the saved-state bundle. The chosen id lives in pId:
 * with exactly one partition a switch is shown, otherwise a PartitionAdapter list whose onSelected
 * updates pId and enables the save button. Save copies pId into partnerCameraSetting and calls the
 * presenter, which reports back through onSubscribed, onCompleted or the error hooks. A completed
 * request 79 notifies the settings callback when opened from settings and then navigates back.
 */
package com.caldeto.tc2.video.garmetra.settings.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.camera5.CameraSettingsPresenter
import app.databinding.PartitionListBinding
import app.view.BaseView
import logging.Logger2
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.login.view.FragmentCheckedChangeListener
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import com.caldeto.tc2.video.garmetra.settings.view.interfaces.IGarmetraPartitionListView
import com.caldeto.tc2.video.garmetra.settings.view.interfaces.IGarmetraSettingCallback
import com.northstar.connect.R
import partition.PartitionAdapter

class GarmeTraPartitionListFragment : BaseFragment(), View.OnClickListener, PartitionAdapter.OnPartitionSelectedListener, IGarmetraPartitionListView {
    var partnerCameraSetting: PartnerCameraSetting? = null
    var presenter: CameraSettingsPresenter? = null
    private var callback: IGarmetraSettingCallback? = null
    private var partitionList: ArrayList<Partitions>? = null
    private var isFromSettings: Boolean = false
    var nextButton: Button? = null
    private var saveButton: Button? = null
    /**
     * Partition id that save will write; starts at -2 and is set to the setting's current id in
     * onViewCreated only if that id is one of the listed partitions.
     */
    var pId: Int = -2

    private var mDeviceSerialNo: String? = null
    private var partitionListView: TCRecyclerView? = null
    var adapter: PartitionAdapter? = null
    /**
     * Id of the only partition when the list has exactly one entry; stays -1 in list mode, and
     * setupPartitionList and onCompleted use -1 to detect list mode.
     */
    var currentPartition: Int= -1
    /** The chosen partition as a list index (-1 for none), as the single-partition switch sets it. */
    var selectedPartition: Int
        get() = partitionList?.indexOfFirst { it.partitionId == pId } ?: -1
        set(index) {
            // A negative index sets pId to -1; a non-negative one needs partitionList to be set
            // and the index to be in range.
            pId = if (index >= 0) partitionList!![index].partitionId else -1
        }
    /** The save button, which the single-partition switch enables. */
    val saveButtonView: Button?
        get() = saveButton

    private var binding: PartitionListBinding?=null

    /**
     * The bundle keys written here must match the ones read in onCreate and written in
     * onSaveInstanceState.
     */
    object Factory {
        @JvmStatic
        fun newInstance(partitionList: ArrayList<Partitions>?, isFromSettings:Boolean, GarmeTraSettings: PartnerCameraSetting,
                        mDeviceSerialNo: String): GarmeTraPartitionListFragment {

            val frag = GarmeTraPartitionListFragment()
            val b = Bundle()
            b.putParcelableArrayList("partitionList", partitionList)
            b.putBoolean("isFromSettings", isFromSettings)
            b.putParcelable("partnerCameraSetting", GarmeTraSettings)
            b.putString("garmetraSerialKey", mDeviceSerialNo)
            frag.arguments = b
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = CameraSettingsPresenter().also {
            it.view = this
        }
        // Saved state is read first, then arguments overwrite every field, so when arguments
        // exist, as newInstance always sets them, their values win.
        if (savedInstanceState != null) {
            this.partitionList = savedInstanceState.getParcelableArrayList<Partitions>("partitionList")

            isFromSettings=savedInstanceState.getBoolean("isFromSettings")
            mDeviceSerialNo=savedInstanceState.getString("garmetraSerialKey")
            this.partnerCameraSetting = savedInstanceState.getParcelable<PartnerCameraSetting>("partnerCameraSetting")
        }

        val arguments: Bundle? = arguments
        if (arguments != null) {
            this.partitionList = arguments.getParcelableArrayList<Partitions>("partitionList")

            isFromSettings=arguments.getBoolean("isFromSettings")
            mDeviceSerialNo = arguments.getString("garmetraSerialKey")
            this.partnerCameraSetting = arguments.getParcelable<PartnerCameraSetting>("partnerCameraSetting")

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("partitionList", this.partitionList)
        outState.putBoolean("isFromSettings", this.isFromSettings)
        outState.putParcelable("partnerCameraSetting", partnerCameraSetting)
        outState.putString("garmetraSerialKey", mDeviceSerialNo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        // onAttach runs before onCreate, so on a fresh instance isFromSettings is still false
        // here. onResume sets the callback once the flag has been read. The cast throws if the
        // host does not implement IGarmetraSettingCallback.
        if(isFromSettings) {
            this.callback = context as IGarmetraSettingCallback
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(isFromSettings) {
            this.callback = null
        }
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        this.nextButton = rootView.findViewById<Button>(R.id.next)
        this.saveButton = rootView.findViewById<Button>(R.id.save)
        var partition:Partitions? = null
        // Leaves pId at -2 unless the setting's partitionId matches an entry; partnerCameraSetting
        // must be non-null whenever partitionList is.
        if (this.partitionList!=null) {
            for (p in this.partitionList!!){
                if (p.partitionId == partnerCameraSetting!!.partitionId){
                    partition = p
                    break
                }
            }
        }
       if (partition != null){
            this.pId = partnerCameraSetting!!.partitionId
       }

        // The next button is never shown here, and save stays disabled until a partition is
        // chosen.
        BaseFragment.setViewVisibility(nextButton, View.GONE)
        this.saveButton!!.run {
            this.isEnabled = false
            this.setOnClickListener(this@GarmeTraPartitionListFragment)
        }

        // Example: one partition with id 7 and a setting already on 7 gives currentPartition 7,
        // pId 7 and a checked switch; a setting on 4 leaves pId at -2 and the switch unchecked.
        if (this.partitionList!=null && this.partitionList!!.size == 1) {
            currentPartition = this.partitionList!!.get(0).partitionId
            binding!!.infoText?.text = getString(R.string.msg_you_now_have)
            partitionListView?.visibility=View.GONE
            binding!!.singlePartitionLayout.visibility=View.VISIBLE
            binding!!.partitionSwitch.setOnCheckedChangeListener(FragmentCheckedChangeListener(this, 3))
            binding!!.partitionSwitch.isChecked = (currentPartition == pId)
        } else {
            binding!!.singlePartitionLayout.visibility=View.GONE
            binding!!.infoText?.text = getString(R.string.msg_select_which_partition)
            partitionListView = view?.findViewById(R.id.garmetra_partition_list)
            partitionListView?.visibility=View.VISIBLE
            this.partitionListView!!.layoutManager = LinearLayoutManager(this.attachedContext)
            this.partitionListView!!.addItemDecoration(TCItemDividerDecorationHorizontal(requireActivity(), null))
            this.setupPartitionList()
        }



    }

    override fun setupPartitionList() {
        // Only list mode builds the adapter, passing it the current pId, the partition list and
        // this fragment as the selection listener.
        if (this.currentPartition == -1) {


            this.adapter = PartitionAdapter(pId, this.partitionList!!, this)
            this.partitionListView!!.adapter = this.adapter
        }
    }

    /**
     * The presenter reports request progress and results back to this fragment through this
     * callback.
     */
    override fun getAdapterListener(): SubscriptionCallback {
        return this
    }

    override fun onSelected(position: Int) {
            // Maps the tapped row to its partition id; nothing is sent until the save button is
            // pressed.
            pId = this.partitionList?.get(position)?.partitionId!!
            this.saveButton!!.isEnabled=true
    }

    override fun getPresenter(): BaseView {
        return this.presenter!!
    }

    override fun onClick(view: View) {
        // pId is copied into the setting before the id check, so every click routed here updates
        // it, while only the save button starts the request.
        this.partnerCameraSetting!!.partitionId = pId
        when (view.id) {
            R.id.save -> {
                presenter!!.saveSettings(this.partnerCameraSetting, mDeviceSerialNo)
            }
        }
    }

    override fun onCompleted(resp: BaseResponseModel) {
        super.onCompleted(resp)
        Logger2.debug("GarmeTraPartitionListFragment", "response.getApiKey():" + resp.apiKey + " getIsVisible():" + getIsVisible())
        // Responses that arrive while the fragment is not visible are only logged and cause no
        // navigation.
        if (getIsVisible()) {
            // 79 is the update partner camera settings request
            if(resp.apiKey==79) {
                Logger2.debug("GarmeTraPartitionListFragment", "completed UPDATE_PARTNER_CAMERA_SETTINGS")
                dismissProgressDialog()
                // The callback is only set when the fragment was opened from settings, so other
                // entries skip this notification.
                if(isFromSettings) {
                    callback!!.onPartnerCameraSettingUpdated(this.partnerCameraSetting)
                }
                // In list mode the adapter is told the saved id and redrawn before leaving the
                // screen.
                if (this.currentPartition == -1) {
                    adapter!!.preselect(this.pId)
                    adapter!!.notifyDataSetChanged()
                }
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Failed requests dismiss the progress dialog and show the same error as onError2, but only
     * while the fragment is visible.
     */
    override fun onApiFailed(requestId: Int, e: ApiFailedException) {
        if (getIsVisible()) {
            dismissProgressDialog()
            showErrorDialog(getString(R.string.error), getString(R.string.msg_we_are_unable_to_associate))
        }
    }

    override fun onError2(requestId: Int, t: Exception): Boolean {
        super.onError2(requestId, t)
        if (getIsVisible()) {
            dismissProgressDialog()
            showErrorDialog(getString(R.string.error), getString(R.string.msg_we_are_unable_to_associate))
        }
        // Returns false after the base handler and the error dialog have run.
        return false
    }

    override fun onResume() {
        super.onResume()
        if(isFromSettings) {
            this.callback = this.attachedContext as IGarmetraSettingCallback
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing here and in onDestroy drops the callback once the fragment is detached from its
        // host.
        if(isFromSettings) {
            this.callback = null
        }
    }

    /**
     * Shows the saving progress when request 79 starts; onCompleted and the error hooks dismiss
     * it.
     */
    override fun onSubscribed(requestId: Int) {
        when (requestId) {
            79 -> {
                showProgressWithoutTarget(attachedContext!!.getString(R.string.msg_saving_camera_settings))
                Logger2.debug("GarmeTraPartitionListFragment", "Starting GET_PARTNER_CAMERA_SETTINGS")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is valid only between this call and onDestroyView, and onViewCreated relies on
        // it being set.
        this.binding = PartitionListBinding.inflate(inflater, container)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding =null
    }

    companion object {
        /**
         * Returned by describeContents of the dialog listener below.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    fun showErrorDialog(title: String,message: String) {
        Logger2.debug("GarmeTraPartitionListFragment", "showDialog: message: ${message}")

        val dialog = ConfirmationDialogFragment()
        dialog.setContent(title, message, null, getString(R.string.ok),
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun onConfirmed(dialog: DialogInterface){
                    dialog.dismiss()
                    // Confirming the error also goes back when opened from settings; otherwise the
                    // user stays on this screen.
                    if (isFromSettings)
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                override fun onCancelled(dialog: DialogInterface) { dialog.dismiss() }

                override fun describeContents(): Int = DEFAULT_VALUE
                override fun writeToParcel(dest: Parcel,flags: Int) {
                    Logger2.verbose("GarmeTraPartitionListFragment", "writeToParcel")
                }

            })
        // Shown on the activity's fragment manager under the tag "error_dialog".
        dialog.show(requireActivity().supportFragmentManager, "error_dialog")
    }

}
