/*
 * Drives an enrollment step that shows the configured device's name, network and a live snapshot,
 * then lets the user optionally turn on push notifications before camera configuration is
 * reloaded. Creating the view binds the texts, marks the host enrollment activity's intent, gets
 * the activity-scoped ApiRequestViewModel, observes its saveResult and starts both a device
 * configuration fetch and a snapshot request. A successful saveResult starts a 30-second
 * main-looper timer. A matching SNAPSHOTREADY event cancels that timer and requests the snapshot
 * again, while expiry falls back to fetchSnapshot through the view model. The secondary action
 * either shows the push-notification dialog, whose key-1012 callbacks end in
 * loadCameraConfiguration, or calls that method directly; it waits for the camera list, then
 * fetches configuration and locks.
 */
package app.unicorn.setup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.api.error.ApiFailedException
import app.camera.settings.ApiRequestViewModel
import app.camera.settings.CameraSnapshotRoutine
import app.camera2.CamerasManager
import app.config.AppConfigurationUtil
import logging.Logger2
import app.logging.KibanaLogManager
import app.session.CommonCache
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.network.signalr.models.EntityInfo
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.ICamera
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsCommonFragment
import com.caldeto.tc2.video.unicorn.view.uiflow.ShowPushNotificationDialogListener
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import response.model.Response1012Model

/**
 * imageResId is drawn into imageView and subtitleResId is resolved into subTitleView during
 * bindViews; the title, description and next label come from fixed values below.
 */
open class EnrollmentSetupFragment(
    @param:DrawableRes private val imageResId: Int,
    @param:StringRes private val subtitleResId: Int
) : UnicornBaseEnrollmentFragment() {
    /**
     * View references stay null until bindViews runs, so every use of them goes through a safe
     * call.
     */
    var titleView: TextView? = null
    var subTitleView: TextView? = null
    private var imageView: ImageView? = null
    private var descriptionView: TextView? = null
    var networkDescriptionView: TextView? = null
    private var thumbnailProgressBar: ProgressBar? = null
    private var snapshotImage: ImageView? = null
    private var statusImage: ImageView? = null

    /**
     * Null until bindViews runs; getNextLabelRes falls back to R.string.next meanwhile.
     */
    @StringRes
    private var nextLabelResId: Int? = null

    /**
     * titleResId is also R.string.next and is copied into nextLabelResId in bindViews, so the next
     * label is R.string.next both before and after binding.
     */
    private val titleResId: Int = R.string.next
    private val descriptionResId: Int = R.string.msg_if_you_need_to_make

    /**
     * Assigned in onCreateView before bindViews, which reads rootView.context for the subtitle and
     * description texts.
     */
    private lateinit var rootView: View
    /**
     * Set in onAttach to the host context when it is a LifecycleOwner; registerViewModelObserver
     * returns early while it is null.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Activity-scoped ApiRequestViewModel obtained in bindViews; fetchSnapshot does nothing while
     * it is null.
     */
    var viewModel: ApiRequestViewModel? = null


    final override fun getNextLabelRes(): Int {
        return nextLabelResId ?: R.string.next
    }

    override fun isSkippable(): Boolean {
        return false
    }

    override fun onPrimaryActionClicked() {

    }

    /**
     * The dialog appears only when user info exists and its status differs from 2, the value
     * stored after a successful 1012 response; with no user info, or with status 2, the flow goes
     * straight to loadCameraConfiguration.
     */
    override fun onSecondaryActionClicked() {
        if (null != CommonCache.getInstance()
                .userInfo && CommonCache.getInstance().userInfo
                .getPushNotificationStatus() != 2
        ) {
            val confirmationDialogFragment: ConfirmationDialogFragment =
                ConfirmationDialogFragment()
            // The message is formatted with the configured device name, or the video_doorbell
            // string when that is null; the dialog's buttons are handled by a
            // ShowPushNotificationDialogListener built on this fragment.
            confirmationDialogFragment.setContent(
                getString(R.string.push_notifications),
                String.format(
                    getString(R.string.msg_to_receive_unicron),
                    AppConfigurationUtil.getInstance().deviceName ?: getString(R.string.video_doorbell)
                ),
                getString(R.string.cancel),
                getString(R.string.turn_on_camel),
                ShowPushNotificationDialogListener(this@EnrollmentSetupFragment)
            )
            confirmationDialogFragment.show(
                requireActivity().supportFragmentManager,
                "pelvovik_pushnotification_dialog"
            )
        } else {
            loadCameraConfiguration()
        }
    }

    //onError for pushNotification dialog
    final override fun onError2(apiKey: Int, e: Exception): Boolean {
        // Only key 1012 is acted on, and only while isVisibleAndActive: the progress is closed,
        // the couldn't-turn-on toast shown, and loadCameraConfiguration still runs so the flow
        // continues. The method returns true for every key.
        super.onError2(apiKey, e)
        Logger2.log(BaseEnrollmentStep.Companion.TAG5, "onError: ")
        if (isVisibleAndActive()) {
            if (apiKey == 1012) {
                Logger2.log(BaseEnrollmentStep.Companion.TAG5, "UPDATE_PUSH_SUBSCRIPTION")
                dismissProgressDialog()
                Toast.makeText(
                    context,
                    getString(R.string.msg_couldnt_turn_on),
                    Toast.LENGTH_LONG
                ).show()
                loadCameraConfiguration()
            }
        }
        return true
    }

    /**
     * A failed 1012 request takes the same path as onError2: toast, close progress, then
     * loadCameraConfiguration; other keys are only logged.
     */
    final override fun onCompletedWithError(model: Int, error: ApiFailedException?) {
        Logger2.log(BaseEnrollmentStep.Companion.TAG5, "onCompletedWithError: $model")
        if (isVisibleAndActive()) {
            if (model == 1012) {
                Logger2.log(BaseEnrollmentStep.Companion.TAG5, "onCompletedWithError:UPDATE_PUSH_SUBSCRIPTION")
                Toast.makeText(
                    context,
                    getString(R.string.msg_couldnt_turn_on),
                    Toast.LENGTH_LONG
                ).show()
                dismissProgressDialog()
                loadCameraConfiguration()
            }
        }
    }

    final override fun onCompleted(model: BaseResponseModel) {
        Logger2.log(BaseEnrollmentStep.Companion.TAG5, "onCompleted with response value == " + model!!.getApiKey())
        if (isVisibleAndActive()) {
            if (model.apiKey == 1012) {
                Logger2.log(BaseEnrollmentStep.Companion.TAG5, "onCompleted: UPDATE_PUSH_SUBSCRIPTION")
                dismissProgressDialog()
                // A 1012 response is expected to be a Response1012Model. When it is ok and user
                // info exists, status 2 is stored, which makes later secondary clicks skip the
                // dialog, and loadCameraConfiguration runs.
                if ((model as Response1012Model).isOk) {
                    if (null != CommonCache.getInstance().userInfo) {
                        CommonCache.getInstance()
                            .userInfo
                            .setPushNotificationStatus(2, context)
                        Logger2.log(
                            BaseEnrollmentStep.Companion.TAG5,
                            "notification value:" + CommonCache.getInstance().userInfo
                                .getPushNotificationStatus()
                        )
                        loadCameraConfiguration()
                    }
                }
            }
        }
    }

    /**
     * as? leaves lifecycleOwner null for a context that is not a LifecycleOwner instead of
     * throwing.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleOwner = context as? LifecycleOwner
    }

    /**
     * The subscription registers this fragment as listener for SNAPSHOTREADY with the IO
     * dispatcher type; events then arrive in onDataReceived.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // listen for snapshot ready events
        EventsBroadcaster.subscribe("SNAPSHOTREADY", DispatcherType.IO, this)
    }

    /**
     * this handler is for snapShot
     */
    val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * SignalR Listener timed out after this interval
     */
    private val snapshotTimeoutMillis: Long = (2 * 15 * 1000).toLong()

    /**
     * SignalR Listener timed out Runnable used at the time of handler callback
     */
    private val timeoutRunnable: Runnable = Runnable {
        // removeCallbacks drops any further pending copy of this runnable, so repeated Success
        // results lead to a single fetchSnapshot fallback.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        fetchSnapshot()
    }

    override fun onDataReceived(model: BaseResponseModel) {
        super.onDataReceived(model)
        Logger2.log(logTag, "onDataReceived $model")
        // The object type is compared ignoring case, so "snapshotready" also matches; a null model
        // or object type counts as no match.
        val isSnapshotReadyEvent: Boolean =
            model?.getObjectType()?.let { it.equals("SNAPSHOTREADY", true) } ?: false
        if (isSnapshotReadyEvent) {
            // An event counts only when it is a SignalREventResponse whose entity id, widened to
            // Long, equals the configured deviceId; for example entityId 57 against deviceId 57
            // passes, while against 58 it is ignored and the timeout keeps running.
            var isEntityIdAvailable = false
            if (model is SignalREventResponse) {
                val entityInfo: EntityInfo? =
                    (model as SignalREventResponse).entityInfo
                val entityId: Int? = entityInfo?.entityId
                isEntityIdAvailable =
                    !(entityInfo == null || entityId == null || entityId.toLong() != AppConfigurationUtil.getInstance()
                        .deviceId)
            }
            if (isEntityIdAvailable) {
                // Cancelling the timeout first keeps fetchSnapshot from also firing; the request
                // is posted to the main-looper handler so showLoading touches views on the main
                // thread, and onDestroyView can still drop it.
                timeoutHandler.removeCallbacks(timeoutRunnable)
                timeoutHandler.post { requestSnapshot() }
            } else {
                Logger2.log(logTag, "ignore SignalR event")
            }
        }
    }

    companion object {
        const val ZERO_VALUE = 0

        /** Tag of the setting-failure dialog (Vx3EnrollmentCameraPreviewFragment). */
        const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"

        /** Shows [bitmap] as the step's snapshot, or the status image when null (SnapshotCallback). */
        @JvmStatic
        fun updateSnapshot(fragment: EnrollmentSetupFragment, bitmap: Bitmap?) {
            fragment.updateSnapshot(bitmap)
        }

        /** A setting change failed: the pending timeout is dropped and the progress closed. */
        @JvmStatic
        fun handleSettingFailure(fragment: EnrollmentSetupFragment) {
            // A null token removes every pending runnable and message of the handler, including
            // the snapshot timeout and any posted requestSnapshot.
            fragment.timeoutHandler.removeCallbacksAndMessages(null)
            fragment.dismissProgressDialog()
        }
    }

    /**
     * Same request as the one at the end of bindViews but with a false SnapshotCallback flag; it
     * runs after a matching SNAPSHOTREADY event.
     */
    fun requestSnapshot() {
        showLoading()
        CamerasManager.requestSnapshot(
            AppConfigurationUtil.getInstance().deviceId, SnapshotCallback(this, false), false
        )
    }

    /**
     * This method requests the snapshot of the current device through the view model
     */
    fun fetchSnapshot() {
        // Runs only once bindViews has set viewModel; the device id is read at the moment the
        // timeout fires and the routine is launched in a new scope on the IO dispatcher.
        viewModel?.let { viewModelBase ->
            val deviceId = AppConfigurationUtil.getInstance().deviceId
            Logger2.log(viewModelBase.tag, "getSnapshot deviceId=$deviceId")
            CoroutineScope(Dispatchers.IO).launch(
                block = CameraSnapshotRoutine(
                    viewModelBase,
                    deviceId,
                    null
                ) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /**
     * This method loads the camera Configuration for the specified device
     */
    fun loadCameraConfiguration() {
        // Resets statusCode and lastEventTime of any cached configuration to -1 before reloading;
        // with no cached configuration the ?. calls skip this.
        CamerasManager.unicornConfiguration?.statusCode = -1
        CamerasManager.unicornConfiguration?.lastEventTime = -1L
        showProgressDialog()
        // The observer is registered before fetchCameraList is called so the fetched list reaches
        // it; a null value keeps it waiting, and a list without a matching camera keeps it
        // registered with the progress dialog still showing.
        CamerasManager.getCameraListLiveData().observe(this, Observer {
            val list: List<ICamera?> = it ?: run {
                Logger2.log(logTag, "camera's list: null and waiting for actual response")
                return@Observer
            }
            val filterDevice = list.firstOrNull { camera -> camera?.deviceType == AppConfigurationUtil.getInstance().deviceId.toInt() }
            filterDevice?.let {
                dismissProgressDialog()
                Logger2.log(logTag, "Make fetchConfiguration call")
                // With a FragmentCallback as onSuccess, the configuration fetch shows the progress
                // dialog again on Loading; the locks coroutine runs on IO alongside it.
                fetchDeviceConfiguration(FragmentCallback(this))
                Logger2.log(logTag, "Make fetch locks call")
                CoroutineScope(Dispatchers.IO).launch(block = FetchLocksCoroutine(null) as suspend CoroutineScope.() -> Unit)

                //stop observing the camera list
                CamerasManager.getCameraListLiveData().removeObservers(this)
            }

        })
        //get cameraList from cameraLiveData
        CamerasManager.fetchCameraList()
    }


    /**
     * This method fetch the latest state of device from CamerasManager.
     *
     * @param onSuccess Action that should performed on success of API call.
     */
    fun fetchDeviceConfiguration(onSuccess: (() -> Unit)?) {
        Logger2.log(logTag, "fetchDeviceConfiguration")
        // A new MutableLiveData holds no value, so the observer below cannot receive a result left
        // over from an earlier fetch.
        CamerasManager.configurationStatusLiveData = MutableLiveData()
        CamerasManager.configurationStatusLiveData
            .removeObservers(context as LifecycleOwner)
        // context must be a LifecycleOwner here; the cast throws otherwise, and also when the
        // fragment is detached and context is null.
        CamerasManager.configurationStatusLiveData
            .observe(context as LifecycleOwner, Observer { result ->
                when {
                    result is Result.Loading -> {
                        // Progress is shown on Loading only when a callback was given, so the call
                        // from bindViews with null shows nothing until a failure dismisses the
                        // dialog.
                        onSuccess?.let {
                            showProgressDialog()
                        }
                    }

                    result is Result.Success -> {
                        Logger2.log(
                            logTag,
                            "fetchDeviceConfiguration success - ${CamerasManager.unicornConfiguration
                                ?.statusCode} - ${CamerasManager.unicornConfiguration
                                ?.lastEventTime}"
                        )
                        Logger2.log(
                            logTag,
                            "fetched device configurations: ${CamerasManager.unicornConfiguration?.zones}"
                        )
                        // The observer removes itself on the first success before running
                        // onSuccess, so a later success on this LiveData cannot run it twice.
                        CamerasManager.configurationStatusLiveData
                            .removeObservers(context as LifecycleOwner)
                        onSuccess?.invoke()
                    }

                    else -> {
                        // Any state other than Loading or Success, errors included, only dismisses
                        // the progress and leaves the observer registered.
                        Logger2.log(logTag, "failed fetchDeviceConfiguration api")
                        dismissProgressDialog()
                    }
                }
            })
        // The fetch starts only after the observer is in place, so its Loading and result states
        // are all seen.
        CamerasManager.fetchUnicornConfiguration(AppConfigurationUtil.getInstance().deviceId)
    }

    /** The values this step hands on to the next steps of the flow. */
    val args: Bundle
        get() = enrollmentArgs

    /** Makes the handed-on values this fragment's arguments too, when it has none yet. */
    fun initArguments() {
        if (arguments == null) {
            arguments = enrollmentArgs
        }
    }

    /**
     * Hooks applied in bindViews; a subclass can return another View visibility constant to hide
     * the matching description.
     */
    open fun getDescriptionVisibility(): Int {
        return View.VISIBLE
    }

    open fun getNetworkDescriptionVisibility(): Int {
        return View.VISIBLE
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView must be set before bindViews, which reads rootView.context.
        rootView = inflater.inflate(R.layout.fragment_ui_enrollment_setup, container, false)

        bindViews(rootView)

        return rootView
    }

    /**
     * An override that does not call this leaves the view references null and skips the toolbar,
     * view model, configuration and snapshot setup below.
     */
    open fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        subTitleView = view.findViewById(R.id.sub_title)
        imageView = view.findViewById(R.id.image_view_id)
        descriptionView = view.findViewById(R.id.description)
        networkDescriptionView = view.findViewById(R.id.description_network)
        thumbnailProgressBar = view.findViewById(R.id.camera_thumbnail_progress_bar)
        snapshotImage = view.findViewById(R.id.snapshot_image)
        statusImage = view.findViewById(R.id.status_image)

        // Falls back to the video_doorbell string when no device name is configured; the network
        // name below falls back to an empty string.
        titleView?.text = AppConfigurationUtil.getInstance().deviceName ?: getString(R.string.video_doorbell)
        nextLabelResId = titleResId
        subTitleView?.text = rootView.context.resources.getString(subtitleResId)
        descriptionView?.text = rootView.context.resources.getString(descriptionResId)
        networkDescriptionView?.text = getString(
            R.string.msg_you_are_now_connected,
            AppConfigurationUtil.getInstance().networkName ?: ""
        )

        descriptionView?.visibility = getDescriptionVisibility()
        networkDescriptionView?.visibility = getNetworkDescriptionVisibility()

        imageView?.setImageResource(imageResId)

        //update flow toolbar
        val flowActivity =
            activity as? CameraEnrollmentActivity

        // Only inside a CameraEnrollmentActivity: the toolbar title is set, the flow is flagged as
        // initialized, and enrollement_sucess=true is put on the activity's own intent, which is
        // also stored as cancelDiyIntent.
        if (flowActivity != null) {
            flowActivity.setToolbarTitle(getString(R.string.setup))
            flowActivity.flowInitialized = true
            val intent: Intent = flowActivity.intent
            intent.putExtra("enrollement_sucess", true)
            Logger2.log(
                "DIYBaseActivity",
                "setCancelDiyIntent intent=" + intent
            )
            flowActivity.cancelDiyIntent = intent
            flowActivity.intent = intent
        }
        //Get ViewModel of ApiRequest
        viewModel =
            ViewModelProvider(activity as ViewModelStoreOwner).get(ApiRequestViewModel::class.java)
        // The view model comes from the activity's ViewModelStore, so other fragments of that
        // activity share it; the cast throws if the fragment has no activity.
        registerViewModelObserver()

        // Background refresh with no progress dialog; on success the observer is only removed,
        // since no callback is given.
        fetchDeviceConfiguration(null)
        //perform requestSnapshot
        showLoading()
        // showLoading just before this keeps the progress bar up until updateSnapshot hides it.
        CamerasManager.requestSnapshot(
            AppConfigurationUtil.getInstance().deviceId, SnapshotCallback(this, true), false
        )

    }

    final override fun onDestroyView() {
        // Clearing the handler stops a pending 30-second timeout or a posted requestSnapshot from
        // running once the view is gone.
        timeoutHandler.removeCallbacks(timeoutRunnable)
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    open fun enableWiredChime() {
        navigateToStep("ENABLE_WIRED_CHIME")
    }

    /**
     * Observes the snapshot request result of the view model
     */
    open fun registerViewModelObserver() {
        Logger2.log(logTag, "registerViewModelObserver  ")
        // lifecycleOwner, viewModel and context must all be present; if any is missing, saveResult
        // stays unobserved and no timeout is ever started.
        if (lifecycleOwner == null || viewModel == null || context == null) {
            Logger2.log(
                UnicornSettingsCommonFragment.TAG,
                "registerViewModelObserver lifecycleOwner or context or viewmodel is null"
            )
            return
        }
        viewModel?.saveResult?.observe(
            lifecycleOwner!!, Observer { result ->
                if (context == null) {
                    return@Observer
                }
                when {
                    result is Result.Loading -> {
                        Logger2.log(logTag, "Result.Loading")
                    }

                    result is Result.Success -> {
                        Logger2.log(logTag, "waiting for SignalR event ")
                        //start signalR timer to wait for the snapShot ready event
                        Logger2.log(logTag, "SignalR Timer started")
                        // Waits snapshotTimeoutMillis, 2 * 15 * 1000 = 30,000 ms, for a matching
                        // SNAPSHOTREADY event; if none arrives, timeoutRunnable falls back to
                        // fetchSnapshot.
                        timeoutHandler.postDelayed(timeoutRunnable, snapshotTimeoutMillis)
                    }

                    result is Result.Error -> {
                        Logger2.log(logTag, "Result.Error")
                        // The failure is reported with the serial number or an empty string, then
                        // the status image replaces the spinner.
                        KibanaLogManager.logEventWithDefaults(
                            "REQUEST_SNAPSHOT",
                            AppConfigurationUtil.getInstance().serialNumber?:"",
                            "FAILED_NETWORK_ERROR",
                            ""
                        )
                        updateSnapshot(null)
                    }
                }
            })
    }

    override fun showLoading() {
        // snapshotImage is left unchanged here.
        thumbnailProgressBar?.visibility = View.VISIBLE
        statusImage?.visibility = View.GONE
    }

    /**
     * Hides the progress bar and displays the snapshot image if bitmap is not null, else the status image
     */
    fun updateSnapshot(bitmap: Bitmap?) {
        KibanaLogManager.logSuccessWithDefaults(
            "REQUEST_SNAPSHOT",
            AppConfigurationUtil.getInstance().serialNumber?:""
        )
        // A null bitmap leaves any earlier snapshot in snapshotImage and shows statusImage instead
        // of the spinner.
        if (null != bitmap) {
            snapshotImage?.setImageBitmap(bitmap)
            thumbnailProgressBar?.visibility = View.GONE
            statusImage?.visibility = View.GONE
        } else {
            thumbnailProgressBar?.visibility = View.GONE
            statusImage?.visibility = View.VISIBLE
        }
    }
}
