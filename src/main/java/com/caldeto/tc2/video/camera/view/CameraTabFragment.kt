package com.caldeto.tc2.video.camera.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.ui.VideoListAdapter
import app.camera.view.CameraListPresenter
import app.camera.view2.CameraListView
import app.camera2.CamerasManager
import app.camera2.makeEndMigrationApiCall
import camera.model.CameraType
import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest
import com.caldeto.tc2.automation.common.data.model.request.ControlDeviceLockRequest
import com.caldeto.tc2.automation.thermostat.view.FragmentObserver
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.ellefen.watchlive.view.WatchLiveActivity
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting
import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamActivity
import com.caldeto.tc2.video.legacy.watchlive.view.VideoLiveStreamActivity
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.MotionViewerCamera
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.unicorn.view.PelvoVikGen5WatchLiveStreamActivity
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamActivity
import com.northstar.connect.R
import app.automation.AutomationApiDispatcher
import app.camera.device.CameraDevice
import app.response.CameraDetailResponse
import app.response.CameraListResponse
import app.response.CameraSettingResponse
import app.response.CameraStatusListResponse
import kotlinx.coroutines.launch
import logging.Logger2
import session.SessionManager
import unicorn.util.UnicornUtils

/**
 * The Cameras tab: the list of every camera family of the current location, grouped under header
 * rows by CameraListPresenter, with the notification settings menu and the doorbell migration
 * banner. Hosted by CameraRootFragment under the tag "camera_home_fragment".
 */
class CameraTabFragment : BaseFragment(), CameraListView, VideoListAdapter.CameraListener {

    @JvmField
    var cameraList: ArrayList<ICamera> = ArrayList()

    @JvmField
    var presenter: CameraListPresenter = CameraListPresenter()

    @JvmField
    var cameraListAdapter: VideoListAdapter? = null

    @JvmField
    var notificationSettingsIcon: ImageView? = null

    @JvmField
    var migrationGen5Layout: View? = null

    @JvmField
    var partnerSettings: ArrayMap<String, PartnerCameraSetting> = ArrayMap()

    var recyclerView: RecyclerView? = null
    var noCameraLayout: View? = null
    var progressBar: ProgressBar? = null

    /**
     * The context the fragment was attached with; the list rows and the launched screens use it.
     */
    val activityContext: Context?
        get() = attachedContext ?: getContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_camera_tab, container, false)
        recyclerView = view.findViewById(R.id.camera_list_recycler_view)
        notificationSettingsIcon = view.findViewById(R.id.notification_settings_icon)
        migrationGen5Layout = view.findViewById(R.id.migration_gen5_layout)
        noCameraLayout = view.findViewById(R.id.no_camera_layout)
        progressBar = view.findViewById(R.id.camera_list_progress)
        recyclerView?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        // The banner of doorbells not yet migrated (FragmentObserver shows it) starts their migration; the list
        // is fetched again when it reports success (1028, one of the codes onActivityResult refreshes on).
        view.findViewById<TextView>(R.id.migration_gen5_button)?.setOnClickListener {
            startActivityForResult(Intent(activityContext, PelvovikGen5MigrationActivity::class.java), 1028)
        }
        // The empty list's Add camera (the no-camera layout the home card hides): the camera enrollment, whose
        // RESULT_OK (a set-up ended) fetches the list again; 777 is the add camera request code the enrollment names.
        view.findViewById<View>(R.id.btn_add_camera)?.setOnClickListener {
            startActivityForResult(Intent(context, com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity::class.java), 777)
        }
        presenter.bindData(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgress()
        // The list observer reports a missing list as error 61 and a loaded one through onCompleted.
        CamerasManager.getCameraListLiveData().observe(viewLifecycleOwner, FragmentObserver(this, 1))
        CamerasManager.cameraLiveData.observe(viewLifecycleOwner, FirmwareStatusListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.bindData(null)
        recyclerView = null
    }

    override fun onCompleted(response: BaseResponseModel) {
        if (response is CameraListResponse) {
            hideProgress()
            presenter.groupCamerasForDisplay(response.cameras)
            return
        }
        // The rows' own requests: the partner cameras' status (72) and settings (78). One answered
        // after the pager dropped the tab's view (two tabs away) finds no rows to redraw.
        if (view == null) return
        if (response is CameraStatusListResponse) {
            presenter.applyCameraStatuses(cameraList, response.cameraStatuses ?: ArrayList(), response.pendingStatuses)
            return
        }
        if (response is CameraSettingResponse) {
            presenter.onPartnerSettingsLoaded(response)
            return
        }
        // A legacy camera's wireless status (62), asked by its row: its signal.
        if (response is CameraDetailResponse) {
            presenter.syncCameraConfiguration(cameraList, response)
            return
        }
        // A Unicorn camera's or gen5 doorbell's configuration (1068), asked by its row: online, settings.
        if (response is app.model2.CameraDevice) {
            presenter.applyUnicornDeviceConfiguration(cameraList, response)
            return
        }
        super.onCompleted(response)
    }

    override fun onError(type: Int, e: Exception): Boolean {
        hideProgress()
        dismissProgressDialog()
        Logger2.log(TAG, "onError apiKey: $type ${e.message}")
        if (type == 61 && cameraList.isEmpty()) {
            showNoCameras()
        }
        return true
    }

    fun hideProgressDialog() {
        dismissProgressDialog()
    }

    fun getStringRes(resId: Int): String = getString(resId)

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    fun showMessageDialog(message: String, buttonText: String) {
        val dialog = ConfirmationDialogFragment()
        dialog.setContent(null, message, null, buttonText, null)
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, TAG)
    }

    // CameraListView

    override fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    /**
     * The presenter passes a row position: that row is redrawn, or the whole list when the
     * position no longer exists.
     */
    override fun showError(resource: Int) {
        val adapter = cameraListAdapter ?: return
        if (resource >= 0 && resource < cameraList.size) {
            adapter.notifyItemChanged(resource)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun getCameras(): ArrayList<ICamera> = cameraList

    override fun getPresenter3(): SubscriptionCallback = this

    override fun getPartnerCameraSettings(): ArrayMap<String, PartnerCameraSetting> = partnerSettings

    override fun notifyDataChanged() {
        cameraListAdapter?.notifyDataSetChanged()
    }

    override fun setCameras(cameras: ArrayList<ICamera>?) {
        cameraList = cameras ?: ArrayList()
        if (cameraList.isEmpty()) {
            showNoCameras()
            return
        }
        noCameraLayout?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        val context = activityContext ?: return
        val adapter = VideoListAdapter(cameraList, this, this, context, presenter)
        cameraListAdapter = adapter
        recyclerView?.adapter = adapter
    }

    override fun showNoCameras() {
        hideProgress()
        recyclerView?.visibility = View.GONE
        noCameraLayout?.visibility = View.VISIBLE
    }

    /**
     * Opens the live view of the camera at the row position, by camera family.
     */
    fun onCameraClicked(position: Int) {
        if (position < 0 || position >= cameraList.size) {
            Logger2.warning(TAG, "camera clicked at $position, list size ${cameraList.size}")
            return
        }
        val camera = cameraList[position]
        val context = activityContext ?: return
        val intent: Intent
        when (camera.streamState) {
            CameraType.xavi -> {
                intent = Intent(context, UnicornWatchLiveStreamActivity::class.java)
                UnicornUtils.CameraHelper.putCameraExtras(intent, camera as CameraDevice)
            }
            CameraType.pelvovik_gen5 -> {
                intent = Intent(context, PelvoVikGen5WatchLiveStreamActivity::class.java)
                UnicornUtils.CameraHelper.putCameraExtras(intent, camera as CameraDevice)
                intent.putExtra("IS_PELVOVIK_GEN5", true)
            }
            CameraType.pelvoVik -> {
                intent = Intent(context, WatchLiveActivity::class.java)
                intent.putExtra("PelvoVik_signal_strength", camera.signalStrength)
                intent.putExtra("deviceid", camera.deviceType)
                intent.putExtra("doorbell_camera_name", camera.deviceName)
            }
            CameraType.garmeTra -> {
                val garmeTraCamera = camera as GarmeTraCamera
                intent = Intent(context, GarmetraVideoLiveStreamActivity::class.java)
                intent.putExtra("garmetra_camera_name", garmeTraCamera.deviceName)
                intent.putExtra("garmetra_camera_model", garmeTraCamera.camera?.model)
                intent.putExtra("garmetra_access_token", garmeTraCamera.accessToken)
                intent.putExtra("garmetra_dev_id", garmeTraCamera.camera?.device?.serialID)
                intent.putExtra("garmetra_url", garmeTraCamera.camera?.avStreamConfiguration?.endpointURI)
                intent.putExtra("requestCode", REQUEST_LIVE_VIEW)
            }
            CameraType.tc -> {
                intent = Intent(context, VideoLiveStreamActivity::class.java)
                intent.putExtra("legacy_camera_mac_id", camera.camera?.device?.mac)
                intent.putExtra("legacy_camera_thumbnail_url", camera.camera?.snapshotUrl)
                intent.putExtra("legacy_camera_feature_flags", camera.camera?.registrationDate ?: "")
                intent.putExtra("legacy_camera_streaming_support", camera.camera?.isEnabled ?: false)
            }
            else -> {
                Logger2.log(TAG, "no live view for camera type ${camera.streamState}")
                return
            }
        }
        intent.putExtra("key_unicorn_list_position", position)
        startActivityForResult(intent, REQUEST_LIVE_VIEW)
    }

    /**
     * Sends the code entered on the keypad for the row: a motion viewer's video on demand, or its doorbell's lock. "-1" (no session to
     * collect a code) sends nothing.
     */
    fun sendKeypadCode(position: Int, code: String?) {
        if (code == null || code == "-1" || position < 0 || position >= cameraList.size) {
            Logger2.log(TAG, "sendKeypadCode: nothing to send")
            return
        }
        val viewer = cameraList[position] as? MotionViewerCamera
        if (viewer != null) {
            // Record now: the motion viewer's video on demand, with the code entered.
            presenter.requestMotionViewerTrigger(viewer.camera?.device?.serialID, position, viewer.deviceType, code)
            return
        }
        val doorBell = cameraList[position] as? DoorBell ?: return
        val lockId = doorBell.lastSeen ?: return
        showProgressWithoutTarget(getString(R.string.loading))
        val lockRequest = ControlDeviceLockRequest(0, listOf(lockId.toInt()), 0, code)
        val request = ControlAutomationLockRequest(
            1015,
            SessionManager.getLocationId().toString(),
            doorBell.deviceType.toLong(),
            lockRequest
        )
        SubscriptionManager.INSTANCE.makeRequest(request, AutomationApiDispatcher.getInstance(), this)
    }

    fun showFirmwareUpdateDialog(title: String, message: String, cancelText: String, okText: String, camera: ICamera) {
        val dialog = ConfirmationDialogFragment()
        dialog.setContentWithTag(TAG, title, message, cancelText, okText, FirmwareUpdateListener(this, camera))
        dialog.show(requireActivity().supportFragmentManager, TAG)
    }

    /**
     * Asks the server for the firmware update of the camera and marks its row as upgrading.
     */
    fun startFirmwareUpdate(camera: ICamera) {
        CamerasManager.requestedUnicornCameraId = camera.deviceType.toLong()
        camera.setUpgrading(true)
        notifyDataChanged()
        lifecycleScope.launch {
            CamerasManager.postFirmwareUpdateDetails()
        }
    }

    /**
     * Ends the doorbell migration: isAL picks the AL or the AP end request. The result refreshes
     * the app, or shows the failure dialog when asked to.
     */
    fun startPelvovikMigration(showFailureDialog: Boolean, isAL: Boolean) {
        showProgressWithoutTarget(getString(R.string.loading))
        val handler = MigrationResultHandler(this, showFailureDialog, isAL)
        lifecycleScope.launch {
            makeEndMigrationApiCall(isAL) { result -> handler.invoke(result) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val position = data.getIntExtra("com.tc.universal.INTENT_KEYPAD_VIEW_ID", -1)
                sendKeypadCode(position, data.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE"))
            }
            1002 -> presenter.handleGarmeTraResult(data)
            777, 1013, 1027, 1028, 3002, REQUEST_LIVE_VIEW -> {
                if (resultCode == Activity.RESULT_OK) {
                    CamerasManager.fetchCameraList()
                }
                notifyDataChanged()
            }
        }
    }

    class FirmwareUpdateListener(private val fragment: CameraTabFragment, private val camera: ICamera) :
        ConfirmationDialogFragment.OkCancelListener {
        override fun onConfirmed(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
            fragment.startFirmwareUpdate(camera)
        }

        override fun onCancelled(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0
    }

    companion object {
        const val TAG = "CameraTabFragment"
        const val DEFAULT_INDEX = 0
        const val REQUEST_LIVE_VIEW = 1010
    }
}
