/*
 * Fragment that shows the enrolled camera's preview screen: its name, signal strength, online or
 * firmware-update state, and a snapshot image. onCreate registers the fragment as the live SDK's
 * callback listener and creates the camera model. onCreateView binds the views and presenter,
 * restores saved signal text and asks PartitionSyncManager for a full status. A status response
 * (key 72) fills the camera model and AppSettings for the matching serial id, refreshes the view
 * and requests an access token. The token response (key 73) connects through LiveManager; a
 * successful connect requests a snapshot, whose bytes reach the views through the handler message
 * 101.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import base.BaseFragment2
import app.camera.callbacks.CameraRequestHandler
import app.partner.GarmeTraCameraRequest
import app.partner.InitRequest
import app.response.CameraStatusListResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.garmetra.honlivesdk.ConnectData
import com.garmetra.honlivesdk.JsonUtils
import com.garmetra.honlivesdk.LiveManager
import com.garmetra.honlivesdk.UIDdata
import com.northstar.connect.R
import camera2.EnrolledCameraPresenter
import enrollview.EnrolledCameraView
import features.FeatureFlags
import app.home.callbacks.HomeDataManager
import logging.Logger2
import app.partition.PartitionSyncManager
import settings.AppSettings
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import camera.model.CameraFactory
import camera.model.CameraConnectionStatus
import camera.model.FirmwareUpgradeState
import java.util.Objects

class ViewEnrolledCameraFragment : BaseFragment2(), LiveManager.LiveCallbackListener, EnrolledCameraView {

    /**
     * Camera model created in onCreate, filled in by the status response and read when building
     * the connection data and the status view.
     */
    lateinit var mGarmetraCamera: GarmeTraCamera
    private lateinit var mCameraStatus: ImageView
    private lateinit var mCameraName: TextView
    private lateinit var mSignalStrength: TextView
    private lateinit var mSignalSyrengthImage: ImageView
    private lateinit var manageNotification: Button
    private lateinit var mSnapShotImage: ImageView
    /**
     * Null until the first successful snapshot callback; written in onLiveJobCallback and read by
     * the handler.
     */
    private var snapshotBytes: ByteArray? = null
    private lateinit var mLiveManager: LiveManager
    private lateinit var mViewEnrollPresenter: EnrolledCameraPresenter
    private lateinit var progressBar: ProgressBar

    /**
     * Last known signal strength, taken from the camera model or from saved state, and used to
     * pick the signal icon and quality text.
     */
    private var signalStrength = 0

    /** The last snapshot's bytes (empty before one arrives), as the shared message handler reads them. */
    val mByteData: ByteArray
        get() = snapshotBytes ?: ByteArray(0)

    /** The snapshot's progress bar and image, for the shared message handler. */
    val snapshotProgressBar: ProgressBar
        get() = progressBar
    val snapshotImage: ImageView
        get() = mSnapShotImage

    /**
     * Shows the snapshot received from the camera
     */
    private val handler = Handler(Handler.Callback { msg ->
        if (msg.what == 101) {
            // Copied to a local so the null check and the decode use the same array even if the
            // field is replaced meanwhile.
            val bytes = snapshotBytes
            if (bytes != null) {
                // BitmapFactory returns null for bytes it cannot decode, which leaves the image
                // cleared rather than throwing.
                mSnapShotImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            // Hidden even when no bytes are present, so the spinner started by a snapshot tap does
            // not stay on.
            progressBar.visibility = View.GONE
            // True marks message 101 as handled; any other what value returns false and is left to
            // the Handler's default handling.
            true
        } else {
            false
        }
    })

    override fun onPause() {
        super.onPause()
        // Undoes the subscription made in onResume, so the InitRequest subscription exists only
        // while the fragment is resumed.
        unsubscribeRequest(InitRequest())
    }

    override fun onResume() {
        super.onResume()
        subscribeRequest(InitRequest(), HomeDataManager.getInstance())
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        val text = mSignalStrength.text
        // Only non-empty signal text is saved; otherwise neither key is written and a restore
        // reads strength 0 and null text.
        if (text != null && text.isNotEmpty()) {
            savedInstanceState.putString("signal_key", mSignalStrength.text.toString())
            savedInstanceState.putInt("signal_strength_key", signalStrength)
        }
        super.onSaveInstanceState(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFragment()
        mLiveManager = LiveManager.getInstance()
        // The fragment receives connect and snapshot results from the SDK; onDestroy clears the
        // listener again.
        mLiveManager.setLiveCallbackListener(this)
        mGarmetraCamera = CameraFactory.createGarmeTraCamera()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the SDK stops calling into this fragment once it is
        // destroyed.
        mLiveManager.setLiveCallbackListener(null)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val itemView: View = inflater.inflate(R.layout.fragment_view_enrolled_camera, container, false)
        UIUtils.hideKeyboard(activity, itemView)
        val fragmentActivity = activity
        // Throws NullPointerException when the fragment is not attached; the next line's cast
        // throws ClassCastException if the host is not CameraEnrollmentActivity.
        Objects.requireNonNull(fragmentActivity)
        (fragmentActivity as CameraEnrollmentActivity).setToolbarTitle(resources.getString(R.string.preview))
        mCameraStatus = itemView.findViewById(R.id.status_image)
        mSnapShotImage = itemView.findViewById(R.id.snapshot_image)
        mSignalSyrengthImage = itemView.findViewById(R.id.signal_strength)
        mCameraName = itemView.findViewById(R.id.camera_name)
        mSignalStrength = itemView.findViewById(R.id.camera_strength)
        progressBar = itemView.findViewById(R.id.camera_thumbnail_progress_bar)
        mCameraName.text = AppSettings.getInstance().cameraName
        mSnapShotImage.setOnClickListener {
            // Request a new access token so the camera is reconnected and the snapshot refreshed
            progressBar.visibility = View.VISIBLE
            // The response to this request comes back through onResponseReceived, where the
            // endpoint and token are used to reconnect and fetch a fresh snapshot.
            SubscriptionManager.INSTANCE.makeRequest(GarmeTraCameraRequest(mGarmetraCamera), CameraRequestHandler.getInstance(), this, true)
        }
        manageNotification = itemView.findViewById(R.id.manage_notification)
        manageNotification.setOnClickListener { navigateTo("MANAGE_NOTIFICATION_SCREEN") }
        mViewEnrollPresenter = EnrolledCameraPresenter()
        // Binds this fragment as the presenter's view; onResponseReceived later reaches it through
        // presenter.mEnrollView.
        mViewEnrollPresenter.bindData(this)

        // If the activity is restored, Reload the signal strength from savedInstanceState
        if (savedInstanceState != null) {
            // getInt returns 0 when the key is missing, so state saved with empty signal text
            // restores strength 0 and the icon for 0.
            signalStrength = savedInstanceState.getInt("signal_strength_key")
            mSignalStrength.text = savedInstanceState.getString("signal_key")
            mSignalSyrengthImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, AppUtils.getSignalIconRes(signalStrength)) })
        }
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().fetchFullStatus(true)
        } else {
            Logger2.d("r", "onCreateView PartitionSyncManager instance is null")
        }
        return itemView
    }

    override fun proceedToNextScreen() {
        // The VavEnabled flag takes priority; without it, a panel that cannot use video goes to
        // SETUP_SUCCESS, otherwise to partition selection.
        navigateTo(if (FeatureFlags.isEnabled("VavEnabled")) "VAV_LANDING_PAGE" else if (!AppUtils.canUseVideoOnPanel()) "SETUP_SUCCESS" else "SELECT_PARTITION_SCREEN")
    }

    /**
     * Skipping is never offered on this screen, so the skip label is not shown to the user.
     */
    override fun isSkipAllowed(): Boolean = false

    override fun getSkipLabelResId(): Int = R.string.skip

    /**
     * Intentionally empty; navigation from this screen goes through proceedToNextScreen.
     */
    override fun onNextClicked() {

    }

    override fun getEnrollmentListener(): SubscriptionCallback {
        // The fragment is its own callback, so requests made with this listener deliver their
        // responses to onResponseReceived below.
        return this

    }

    override fun onResponseReceived(response: BaseResponseModel) {
        super.onResponseReceived(response)

        // Only keys 72 and 73 are handled here; any other key gets only the base class handling.
        when (response.getApiKey()) {
            72 -> { // GET_PARTNER_CAMERA_STATUS
                Logger2.d("r", "onCompleted: GET_PARTNER_CAMERA_STATUS : ")
                val getPartnerCameraStatusResponse = response as CameraStatusListResponse
                val cameraStatuses: ArrayList<CameraStatusInfo> = getPartnerCameraStatusResponse.cameraStatusInfoArrayList
                val presenter = mViewEnrollPresenter
                val garmetraCamera = mGarmetraCamera
                // Update the enrolled camera with the status reported for it
                for (info in cameraStatuses) {
                    // Entries for other serial ids are skipped; the break below means only the
                    // first match is applied, so a duplicate entry is ignored.
                    if (info.getSerialId() != AppSettings.getInstance().serialId) {
                        continue
                    }
                    val cameraInfo = garmetraCamera.camera
                    cameraInfo?.device?.name = AppSettings.getInstance().cameraName
                    cameraInfo?.avStreamConfiguration?.endpointURI = info.getEndpointUri()
                    cameraInfo?.cameraConfiguration?.wiFi?.signalStrength = info.getSignalStrength()
                    cameraInfo?.device?.serialNumber = info.getSerialId()
                    // A matching status entry marks the camera Online regardless of the entry's
                    // own status value.
                    cameraInfo?.device?.deviceConfiguration?.onlineStatus = CameraConnectionStatus.Online
                    val firmware = cameraInfo?.device?.deviceConfiguration?.firmware
                    if (firmware != null) {
                        val firmwareStatus = info.getFirmwareStatus()
                        // The reported number is matched against enum ordinals; a value equal to
                        // Upgrading.ordinal sets Upgrading, and any number matching none of the
                        // three ordinals sets null.
                        firmware.upgradeState = when (firmwareStatus) {
                            FirmwareUpgradeState.Upgradable.ordinal -> FirmwareUpgradeState.Upgradable
                            FirmwareUpgradeState.Upgrading.ordinal -> FirmwareUpgradeState.Upgrading
                            FirmwareUpgradeState.UpgradeFailed.ordinal -> FirmwareUpgradeState.UpgradeFailed
                            else -> null
                        }
                    }
                    Logger2.d("g", "onlinestatus=  " + cameraInfo?.device?.deviceConfiguration?.onlineStatus
                            + " fw = " + cameraInfo?.device?.deviceConfiguration?.firmware?.upgradeState)
                    AppSettings.getInstance().status = info.getStatus()
                    AppSettings.getInstance().signalStrength = info.getSignalStrength()
                    AppSettings.getInstance().endpointUri = info.getEndpointUri()
                    AppSettings.getInstance().details = info.getDetails()
                    // The view is refreshed before the token request so the new online state and
                    // signal show immediately.
                    presenter.mEnrollView.updateCameraStatusView()
                    // Requested only after the endpoint and serial id are stored, because the key
                    // 73 branch reads them to connect.
                    SubscriptionManager.INSTANCE.makeRequest(GarmeTraCameraRequest(garmetraCamera), CameraRequestHandler.getInstance(),
                            presenter.mEnrollView.getEnrollmentListener(), true)
                    break
                }
                mGarmetraCamera = garmetraCamera
                // Evaluated even when no entry matched, using the camera's current, possibly
                // unchanged, state.
                manageNotification.isEnabled = !mViewEnrollPresenter.isNotificationManagementDisabled(garmetraCamera)
            }
            73 -> { // GET_GARMETRA_CAMERA_ACCESS_TOKEN
                Logger2.d("r", "onCompleted: GET_GARMETRA_CAMERA_ACCESS_TOKEN : ")
                // Null when the camera or its stream configuration is missing; the connect step
                // below is then skipped.
                AppSettings.getInstance().streamUrl = mGarmetraCamera.camera?.avStreamConfiguration?.endpointURI
                val garmetraCamera = mGarmetraCamera
                AppSettings.getInstance().accessToken = garmetraCamera.accessToken
                val liveManager = mLiveManager
                // Connect to the camera through the Garmetra SDK
                Logger2.d("g", "connectToGarmetra:")
                val cameraInfo = garmetraCamera.camera
                // Connecting needs all three values; if any is null or empty nothing is sent to
                // the SDK.
                if (!cameraInfo?.avStreamConfiguration?.endpointURI.isNullOrEmpty()
                    && !cameraInfo?.device?.serialId.isNullOrEmpty()
                    && !garmetraCamera.accessToken.isNullOrEmpty()) {
                    val cd = ConnectData()
                    cd.devid = cameraInfo?.device?.serialId
                    cd.token = garmetraCamera.accessToken
                    cd.rule = 0
                    cd.url = cameraInfo?.avStreamConfiguration?.endpointURI
                    // The SDK takes its connection parameters as a JSON string built from
                    // ConnectData.
                    val json: String? = JsonUtils.jsonFromObject(cd)
                    liveManager.connect(json)
                    Logger2.d("g", "Deviceid:" + cameraInfo?.device?.serialId + " url:" + cameraInfo?.avStreamConfiguration?.endpointURI)
                }
            }
        }
    }

    override fun onLiveJobCallback(uid: String?, job: Int, extra: Int, data: ByteArray?, dataSize: Int, errorCode: Int) {
        Logger2.d("r", "onLiveJobCallback")
        if (job == mLiveManager.HON_JOB_CONNECT) {
            // A tunnel-opened result counts as connected too; in both cases a snapshot is
            // requested for the uid reported by the callback.
            if (errorCode == mLiveManager.HON_ERR_SUCCESS || errorCode == mLiveManager.HON_ERR_TUNNEL_OPENED) {
                Logger2.d("r", "on live job callback connection success")
                val jsonUidData = JsonUtils.jsonFromObject(UIDdata.createNewUIDdata(uid))
                mLiveManager.getSnapshot(jsonUidData)
            } else {
                Logger2.d("r", "on live job callback connection failed")
            }

        } else if (job == mLiveManager.HON_JOB_GET_SNAPSHOT) {
            // A success code with null data is treated as a failure and only logged.
            if (errorCode == mLiveManager.HON_ERR_SUCCESS && data != null) {
                snapshotBytes = data
                // The views are updated only inside the handler, which runs on the Looper of the
                // thread that created the fragment.
                handler.sendEmptyMessage(101)
            } else {
                Logger2.d("r", "not able  to get the snapshot")
            }
        } else {
            Logger2.d("q", "SonarQube issue - Neither job is connect nor snapshot")
        }
    }


    override fun onLiveViewClick() {
        TODO("not implemented")
    }

    /**
     * Shows one of three states: online and upgrading firmware, online with a signal reading, or
     * offline.
     */
    override fun updateCameraStatusView() {
        val garmetraCamera = mGarmetraCamera
        // A missing camera, device or configuration compares unequal to Online, so it is shown as
        // offline.
        if (garmetraCamera.camera?.device?.deviceConfiguration?.onlineStatus == CameraConnectionStatus.Online) {
            signalStrength = garmetraCamera.signalStrength
            mSignalSyrengthImage.setImageDrawable(context?.let { ContextCompat.getDrawable(it, AppUtils.getSignalIconRes(signalStrength)) })

            // During a firmware upgrade the snapshot and signal icon are hidden and the firmware
            // icon and text replace them.
            if (mGarmetraCamera.camera?.device?.deviceConfiguration?.firmware?.upgradeState == FirmwareUpgradeState.Upgrading) {
                mSnapShotImage.setImageBitmap(null)
                progressBar.visibility = View.GONE
                mSignalSyrengthImage.visibility = View.GONE
                mCameraStatus.visibility = View.VISIBLE
                mCameraStatus.setImageResource(R.drawable.update_firmware)
                mSignalStrength.text = getString(R.string.updating_firmware)
            } else {
                // The model check ignores case, so a model such as "c1x" passes true; the result
                // is a string resource id for the quality label.
                val quality: Int = AppUtils.getSignalQualityString(signalStrength, AppSettings.getInstance().getCameraModel().startsWith("C1", true))

                // Builds text of the form label, space, hyphen, space, quality from string
                // resources.
                mSignalStrength.text = getString(R.string.signal_strength) + getString(R.string.blank_space) +
                        getString(R.string.hyphen_minus) + getString(R.string.blank_space) + getString(quality)
                mSignalSyrengthImage.visibility = View.VISIBLE
            }

        } else {
            // Offline clears the snapshot and stops the spinner, since no new image can arrive.
            mSnapShotImage.setImageBitmap(null)
            progressBar.visibility = View.GONE
            mCameraStatus.visibility = View.VISIBLE
            mCameraStatus.setImageResource(R.drawable.ic_video_fault)
            mSignalStrength.text = getString(R.string.device_offline)
            mSignalSyrengthImage.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
