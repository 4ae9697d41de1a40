/*
 * Lets the user switch a camera's privacy mode during enrollment and shows a fresh snapshot while
 * privacy is off. onCreate subscribes to three server event types, and onCreateView loads the
 * current state from CamerasManager, binds the switches and starts a refresh. Flipping the privacy
 * switch sends a CameraControlPrivacyRequest whose result reaches updatePricacyStatus.
 * privacyEnabled is the state the switch, the events and the refresh all share.
 */
package app.unicorn.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import api.request.CameraControlPrivacyRequest
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera2.CamerasManager
import app.symeza.ResultPoster
import app.symeza.PrivacyModeRepository
import app.symeza.SnapshotRequestCoroutine
import app.symeza.SnapshotResultPoster
import app.snapshot.SnapshotResult
import app.snapshot.SnapshotStatus
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.network.signalr.models.SignalRPrivacyResponse
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import device.config.ToggleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import threading.UiDispatcher

class PrivacyModeFragment2 : UnicornBaseEnrollmentFragment() {

    private var progressText: TCTextView? = null
    private var privacyLayout: LinearLayout? = null
    private var thumbnailProgressLayout: LinearLayout? = null
    /** The snapshot's progress block, hidden once a snapshot answer arrives. */
    val normalLayout: LinearLayout?
        get() = thumbnailProgressLayout
    private var privacySwitch: SwitchCompat? = null
    private var microphoneSwitch: SwitchCompat? = null
    private var microphoneSubtitle: TCTextView? = null
    /**
     * Loaded from the camera configuration in onCreateView, then changed by the switch listener
     * and by server events; refreshPrivacyStatus reads it to pick what to show.
     */
    private var privacyEnabled: Boolean = false
    /** The toggle's state, as the privacy switch listener (app.mfa3.OtpToggleListener) sets it. */
    var privacyToggleState: Boolean
        get() = privacyEnabled
        set(value) {
            privacyEnabled = value
        }
    var snapshotImage: ImageView? = null
    var statusImage: ImageView? = null
    /**
     * Shared by every request this fragment sends; each request first replaces its
     * snapshotCompletionBlock, so only the most recently set callback is held.
     */
    private val requestManager = PrivacyModeRepository()

    companion object {
        const val DEFAULT_INDEX = 0

        // True when the camera has a microphone level configured.
        fun isQualityOptionEnabled(): Boolean {
            // Any other value, including null when there is no configuration or volume block,
            // gives false; the match is case-sensitive, so "High" would also give false.
            return when (CamerasManager.unicornConfiguration?.volumes?.microphone) {
                "low", "medium", "high" -> {
                    true
                }

                else -> false
            }
        }
    }

    override fun onPrimaryButtonClick() {
        navigateToScreen("PRIVACY_MODE")
    }

    override fun onSecondaryButtonClick() {
        navigateToScreen("CAMERA_LIGHT")
    }

    override fun onDataReceived(pMessage: BaseResponseModel) {
        super.onDataReceived(pMessage)
        Logger2.log("x", "onDataReceived $pMessage")
        // Only the three types subscribed in onCreate are handled. A matching message that is not
        // a SignalRPrivacyResponse returns silently, and any other type reaches the "Do nothing"
        // log.
        when (pMessage?.objectType) {
            "HOME.DO.PRIVACY", "CHANGEREQUESTSUCCESS", "CHANGEREQUESTFAILURE" -> {
                (pMessage as? SignalRPrivacyResponse)?.let { privacyResponse ->
                    // Events are delivered on the IO dispatcher, so state and view changes are
                    // posted to the UI thread.
                    UiDispatcher.post(Runnable {
                        // Comparing first means an event repeating the current state does nothing,
                        // so the same state reported twice causes one refresh, not two.
                        if (privacyResponse.isEnabled != privacyEnabled) {
                            privacyEnabled = privacyResponse.isEnabled
                            CamerasManager.unicornConfiguration?.privacy?.enabled = privacyResponse.isEnabled
                            // With privacy now off, this fetches a new snapshot; with it on, it
                            // only shows the privacy layout.
                            refreshPrivacyStatus(getString(R.string.loading))
                        }
                    })
                }
                return
            }
        }
        Logger2.log("x", "Do nothing")
    }

    /**
     * Hides the progress block and status icon and clears the snapshot, then shows the privacy
     * layout only for true; togglePrivacyMode passes false to hide it while its request runs.
     */
    private fun showPrivacyLayout(pIsPrivacyEnabled: Boolean) {
        thumbnailProgressLayout?.visibility = View.GONE
        privacyLayout?.isVisible = pIsPrivacyEnabled
        statusImage?.visibility = View.GONE
        snapshotImage?.setImageBitmap(null)
    }

    private fun getPrivacyStatusText(): String {
        // Reads the configuration flag rather than privacyEnabled. The flag is written only on a
        // confirmed success or a server event, so during a toggle it still holds the previous
        // state.
        return if (CamerasManager.unicornConfiguration?.privacy?.enabled == true)
            requireContext().getString(R.string.closeing_privacy_shield)
        else requireContext().getString(R.string.opening_privacy_shield)
    }

    override fun showProgress(progressString: String) {
        thumbnailProgressLayout?.visibility = View.VISIBLE
        progressText?.text = progressString
        statusImage?.visibility = View.GONE
        snapshotImage?.setImageBitmap(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventsBroadcaster.startCallJob(
            "CHANGEREQUESTSUCCESS",
            DispatcherType.IO,
            this
        )
        EventsBroadcaster.startCallJob(
            "CHANGEREQUESTFAILURE",
            DispatcherType.IO,
            this
        )
        EventsBroadcaster.startCallJob(
            "HOME.DO.PRIVACY",
            DispatcherType.IO,
            this
        )
    }

    private fun refreshPrivacyStatus(pLoadingText: String) {
        Logger2.log("x", "privacyStatus: $privacyEnabled")
        // When privacy is off, it shows progress and requests a snapshot whose result goes to
        // SnapshotResultHandler. With no camera configuration, the progress block stays up and
        // nothing is requested.
        if (!privacyEnabled) {
            Logger2.log("x", "get latest SnapShot")
            showProgress(pLoadingText)
            CamerasManager.unicornConfiguration?.let { unicornDeviceConfigurations ->
                val cameraUuid = unicornDeviceConfigurations.deviceId.toString()
                // The completion block is set before the coroutine starts, so a handler is in
                // place when the snapshot result is posted.
                requestManager.snapshotCompletionBlock =
                    SnapshotResultPoster(requestManager, SnapshotResultHandler(this))
                CoroutineScope(Dispatchers.IO).launch(
                    block = SnapshotRequestCoroutine(cameraUuid, requestManager)
                )
            }
        } else {
            showPrivacyLayout(true)
        }
    }

    /**
     * Sends privacyEnabled, already set by the switch listener, as the requested state, with the
     * result routed through ResultPoster to updatePricacyStatus. With no configuration, nothing is
     * sent and progress stays shown.
     */
    fun togglePrivacyMode() {
        showPrivacyLayout(false)
        showProgress(getPrivacyStatusText())
        CamerasManager.unicornConfiguration?.let { unicornConfiguration ->
            val cameraUuid = unicornConfiguration.deviceId.toString()
            requestManager.snapshotCompletionBlock = ResultPoster(requestManager) {
                updatePricacyStatus(it)
            }
            CameraControlPrivacyRequest(
                DEFAULT_INDEX,
                ToggleConfig(privacyEnabled),
                cameraUuid
            ).let {
                SubscriptionManager.INSTANCE.makeRequest(
                    it,
                    CameraRequestHandler.getInstance(),
                    requestManager,
                    true
                )
            }
        }
    }

    private fun updatePricacyStatus(pPrivacyModel: SnapshotResult) {
        Logger2.log("x", "updatePricacyStatus : $pPrivacyModel")
        // Hidden for every status, so after a failure or an unknown status neither progress nor
        // the privacy layout is shown until something refreshes.
        thumbnailProgressLayout?.visibility = View.GONE
        when (pPrivacyModel.status) {
            SnapshotStatus.Success -> {
                // privacyEnabled already holds the requested value, so the configuration follows
                // it only after the camera confirms; the refresh then fetches a snapshot if
                // privacy is now off.
                CamerasManager.unicornConfiguration?.privacy?.enabled = privacyEnabled
                refreshPrivacyStatus(getPrivacyStatusText())
            }

            SnapshotStatus.PrivacyModeFailure -> {
                showConfirmationDialogWithCallbacks(
                    getString(R.string.msg_privacy_shield_failed_to_open_close),
                    getString(R.string.msg_privacy_shield_was_taking_too),
                    getString(R.string.close),
                    getString(R.string.try_again),
                    null, RefreshSnapshotAction(this)
                )
            }

            else -> Logger2.log("x", "do nothing")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_privacy_mode_settings, container, false
        )
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.setup))
        // Falls back to false when there is no configuration or privacy block, so the switch
        // starts unchecked and a snapshot is requested.
        privacyEnabled = CamerasManager.unicornConfiguration?.privacy?.enabled ?: false
        val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        progressText = view.findViewById(R.id.progressBar_inside_text)
        microphoneSubtitle = view.findViewById(R.id.micro_phone_subtitle)
        privacyLayout = view.findViewById(R.id.privacy_layout)
        thumbnailProgressLayout =
            view.findViewById(R.id.camera_thumbnail_progress_bar)
        privacySwitch = view.findViewById(R.id.privacy_switch)
        microphoneSwitch = view.findViewById(R.id.microphone_switch)
        snapshotImage = view.findViewById(R.id.snapshot_image)
        statusImage = view.findViewById(R.id.status_image)
        bindSwitches()
        // Depending on the state just loaded, this either starts a snapshot fetch or shows the
        // privacy layout.
        refreshPrivacyStatus(requireContext().getString(R.string.loading))
        return view
    }


    private fun bindSwitches() {
        // The checked state is set before the listener is attached, so restoring it does not send
        // a toggle request.
        privacySwitch?.isChecked = privacyEnabled
        privacySwitch?.setOnCheckedChangeListener { _, isChecked ->
            privacyEnabled = isChecked
            togglePrivacyMode()
        }
        // Display-only: the switch is disabled and checked when a microphone level is set, and the
        // subtitle shows only when no level is set.
        microphoneSwitch?.isEnabled = false
        microphoneSwitch?.isChecked = isQualityOptionEnabled()
        microphoneSubtitle?.isVisible = isQualityOptionEnabled().not()
    }
}
