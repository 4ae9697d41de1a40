/*
 * Requests run through a CameraListPresenter, and responses return to onCompleted keyed by apiKey:
 * 61 for the camera list, 72 for camera statuses and 78 for partner settings. Failures return to
 * onApiFailed, onHandleError or onError2. The steps share state in fields. cameras and the
 * filtered GarmeTra list are set by the list response. selectedCamera is set by a tap.
 * partnerCameraSetting is set by the settings response. onDataReceived reads the last two once
 * PartitionSyncManager delivers the full status. Every error dialog built by showErrorDialog sends
 * the user back when OK is pressed.
 */
package com.caldeto.tc2.login.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.error.ApiFailedException
import app.camera.view.CameraListPresenter
import app.garmetra.cameralist.CameraListAdapter
import camera.model.CameraType
import camera.model.CameraConnectionStatus
import app.camera.view2.CameraListView
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import logging.Logger
import presenter.BasePresenter
import app.common.PanelStatusResponse2
import app.partition.PartitionSyncListener
import app.partition.PartitionSyncManager
import app.response.CameraListResponse
import app.response.CameraSettingResponse
import app.response.CameraStatusListResponse
import app.api2.SubscriptionCallback

/**
 * Hosts the GarmeTra camera picker. The sequence is camera list, then selecting an online camera,
 * then partner settings, then a full partition status. Only then is the host told, through
 * PartnerSettingsListener.
 */
class FTUIGarmeTraCameraListFragment : BaseFragment(), CameraListView, CameraListAdapter.OnCameraSelectedListener,
    PartitionSyncListener {
    /**
     * onAttach requires the host context to implement this, or it throws. The callback fires only
     * when the full status has a non-null panelStatus.
     */
    interface PartnerSettingsListener {
        fun onPartnerSettingsReady(camera: GarmeTraCamera, partnerCameraSetting: PartnerCameraSetting)
    }

    /**
     * Set in onAttach. onResume reads it with !!, so the fragment must be attached first.
     */
    private var context: Context? = null
    private var presenter: CameraListPresenter? = null
    /**
     * Null until the first list response. getCameras() throws before then, including in the 72
     * branch if statuses arrive first.
     */
    private var cameras: ArrayList<ICamera>? = null
    /**
     * Assigned only in the 61 branch. The adapter rows that call setOnItemSelected are built from
     * it, so a tap cannot come before it is set.
     */
    private lateinit var mGarmetraCameraList: ArrayList<GarmeTraCamera>
    private var recyclerView: TCRecyclerView? = null
    private var adapter: CameraListAdapter? = null
    /**
     * Created empty in onCreate and handed out by getPartnerCameraSettings. Nothing in this class
     * adds to it.
     */
    private var hashMap: ArrayMap<String, PartnerCameraSetting>? = null
    /**
     * Filled by the 78 response and read with !! in onDataReceived.
     */
    private var partnerCameraSetting: PartnerCameraSetting? = null
    private var listener: PartnerSettingsListener? = null
    /**
     * Updated on every tap, even for an offline camera, so onDataReceived uses the most recent
     * tap.
     */
    private var selectedCamera: GarmeTraCamera? = null

    override fun onAttach(c:Context) {
        super.onAttach(c)


        context = c
        if (c !is PartnerSettingsListener) {
            throw RuntimeException("$c must implement OnSearchResultFragmentInteractionListener")
        }
        listener = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are reset before the presenter exists. onResume is the first place a request
        // is sent.
        prepareInitialState()
        hashMap = ArrayMap()
        presenter = CameraListPresenter().apply {
            bindData(this@FTUIGarmeTraCameraListFragment)
        }
    }

    private fun showLoading3() = showLoading()

    /** A new screen starts with no camera picked and no partner settings. */
    private fun prepareInitialState() {
        selectedCamera = null
        partnerCameraSetting = null
    }

    /** The full panel status asked for once partner settings arrived. */
    override fun onFullStatusReceived(status: PanelStatusResponse2?) {
        // A PanelStatusResponse2 reaches this callback only after the 78 branch has registered the
        // fragment with PartitionSyncManager.
        onDataReceived(status)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.fragment_list_garmetra_camera, viewGroup, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout must contain garmetra_camera_list, or the !! below throws. The adapter is
        // attached later, when the camera list response arrives.
        recyclerView = view.findViewById<View>(R.id.garmetra_camera_list) as TCRecyclerView?
        recyclerView!!.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                TCItemDividerDecorationHorizontal(this@FTUIGarmeTraCameraListFragment.requireActivity(), null)
            )
        }
    }

    /**
     * These view callbacks do nothing. Progress is shown and hidden through showProgress* and
     * dismissProgressDialog instead.
     */
    override fun setCameras(arrayList: ArrayList<ICamera>?) {}
    override fun onRefresh() {}
    override fun notifyDataChanged() {}
    override fun onProgressUpdate(i: Int, i2: Int) {}
    override fun onCancelled(i: Int) {}
    override fun hideProgress() {}
    override fun showProgress() {}
    override fun showError(i: Int) {}
    override fun getPresenter(): BasePresenter? {
        return presenter
    }

    override fun getCameras(): ArrayList<ICamera> {
        return cameras!!
    }

    /**
     * The fragment itself is the SubscriptionCallback the presenter uses.
     */
    override fun getPresenter3(): SubscriptionCallback {
        return this
    }

    override fun onHandleError(i: Int, exc: Exception?) {
        // exc!! throws if the exception is null, before the dialog is shown.
        Logger.log(
            "FTUIGarmeTraCameraListFragment",
            "Entered onHandleError: ex :: " + exc!!.message
        )
        dismissProgressDialog()
        val error = getString(R.string.error)
        val msgOopsSomethingWent = getString(R.string.msg_oops_something_went)
        showErrorDialog(error, msgOopsSomethingWent)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removing the listener pairs with addListener in the 78 branch. It also runs when no
        // listener was added.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().removeListener(this)
        } else {
            Logger.log(
                "FTUIGarmeTraCameraListFragment",
                "onDestroyView PartitionSyncManager instance is null"
            )
        }
    }

    override fun onCompleted(baseResponseModel: BaseResponseModel) {
        super.onCompleted(baseResponseModel)
        Logger.log("FTUIGarmeTraCameraListFragment", "response.getApiKey():" + baseResponseModel!!.apiKey + " getIsVisible():" + getIsVisible())
        // A response that arrives while the fragment is not visible is dropped, and the progress
        // dialog is not dismissed either.
        if (getIsVisible()) {
            when (baseResponseModel.apiKey) {
                // camera status list
                72 -> {
                    dismissProgressDialog()
                    Logger.log("FTUIGarmeTraCameraListFragment", "response:$baseResponseModel")
                    val response = baseResponseModel as CameraStatusListResponse?
                    val cameraStatuses: ArrayList<CameraStatusInfo>? =
                        response!!.cameraStatuses
                    // Statuses are applied to the full cameras list, not the GarmeTra subset. A
                    // null status list is passed as an empty list.
                    if (null != presenter) {
                        presenter?.applyCameraStatuses(getCameras(), cameraStatuses ?: ArrayList(), response.pendingStatuses)
                    }
                }

                // camera list
                61 -> {
                    Logger.log("FTUIGarmeTraCameraListFragment", "response:$baseResponseModel")
                    dismissProgressDialog()
                    val cameraList = (baseResponseModel as CameraListResponse?)!!.cameras
                    // cameras keeps every camera. The adapter gets only the GarmeTra subset. For
                    // example, from 3 cameras with one GarmeTra camera, the list shows 1 row, and
                    // row 0 maps to that camera, not to cameras[0].
                    cameras = cameraList
                    var i = 0
                    val garmeTraList = ArrayList<GarmeTraCamera>()
                    if (cameraList.size > 0) {
                        while (i < cameraList.size) {
                            // Every camera whose streamState is CameraType.garmeTra is assumed to be
                            // an GarmeTraCamera. Any other class throws on the cast.
                            if (cameraList[i].streamState === CameraType.garmeTra) {
                                garmeTraList.add((cameraList[i] as GarmeTraCamera))
                            }
                            i++
                        }
                    }
                    mGarmetraCameraList = garmeTraList
                    // Each list response builds a new adapter over the filtered list, replacing
                    // any earlier one.
                    adapter = CameraListAdapter(mGarmetraCameraList, this)
                    recyclerView!!.setAdapter(adapter)
                    // The loading indicator is shown just before the next camera list load is
                    // requested.
                    showLoading3()
                    if (null != presenter) {
                        presenter?.loadCameraList()
                    }
                }

                // partner camera settings
                78 -> {
                    Logger.log("FTUIGarmeTraCameraListFragment", "response:$baseResponseModel")
                    dismissProgressDialog()
                    // The settings are stored first, and the listener is added before
                    // fetchFullStatus, so the status result can reach onFullStatusReceived.
                    partnerCameraSetting =
                        (baseResponseModel as CameraSettingResponse?)!!.settings
                    if (PartitionSyncManager.getInstance() != null) {
                        showLoading3()
                        PartitionSyncManager.getInstance().addListener(this)
                        PartitionSyncManager.getInstance().fetchFullStatus(true)
                    } else {
                        // Without a sync manager, the settings stay stored but the host is never
                        // notified and no dialog is shown.
                        Logger.log(
                            "FTUIGarmeTraCameraListFragment",
                            "fireGetPartitionListAPI PartitionSyncManager instance is null"
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun onApiFailed(i: Int, apiFailedException: ApiFailedException) {
        var title: String? = null
        var message: String? = null
        if (getIsVisible()) {
            when (i) {
                // camera list
                61 -> {
                    dismissProgressDialog()
                    title = getString(R.string.error)
                    message = getString(R.string.camera_not_found)
                }

                // partner camera settings
                78 -> {
                    dismissProgressDialog()
                    title = getString(R.string.error)
                    message = getString(R.string.msg_we_are_unable_to_associate)
                }

                else -> return
            }
            showErrorDialog(title, message)
        }
    }

    /**
     * OK dismisses the dialog and presses back, which leaves this screen. Cancel only dismisses.
     * The listener's parcel methods write nothing.
     */
    private fun showErrorDialog(title: String?, message: String?) {
        Logger.log(
            "GarmeTraPartitionListFragment",
            "showDialog: message: $message"
        )
        val errorDialog = ConfirmationDialogFragment()
        errorDialog.setContent(title, message, null, getString(
            R.string.ok
        ), object : ConfirmationDialogFragment.OkCancelListener {
            override fun onConfirmed(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun onCancelled(dialogInterface: DialogInterface) {
                dialogInterface.dismiss()
            }

            override fun writeToParcel(parcel: Parcel, flag: Int) {
                Logger.trace(
                    "GarmeTraPartitionListFragment",
                    "writeToParcel"
                )
            }

            override fun describeContents(): Int {
                return DEFAULT_CODE
            }
        })
        errorDialog.show(requireActivity().supportFragmentManager, "error_dialog")
    }

    override fun getPartnerCameraSettings(): ArrayMap<String, PartnerCameraSetting> {
        // Non-null once onCreate has run.
        return hashMap!!
    }

    override fun setOnItemSelected(i: Int) {
        // i is a position in the filtered GarmeTra list, matching the adapter built from it. The
        // full cameras list uses different positions.
        val selectedCamera: GarmeTraCamera? = mGarmetraCameraList[i]
        this.selectedCamera = selectedCamera
        // If any link in the chain is null, the status is null, and the camera takes the offline
        // path.
        val connectionStatus = selectedCamera?.camera?.device?.configuration?.status
        if (connectionStatus === CameraConnectionStatus.Online) {
            Logger.log("FTUIGarmeTraCameraListFragment", "Starting GET_PARTNER_CAMERA_SETTINGS")
            showProgressForTarget(getString(R.string.loading))
            val serialId: String? = selectedCamera!!.camera?.device?.serialId
            // The serial id may be null here. The 78 response carries the settings forward.
            presenter!!.requestGarmeTraSettings(serialId, false, selectedCamera, 0)
            return
        } else {
            // An offline camera gets only this dialog. No request is sent, and OK simply dismisses
            // it.
            val confirmationDialogFragment = ConfirmationDialogFragment()
            val string = getString(R.string.msg_camera_offline_try_again)
            val fragmentContext = getContext()
                val str3 = fragmentContext?.getString(android.R.string.ok)
                confirmationDialogFragment.setContent(
                    null, string, null, str3,
                    object : ConfirmationDialogFragment.OkCancelListener {
                        override fun onCancelled(dialogInterface: DialogInterface) {}
                        override fun onConfirmed(dialogInterface: DialogInterface) {
                            dialogInterface.dismiss()
                        }

                        override fun describeContents(): Int {
                            return DEFAULT_CODE
                        }

                        override fun writeToParcel(parcel: Parcel, flag: Int) {}
                    })
                val fragmentActivity = requireActivity()
                val supportFragmentManager = fragmentActivity.supportFragmentManager
                confirmationDialogFragment.show(supportFragmentManager, "cameraOfflineErrorDialog")
                return
            }
        }

        companion object {
            private const val DEFAULT_CODE = 0
        }

        fun onDataReceived(panelStatusResponse: PanelStatusResponse2?) {
            Logger.log("FTUIGarmeTraCameraListFragment", "Entered: onDataReceived ")
            dismissProgressDialog()
            // panelStatusResponse!! throws on a null response. A response whose panelStatus is
            // null shows the generic error dialog instead.
            if (null != panelStatusResponse!!.panelStatus) {
                listener!!.onPartnerSettingsReady(selectedCamera!!, partnerCameraSetting!!)
            } else {
                showErrorDialog(getString(R.string.error), getString(R.string.msg_oops_something_went))
            }
        }

        /**
         * Ignored responses are not acted on.
         */
        fun onResponseIgnored(panelStatusResponse: PanelStatusResponse2?) {}
        override fun onResume() {
            super.onResume()
            Logger.log(
                "FTUIGarmeTraCameraListFragment",
                "Get location all camera list fired"
            )
            // Every resume shows progress and starts again from a support info request, so
            // returning to the screen repeats the flow.
            showProgressWithoutTarget(context!!.getString(R.string.loading_cameras))
            presenter!!.requestSupportInfo()
        }

        /**
         * super runs first, and the method returns false even after showing the error dialog.
         */
        override fun onError2(i: Int, exc: Exception): Boolean {
            super.onError2(i, exc)
            if (getIsVisible()) {
                dismissProgressDialog()
                val error = getString(R.string.error)
                val msgOopsSomethingWent = getString(R.string.msg_oops_something_went)
                showErrorDialog(error, msgOopsSomethingWent)
            }
            return false
        }
    }
