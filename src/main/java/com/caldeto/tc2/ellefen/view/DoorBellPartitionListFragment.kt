/*
 * Shows the partitions for a doorbell and sends the chosen one to the server, in a mode picked by
 * the from_settings flag. In setup mode, Next sends a lock setup request, but only when an
 * enrollment is cached. A 39 or 52 response then triggers a lock request. A 60 response either
 * hands the sorted locks to the parent DoorBellPartitionHostFragment and advances it, or ends
 * enrollment. In settings mode, Save sends the updated settings object, and a 39 or 52 response
 * writes the new partition onto the doorbell and goes back. A completion that arrives while the
 * fragment is hidden is parked and replayed in onResume.
 */
package com.caldeto.tc2.ellefen.view

import adapter.PartitionAdapter
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.SoapRequests
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppHelper
import association.FeatureFlags
import app.session.CommonCache
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.ElleFenEnrollment
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings
import com.caldeto.tc2.ellefen.settings.view.BaseSettingsFragment
import com.northstar.connect.R
import app.api.error.ApiFailedException
import logging.Logger
import app.api2.SubscriptionManager
import doorbellrequest.DeviceRequest
import requests.UpdateDoorbellSettingsRequest
import pelvovik.AutomationLockResponse
import app.doorbell.DeviceRequestRouter
import session.SessionManager
import api.request2.LockSetupRequest
import sorting.SensorSortComparator

// Property forms of LockSetupRequest's getters and setters, as the request is built below.
private var LockSetupRequest.isExistingDoorBellUser: Int
    get() = getIsExistingDoorBellUser()
    set(value) = setIsExistingDoorBellUser(value)
private var LockSetupRequest.partitionId: Int
    get() = getPartitionId()
    set(value) = setPartitionId(value)
private var LockSetupRequest.setupStateId: Int
    get() = getSetupStateId()
    set(value) = setSetupStateId(value)
private var LockSetupRequest.lockId: Long
    get() = getLockId()
    set(value) = setLockId(value)
private var LockSetupRequest.partnerDeviceId: String?
    get() = getPartnerDeviceId()
    set(value) = setPartnerDeviceId(value)

/**
 * Acts as its own click listener and adapter selection listener, and passes itself to
 * SubscriptionManager so request callbacks come back here keyed by numeric ids.
 */
class DoorBellPartitionListFragment : BaseSettingsFragment(), View.OnClickListener,
    PartitionAdapter.PartitionSelectedListener {

    private var partitions: ArrayList<Partitions>? = null
    private lateinit var associationManager: FeatureFlags
    private var nextButton: Button? = null
    private var saveButton: Button? = null
    // Copied into the lock setup request's isExistingDoorBellUser; it stays 0 when no argument or
    // saved value supplies it.
    private var existingUser = 0
    // The factory does not put "doorbell_partner_id" into the arguments, so this is usually null
    // until a click fills it from the doorbell's camera device partner.
    private var partnerId: String? = null
    private var partitionAdapter: PartitionAdapter? = null
    private var doorBell: DoorBell? = null
    private var fromSettings = false
    private val tag = DoorBellPartitionListFragment::class.java.simpleName
    private val selectedPartitionKey = "current_selected_partition"
    // -1 means nothing is selected; in setup mode, Next stays disabled while it is -1.
    private  var selectedPartitionId = -1
    // Holds at most one completion; a second one arriving while hidden replaces the first.
    private var pendingResponse: BaseResponseModel? = null

    override fun onResume() {
        super.onResume()
        // Clears the field before replaying, so the response is handled once; if onCompleted still
        // sees the fragment hidden, it simply parks the response again.
        val response = pendingResponse ?: return
        pendingResponse = null
        onCompleted(response)
    }

    /**
     * Use this factory to create a new instance of this fragment
     * using the provided parameters.
     *
     * @return A new instance of fragment DoorBellPartitionListFragment.
     */
    object DoorBellPartitionListFactory {
        /**
         * These keys must match the ones read in onCreate and written in onSaveInstanceState, or
         * values are lost across recreation.
         */
        @JvmStatic
        fun newInstance(
            doorbell: DoorBell?, partitions: ArrayList<Partitions>?,
            fromSettings: Boolean, existingUser: Int, settings: ElleFenSettings?,
            lockList: ArrayList<out Parcelable>?
        ): DoorBellPartitionListFragment {
            val fragment = DoorBellPartitionListFragment()
            val args = Bundle()
            args.putParcelable("pelvovik_object", doorbell)
            args.putParcelableArrayList("doorbell_partitions_list", partitions)
            args.putBoolean("from_settings", fromSettings)
            args.putInt("doorbell_existing_user", existingUser)
            args.putParcelable("doorbell_settings", settings)
            args.putParcelableArrayList("doorbell_lock_list", lockList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        associationManager = FeatureFlags.getInstance()
        // Arguments win over saved state. When arguments exist, only the saved selectedPartitionId
        // is taken from savedInstanceState. lockList is read from whichever bundle is
        // chosen. If neither bundle exists the method returns early and lockList is never set.
        val savedInstance = if (arguments != null) {
            existingUser = requireArguments().getInt("doorbell_existing_user")
            if (requireArguments().getParcelableArrayList<Partitions>("doorbell_partitions_list") != null) {
                partitions =
                    requireArguments().getParcelableArrayList<Partitions>("doorbell_partitions_list")!!
            }
            partnerId = requireArguments().getString("doorbell_partner_id")
            doorBell = requireArguments().getParcelable("pelvovik_object")
            fromSettings = requireArguments().getBoolean("from_settings",false)
            settings = requireArguments().getParcelable("doorbell_settings")
            // On recreation with arguments, only the selection comes from saved state. Everything
            // else is re-read from the arguments, which still hold their original values.
            selectedPartitionId = savedInstanceState?.getInt(selectedPartitionKey, -1) ?: -1
            requireArguments()
        } else if (savedInstanceState != null) {
            existingUser = savedInstanceState.getInt("doorbell_existing_user")
            doorBell = savedInstanceState.getParcelable("pelvovik_object")
            fromSettings = savedInstanceState.getBoolean("from_settings")
            partitions =
                savedInstanceState.getParcelableArrayList("doorbell_partitions_list")
            selectedPartitionId = savedInstanceState.getInt(selectedPartitionKey,-1)
            settings = savedInstanceState.getParcelable("doorbell_settings")
            savedInstanceState
        } else {
            Logger.info(
                tag,
                "SonarQube issue - Other than argument null and savedInstance"
            )
            return
        }
        // This line runs for both branches, so lockList comes from the arguments when present and
        // otherwise from the saved state.
        lockList = savedInstance.getParcelableArrayList("doorbell_lock_list")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_ellefen_associate_partition,
            container, false
        )
        nextButton = view.findViewById(R.id.next)
        saveButton = view.findViewById(R.id.save)
        // Settings mode shows Save and setup shows Next. Either starts disabled until a partition
        // is picked, unless setup restores a saved selection.
        if (fromSettings){
            BaseFragment.setViewVisibility(nextButton,View.GONE)
            saveButton?.setOnClickListener(this)
            saveButton?.isEnabled = false
            val messageText: TCTextView = view.findViewById(R.id.partition_info_text)
            messageText.text = getString(R.string.msg_which_partition_you)
        }else{
            BaseFragment.setViewVisibility(saveButton,View.GONE)
            nextButton!!.setOnClickListener(this)
            nextButton!!.isEnabled = selectedPartitionId != -1
        }
        val partitionListView =
            view.findViewById<TCRecyclerView>(R.id.partition_list)
        partitionListView.layoutManager = LinearLayoutManager(context)

        partitionListView.addItemDecoration(TCItemDividerDecorationHorizontal(requireActivity(), null))

        if (fromSettings)
        // Settings mode always starts from the doorbell's current partition, overriding any
        // restored selection. The doorbell's partitionId string, for example "3", becomes 3, so
        // the adapter highlights that row. A null doorbell here throws.
        selectedPartitionId = doorBell?.partitionId!!.toInt()

         // The adapter is created once per fragment instance and reused when the view is
         // recreated, so it keeps its own selection; -1 preselects nothing.
         if (partitionAdapter == null) {
            Logger.info(
                tag,
                "create a new adapter value == $selectedPartitionId"
            )
            partitionAdapter = PartitionAdapter(
                partitions ?: ArrayList(),
                selectedPartitionId,
                this
            )
        }
        partitionListView.adapter = partitionAdapter
        return view
    }

    override fun onPartitionSelected(position: Int) {
        // position indexes the same partitions list given to the adapter. The partition's id is
        // stored, not its position. Example: if the doorbell is in "2", picking partition 2 leaves
        // Save disabled and picking 3 enables it.
        val partitionId = partitions!![position].partitionId
        selectedPartitionId = partitionId
        // Save is only enabled when a partition other than the current one is picked
        saveButton?.isEnabled =
            doorBell?.partitionId?.equals(partitionId.toString(), ignoreCase = true) == false
        nextButton?.isEnabled = true
    }

    override fun onClick(view: View) {
        // Snapshot of the selection used by both buttons; it is still -1 if nothing was picked.
        val currentPartitionId = selectedPartitionId
        if (view.id == R.id.next) {
            // With no enrollment cached for the selected location, a Next click sends nothing and
            // no progress or callback follows.
            val pelvovikEnrollment: ElleFenEnrollment? = CommonCache.getInstance()
                .findEnrollment( SessionManager.getSelectedLocationId(), -1)
            if (partnerId == null) {
                partnerId =
                    doorBell?.camera?.device?.partner?.id
            }
            // Only settings mode takes the doorbell's lastSeen for the request's lockId. Setup
            // mode, where Next is visible, sends -1.
            var lastSeen: Long = if (fromSettings){
                doorBell?.lastSeen ?: -1L
            }else{
                -1L
            }
            if (null != pelvovikEnrollment) {
                val partnerIdStr = partnerId
                val lockSetupRequest = LockSetupRequest().apply {
                    isExistingDoorBellUser = existingUser
                    partitionId = currentPartitionId
                    setupStateId = 4
                    lockId = lastSeen
                    partnerDeviceId = partnerIdStr
                }
                val casRequest =
                    associationManager.createCasRequest(pelvovikEnrollment.accessToken)
                Logger.info(
                    tag,
                    "doorbell value " + lockSetupRequest.isExistingDoorBellUser
                )
                val request = DeviceRequest(lockSetupRequest, casRequest)
                // Progress, success and failure for this request arrive back here through
                // onSubscribed, onCompleted and onApiFailed.
                SubscriptionManager.INSTANCE.makeRequest(
                    request,
                    DeviceRequestRouter.getInstance(),
                    this
                )
            }
        }else if (view.id == R.id.save){
            val partitionDoId = currentPartitionId
            val doorbellSettings = settings
            if (partnerId == null) {
                partnerId =
                    doorBell?.camera?.device?.partner?.id
            }
            val partnerIdStr = partnerId.toString()
            // The selection is written into the settings object itself before the request is sent.
            // Whatever the response, that object, and what onSaveInstanceState stores, carries the
            // new partition.
            if (doorbellSettings != null) {
                doorbellSettings.partitionId = partitionDoId
            }
            val request = UpdateDoorbellSettingsRequest(partnerIdStr, doorbellSettings)
            SubscriptionManager.INSTANCE.makeRequest(
                request,
                DeviceRequestRouter.getInstance(),
                this
            )

        }
    }

    override fun onCompleted(response: BaseResponseModel) {
        Logger.info(
            tag,
            "onCompleted " + response.apiKey
        )
        // Responses that arrive while the fragment is hidden are kept and handled on resume. The
        // progress dialog is dismissed either way.
        dismissProgressDialog()
        // Parked responses keep their apiKey, so onResume runs the same branch below once the
        // fragment is visible again.
        if (!getIsVisible()) {
            pendingResponse = response
        } else {
            when (response.apiKey) {
                // Ids 39 and 52 are handled the same way; the mode decides whether to finish here
                // or continue setup.
                39, 52 -> if (fromSettings) {
                    // The local doorbell changes only after the server succeeds. A later
                    // onPartitionSelected compares against this new value.
                    doorBell?.partitionId = selectedPartitionId.toString()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    // Setup continues by asking for locks; that response comes back here with key
                    // 60.
                    FeatureFlags.getInstance().requestLocks(this)
                }
                60 -> {
                    // The cast assumes any response keyed 60 is an AutomationLockResponse.
                    val lockResponse = response as AutomationLockResponse
                    val tempList = lockResponse.locks
                    if (tempList != null && tempList.size > 0) {
                        // The list is sorted in place before being handed to the host, so the host
                        // shows locks in comparator order.
                        tempList.sortWith(SensorSortComparator(7))
                        // The parent must be a DoorBellPartitionHostFragment; any other parent
                        // makes this cast throw.
                        val hostFragment = parentFragment as DoorBellPartitionHostFragment
                        val partitionId = selectedPartitionId
                        hostFragment.lockList = tempList
                        hostFragment.selectedPartition = partitionId
                        hostFragment.refreshLockList()
                        hostFragment.showNextPage()
                    }
                    else{
                        // With no locks, enrollment is reported as a success through the activity
                        // result. An existingUserState of 1 lets the host continue; any other
                        // value finishes the activity.
                        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("enrollement_sucess", true))
                        val hostFragment = parentFragment as DoorBellPartitionHostFragment
                        if(hostFragment.existingUserState == 1){
                            hostFragment.onEnrollmentCompleted()
                        }
                        else{
                            hostFragment.activity!!.finish()
                        }
                    }

                }
            }
        }
    }

    override fun onSubscribed(requestId: Int) {
        // Progress dialogs are shown only while visible. For id 40 the dialog is skipped when
        // AppHelper.appModel is 2002.
        if (getIsVisible()) {
            when (requestId) {
                39, 52 -> showProgressWithoutTarget(
                    getString(R.string.please_wait)
                )
                40 -> if (AppHelper.appModel != 2002) {
                    showProgressWithoutTarget(getString(R.string.please_wait))
                }
                60 -> {
                    showProgressWithoutTarget(getString(R.string.loading))
                }
            }
        }
    }

    override fun onApiFailed(requestId: Int, exception: ApiFailedException) {
        // Like onCompleted, this dismisses progress even when hidden.
        dismissProgressDialog()
        if (getIsVisible()) {
            when (requestId) {
                39, 52 -> {
                    showErrorDialog(getString(R.string.error), getString(R.string.partition_association_failed))
                }
                60 ->{
                    // A failed lock request is handled like an empty lock list: enrollment is
                    // still reported as a success and the host decides whether to continue or
                    // finish.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("enrollement_sucess", true))
                    val hostFragment = parentFragment as DoorBellPartitionHostFragment
                    if(hostFragment.existingUserState == 1){
                        hostFragment.onEnrollmentCompleted()
                    }
                    else{
                        hostFragment.activity!!.finish()
                    }
                }
                else -> {
                    // For other ids, a failure without resultData shows no dialog at all.
                    val message = exception.resultData ?: return
                    showErrorDialog(getString(R.string.error), message)
                }
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // State is saved only once partitions are known. Otherwise none of these keys are written,
        // and a recreation without arguments restores the defaults: no partitions and a selection
        // of -1.
        if (partitions != null) {
            outState.putInt(selectedPartitionKey, selectedPartitionId)
            outState.putParcelable("pelvovik_object", doorBell)
            outState.putBoolean("from_settings",fromSettings)
            outState.putInt("doorbell_existing_user", existingUser)
            outState.putParcelableArrayList(
                "doorbell_partitions_list", partitions
            )
            outState.putParcelable("doorbell_settings", settings)
            outState.putParcelableArrayList("doorbell_lock_list", lockList)
        }
        super.onSaveInstanceState(outState)
    }

    // Confirming the dialog goes back in settings mode and advances the host in setup mode. A
    // failed association during setup therefore still moves to the next page.
    private fun showErrorDialog(title: String, message: String?) {
        val dialogFragment = SoapRequests.logAndNewDialog(tag, "showDialog: message: $message")
        dialogFragment.setDialogContent(
            title, message, null, getString(R.string.ok),
            object : ConfirmationDialogFragment.OkCancelListener {
                // The listener must be Parcelable for the dialog, but nothing is written; after
                // the dialog is restored from a parcel this fragment's callbacks are not carried
                // along.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    Logger.debug(tag, "writeToParcel")
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    if (fromSettings) {
                        requireActivity().onBackPressed()
                    } else {
                        (parentFragment as? DoorBellPartitionHostFragment)?.showNextPage()
                    }
                }

            }
        )
        dialogFragment.show(requireActivity().supportFragmentManager, "error_dialog")
    }
}
