/*
 * Enrollment step that shows the camera preview alongside the camera's Wi-Fi and ethernet status
 * and lets the user turn the image by half a turn. onCreate subscribes the fragment to
 * change-request success and failure events. bindViews wires the buttons and asks the view model
 * for QoS details, which the observer in registerViewModelObserver turns into the two network
 * rows. A rotate tap toggles isRotated, hides the button, sends the orientation change and arms a
 * 90-second timeout on timeoutHandler. A matching success event cancels that timeout and shows the
 * rotated button again, while a failure event or the timeout toggles isRotated back through
 * showSettingFailure.
 */
package app.unicorn.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.automation.AutomationDeviceManager
import settings.AppSettings
import logging.Logger2
import app.model2.UnicornGetQosDetails
import app.unicorn.setup.EnrollmentSetupFragment
import app.unicorn.setup.OutdoorPreviewHelpFragment
import unicorn.util.UnicornUtils.CameraHelper
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import device.config.CameraConfig
import app.camera2.CamerasManager
import api.request.GenericOperationRequest

/**
 * Several members test the runtime type of this against other types to switch steps on or off, so
 * subclasses change behaviour without overriding those members.
 */
open class Vx3EnrollmentCameraPreviewFragment : EnrollmentSetupFragment(
    imageResId = 0,
    subtitleResId = R.string.msg_vx3_what_your_sees
){

    var refreshText: TextView? = null
    var learnAboutView:TextView?=null
    var rotateImage:ImageView?=null
/**
 * Holds the orientation last asked for, not a confirmed one: it is flipped before each request and
 * flipped back on failure.
 */
var isRotated=false
    private var ethernetRefreshButton: ImageView?=null;
    private var wifiRefreshButton: ImageView?=null;
    private var ethernetStatusIcon: ImageView?=null;
    private var wifiStatusText: TCTextView?=null;

    var wifiLayout:LinearLayout?=null;
    var ethernetLayout:LinearLayout?=null;
    private var ethernetSummaryTitle: TCTextView?=null;
    private var rowTitleText: TCTextView?=null;
    private var rowSummaryText: TCTextView?=null;

    /**
     * Every instance reports skippable except one that is an EnrollmentResultFragment.
     */
    override fun isSkippable() = this !is EnrollmentResultFragment

    /** The host's Next is this step's primary action. */
    override fun onNextClicked() = onPrimaryActionClicked()

    /**
     * Next goes to the preview help step when the host enrollment activity was opened from
     * Flutter, otherwise to the first-time installing step; a host that is not a
     * CameraEnrollmentActivity takes the second branch.
     */
    override fun onPrimaryActionClicked() {
        val fragment =
            if ((requireActivity() as? CameraEnrollmentActivity)?.isFromFlutter == true)
                "PREVIEW_HELP"
            else
                "FIRST_TIME_INSTALLING"
        navigateTo(fragment)
    }

    final override fun onDataReceived(baseResponseModel: BaseResponseModel) {
        super.onDataReceived(baseResponseModel)
        Logger2.debug("n1", "onDataReceived "+baseResponseModel)
        // Events are handled only while the fragment is visible and only for the two
        // change-request outcomes, compared without regard to case; anything else reaches the
        // ignore log.
        if (getIsVisible() && (baseResponseModel?.objectType.equals("CHANGEREQUESTSUCCESS",true)
                || baseResponseModel?.objectType.equals("CHANGEREQUESTFAILURE",true))
        ) {
            if (baseResponseModel is SignalREventResponse) {
                val entityId = baseResponseModel.entityInfo?.entityId
                // Only events for the camera being enrolled are handled
                if (entityId != null && entityId.toLong() == app.config.AppConfigurationUtil.getInstance().deviceId) {
                    Logger2.debug("n1", "SignalREventResponse : ${baseResponseModel.typeId}")
                    when {
                        baseResponseModel.objectType.equals("CHANGEREQUESTSUCCESS",true) -> {
                            updateOrientationVisibility(true)
                            // Cancels the pending failure timeout armed by the rotate click, so a
                            // late timeout cannot revert a rotation that succeeded, then queues
                            // the snapshot request on the same handler.
                            timeoutHandler.removeCallbacksAndMessages(null)
                            timeoutHandler.post { requestSnapshot() }
                        }
                        else -> {
                            showSettingFailure()
                        }
                    }
                    // Returning here skips the ignore log, which is reached by responses that are
                    // not SignalR events and by events for other devices.
                    return
                }
            }
            Logger2.debug("n1", "ignore SignalR event")
        }

    }

    /**
     * Reached from a failure event and from the rotate timeout; shows an error dialog, then
     * restores the rotate button.
     */
    fun showSettingFailure() {
        EnrollmentSetupFragment.handleSettingFailure(this)
        showConfirmationDialog(
            ERROR_DIALOG_TAG,
            getString(R.string.setting_failure),
            getString(R.string.msg_an_unexpected_error),
            null,
            getString(R.string.ok),
            false
        )

        // The camera did not apply the change, so the toggle is undone: for example, upright
        // (false) is tapped to true, and failure sets it back to false, so the button shows at 0
        // degrees.
        isRotated = !isRotated
        updateOrientationVisibility(true)
    }

    /**
     * Maps a comm state to a label: connected gives primary or alternate network according to the
     * flag, link gives connected without internet, and any other value, null included, gives not
     * connected.
     */
    private fun getNetworkStatusLabel(commState:String?,isPrimaryNetowrk:Boolean):String{
        return when(commState){
            "connected"-> {
                if(isPrimaryNetowrk) getString(R.string.primary_network) else getString(R.string.alternate_network)
            }
            "link"->{
                getString(R.string.connected_no_internet)
            }
            else->getString(R.string.not_conected)
        }
    }
    companion object {
       const val INITIAL_STATE=0
    }

    /** The configuration of the camera being enrolled, whose image orientation the rotate button changes. */
    val device: app.model2.CameraDevice?
        get() = CamerasManager.unicornConfiguration

    /**
     * Opens the Flutter optimise route with request code 777; the refresh text and both refresh
     * buttons all lead here, and subclasses may override it.
     */
    open fun openOptimiseScreen() {
        val intent = Intent(requireActivity(), BaseFlutterActivity::class.java).apply {
            putExtra("launch_screen", "/VX3EnrolmentOptimise");
        }

        startActivityForResult(intent, 777)
    }

    /**
     * Subscribes this fragment, on the IO dispatcher, to the two event types that onDataReceived
     * filters for.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventsBroadcaster.startCallJob("CHANGEREQUESTSUCCESS",
            DispatcherType.IO,
            this)
        EventsBroadcaster.startCallJob("CHANGEREQUESTFAILURE",
            DispatcherType.IO,
            this)

    }

    /**
     * Both description areas stay hidden on this step.
     */
    override fun getNetworkDescriptionVisibility(): Int {
        return View.GONE
    }

    final override fun getDescriptionVisibility(): Int {
        return View.GONE
    }

    /**
     * Views are bound and listeners set before super.bindViews runs; the QoS request at the end
     * fills the network rows through the observer in registerViewModelObserver.
     */
    override fun bindViews(view: View) {
        refreshText = view.findViewById(R.id.refresh_image)
        learnAboutView=view.findViewById(R.id.learn_about_view)
        rotateImage=view.findViewById(R.id.rotate_image)
        ethernetRefreshButton = view.findViewById(R.id.ethernet_refresh)
        wifiRefreshButton = view.findViewById(R.id.wifi_refresh)
        ethernetStatusIcon = view.findViewById(R.id.ethernet_status)
        wifiStatusText = view.findViewById(R.id.wifi_status)
        wifiLayout=view.findViewById(R.id.wifi_layout)
        ethernetSummaryTitle = view.findViewById(R.id.ethernet_row_summary_title)
        rowTitleText = view.findViewById(R.id.row_title_text)
        rowSummaryText = view.findViewById(R.id.row_summary_title)
        ethernetLayout=view.findViewById(R.id.ethernet_layout)
        refreshText?.visibility=View.VISIBLE
        learnAboutView?.visibility=View.VISIBLE
        rotateImage?.visibility=View.VISIBLE
        refreshText?.setOnClickListener{
            openOptimiseScreen()
        }
        ethernetRefreshButton?.setOnClickListener {
            openOptimiseScreen()
        }

        wifiRefreshButton?.setOnClickListener {
            openOptimiseScreen()
        }

        // Hides the button until an outcome arrives and flips isRotated first, so the request
        // carries the new value (false becomes true and sends orientation 1). It then arms a 90000
        // ms timeout that reports failure unless a success event removes it.
        rotateImage?.setOnClickListener {
           updateOrientationVisibility(false)
            isRotated=!isRotated
            val request=ChangeRequest(
                cameraId=app.config.AppConfigurationUtil.getInstance().deviceId.toString(), imageOrientation = if(isRotated) 1 else 0
            )
            viewModel?.changeImageOrientation( request,device)
            timeoutHandler.postDelayed({
                showSettingFailure()
            }, 90000)

        }

        learnAboutView?.setOnClickListener {
            val intent = Intent(requireActivity(), BaseFlutterActivity::class.java).apply {
                putExtra("launch_screen", CameraConstants.ROUTE_OPTIMISE_INFO)
                // An already configured Wi-Fi picks the alternate-network arguments, otherwise the
                // wired ones are passed.
                putExtra("args",
                    if (AppUtils.isWifiConfigured())
                        CameraConstants.ADD_VX3_ALT_NET_ARGS
                    else
                        CameraConstants.ADD_VX3_WIRED_ARGS)
                putExtra(CameraConstants.OPTIMISE_CLOSE_SCREEN,"add_vx3_screen_exit")
            }
            startActivityForResult(intent, CameraConstants.OPTIMISE_LAUNCH_REQUEST_CODE)
        }
        super.bindViews(view)
        // Instances of OutdoorPreviewHelpFragment skip the QoS request; any other instance fetches
        // details for the configured device id, narrowed to Int.
        if(this !is OutdoorPreviewHelpFragment)
        viewModel?.requestData(app.config.AppConfigurationUtil.getInstance().deviceId.toInt())
    }

    final override fun enableWiredChime() {

        // when(true) takes the first true branch, so an active partition sync wins over known
        // locks, and the motion zone step is the fallback.
        navigateTo(
            when (true) {
                AppUtils.isPartitionSyncActive() -> "PARTITION_SETTINGS"
                AutomationDeviceManager.lockInfos.isNotEmpty() -> "LOCK_SETTINGS"
                else -> "MOTION_ZONE"
            }
        )
    }


    /**
     * Runs on the main dispatcher, so event callbacks and click handlers can both call it.
     * Rotation is applied only when showing (180 degrees when isRotated, 0 otherwise); hiding
     * keeps the last rotation.
     */
    fun updateOrientationVisibility(show:Boolean){

        CoroutineScope(
            Dispatchers.Main
        ).launch {
        if (show) {
            rotateImage?.rotation = if (isRotated) 180f else 0F
        }
        rotateImage?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    final override fun registerViewModelObserver() {
        super.registerViewModelObserver()
        // Nothing is observed when there is no lifecycle owner.
        lifecycleOwner?.let {
            viewModel?.dataResult?.observe(it) { restApiResponse ->
                if(context==null || restApiResponse is Result.Loading){
                    return@observe
                }
                if (restApiResponse is Result.Success<*>) {
                    // A null payload is accepted: both rows then hide, both labels read not
                    // connected and the Wi-Fi text falls back to no signal.
                    val speakerInfo = restApiResponse.data as UnicornGetQosDetails?
                    dismissProgressDialog()

                    wifiLayout?.visibility=if(speakerInfo?.ssid==null) View.GONE else View.VISIBLE
                    ethernetLayout?.visibility=if(speakerInfo?.ethernet==null) View.GONE else View.VISIBLE
                    // Ethernet is labelled primary whenever it is connected.
                    ethernetSummaryTitle?.text=
                        getNetworkStatusLabel(speakerInfo?.ethernet?.commState,speakerInfo?.ethernet?.commState.equals("connected",true))
                    rowTitleText?.text=if(speakerInfo?.ssid?.isNotEmpty() == true) speakerInfo?.ssid else getString(R.string.wifi_info)
                    // Wi-Fi counts as the primary network only while ethernet is not connected
                    rowSummaryText?.text=
                        getNetworkStatusLabel(speakerInfo?.commState,
                            !speakerInfo?.ethernet?.commState.equals("connected",true)
                                    && speakerInfo?.commState.equals("connected",true))
                    // Signal bars come from the RSSI only when Wi-Fi is connected; otherwise the
                    // zero-bar icon is shown.
                    wifiStatusText?.setCompoundDrawablesWithIntrinsicBounds(0,0, if(speakerInfo != null && speakerInfo.commState.equals("connected",true)) {
                        CameraHelper.getSignalIcon(speakerInfo.rssi.toInt())
                    } else R.drawable.signal_wifi_0gr,0)
                    // Any present details show their RSSI, even when Wi-Fi is not connected.
                    wifiStatusText?.text=speakerInfo?.let { info -> "${info.rssi} dBm/ " }
                        ?: getString(R.string.no_signal)
                    ethernetStatusIcon?.setImageDrawable(context?.let {
                        // If the chosen drawable cannot be loaded, the off icon is tried instead.
                        val drawableId = if (speakerInfo?.ethernet?.commState.equals("connected",true)) R.drawable.ethernet_on else R.drawable.ethernet_off
                        ContextCompat.getDrawable(it, drawableId)
                            ?: ContextCompat.getDrawable(it, R.drawable.ethernet_off)
                    })
                } else if (restApiResponse is Result.Error) {
                    dismissProgressDialog()
                    // On error the dialog is dismissed and a log written; the rows keep whatever
                    // they showed before.
                    Logger2.error("n1", "unable to get the QOS details")
                }
            }
        }
    }
}

/**
 * Asks the camera to turn its image (request.imageOrientation 1 = half a turn, 0 = upright). The
 * camera's answer arrives as a CHANGEREQUESTSUCCESS or CHANGEREQUESTFAILURE event.
 */
private fun app.camera.settings.ApiRequestViewModel.changeImageOrientation(
    request: ChangeRequest,
    device: app.model2.CameraDevice?
) {
    // The field of view comes from the device configuration and is empty when unknown; the boolean
    // is true only for orientation 1.
    val config = CameraConfig(device?.video?.fov ?: "", request.imageOrientation == 1)
    // The operation targets home.do.video with id -1 and the camera id, which is empty when the
    // request has none.
    val operation = GenericOperationRequest(-1, config, "home.do.video", request.cameraId ?: "")
    // The call is launched on IO and its result is only logged, so the fragment learns the outcome
    // from the events and its timeout, not from this call.
    CoroutineScope(Dispatchers.IO).launch {
        val result = CamerasManager.controlCamera(operation)
        Logger2.debug(tag, "changeImageOrientation result: $result")
    }
}
