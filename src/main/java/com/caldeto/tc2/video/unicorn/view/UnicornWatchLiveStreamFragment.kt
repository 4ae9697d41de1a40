/*
 * Shows a camera's live stream and its controls on top of a VideoPlayer presenter. onViewCreated
 * reports the camera to the host, sizes and shows the renderer, then binds and plays the
 * presenter, which calls back through the LiveStreamView methods. setStatus maps the presenter's
 * status codes to view visibility, moving to the main thread first when needed. Siren, speaker and
 * microphone taps send GenericOperationRequests through CamerasManager or the coroutine helpers,
 * and push-to-talk unmutes the stream while pressed. Local flags hold siren, microphone, speaker
 * and streaming state; onDestroy drops pending posts and releases the presenter.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.request.GenericOperationRequest
import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.capture.MicrophonePermission
import app.model2.UnicornTransactionResponse
import app.unicorn.presenter.LiveStreamView
import app.unicorn.presenter.VideoPlayer
import app.unicorn.settings.EnableCameraSpeakerCoroutine
import app.unicorn.settings.EnableMicrophoneCoroutine
import app.unicorn.settings.LiveStreamClickListener
import app.unicorn.settings.UnicornWatchClickListener
import app.unicorn.settings.WatchLiveStreamClickListener
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.model.camera.ICamera
import com.google.gson.JsonObject
import com.northstar.connect.R
import device.config.MicrophoneSpeakerConfig
import device.config.SirenLightConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * Live view of a Unicorn camera (and, through its subclass and activity, of a Gen5 doorbell):
 * the stream surface driven by [streamManager] (WebRTC or RTSP presenter), siren, push-to-talk,
 * microphone and speaker switches, hang-up and the stream-ended overlay. Status codes from the
 * presenter: 1000 the stream's picture, 1001 streaming, 1003 talk available, 1004 audio available.
 */
open class UnicornWatchLiveStreamFragment : BaseFragment(), LiveStreamView, View.OnClickListener,
    View.OnTouchListener, MicrophonePermission.MicrophoneListener {

    /**
     * The hosting activity follows the stream state and the fetched camera through this.
     */
    interface StreamListener {
        /**
         * Called from setStatus only when the streaming flag actually changes.
         */
        fun onStreamStateChanged(isStreaming: Boolean)
        /**
         * Called from onViewCreated with the camera read from the arguments, which may be null.
         */
        fun onCameraChanged(camera: CameraDevice?)
    }

    /**
     * Must be set before onViewCreated for the host to hear the camera and stream changes.
     */
    var streamListener: StreamListener? = null
    /**
     * When null, no stream is started; every use goes through a safe call.
     */
    var streamManager: VideoPlayer? = null
    /**
     * Carries work to the main thread for setStatus, layout updates and fetch completions;
     * onDestroy clears its queue.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Null when the arguments lack a CameraDevice; getMode then yields -1.
     */
    var camera: CameraDevice? = null

    var webRtcRenderer: SurfaceViewRenderer? = null
    var sirenImage: ImageView? = null
    var sirenSideImage: ImageView? = null
    var sirenText: TextView? = null
    var recordClipImage: ImageView? = null
    var recordClipButton: View? = null
    var hangUpText: TextView? = null
    var hangUpButton: View? = null
    var speakerSidebarButton: View? = null
    var speakerImage: ImageView? = null
    var micImage: ImageView? = null
    var pushToTalkButton: View? = null
    var progressBar: ProgressBar? = null
    var progressBarSidebar: ProgressBar? = null
    var micProgressBarSidebar: ProgressBar? = null
    var streamEndedLayout: View? = null
    var retryButton: View? = null
    var deviceOperationsLayout: View? = null
    var loadingText: TextView? = null
    var loadingProgressLayout: View? = null

    var sirenAnimation: AnimationDrawable? = null
    /**
     * Reset to false by onRetryClicked whenever the stream is started again.
     */
    var isOverlayTimedOut = false
    var pushToTalkManager: MicrophonePermission? = null

    private var sirenActive = false
    private var microphoneOn = false
    private var speakerOn = false
    /**
     * The last streaming state reported by status 1001, kept so the listener hears only changes.
     */
    private var streaming = false

    /**
     * Falls back to the fragment's own context when attachedContext is null.
     */
    val hostContext: Context?
        get() = attachedContext ?: context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves camera null when the parcelled ICamera is not a CameraDevice.
        camera = arguments?.getParcelable<ICamera>("key_unicorn_camera") as? CameraDevice
        // Created once per fragment; onTouch asks it for the microphone permission, and its
        // results come back through the MicrophoneListener methods.
        pushToTalkManager = MicrophonePermission(hostContext, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_unicorn_watch_live_stream, container, false)
        bindViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        streamListener?.onCameraChanged(camera)
        // Order matters: the renderer is sized and made visible before the presenter is bound and
        // plays, so its first callbacks find the renderer ready.
        updateVideoLayoutParams()
        setStatus(1000, true)
        // The presenter takes this fragment as its view and starts the stream.
        streamManager?.bindData(this)
        streamManager?.play()
    }

    open fun bindViews(view: View) {
        // Open: a subclass calls this first and then changes the bound views.
        webRtcRenderer = view.findViewById(R.id.live_stream_renderer)
        sirenImage = view.findViewById(R.id.siren_image)
        sirenSideImage = view.findViewById(R.id.siren_side_image)
        sirenText = view.findViewById(R.id.siren_text)
        recordClipImage = view.findViewById(R.id.record_clip_image)
        recordClipButton = view.findViewById(R.id.record_clip_button)
        hangUpText = view.findViewById(R.id.hang_up_text)
        hangUpButton = view.findViewById(R.id.hang_up_button)
        speakerSidebarButton = view.findViewById(R.id.speaker_sidebar_button)
        speakerImage = view.findViewById(R.id.speaker_image)
        micImage = view.findViewById(R.id.mic_image)
        pushToTalkButton = view.findViewById(R.id.push_to_talk_button)
        progressBar = view.findViewById(R.id.volume_progress_bar)
        progressBarSidebar = view.findViewById(R.id.volume_progress_bar_sidebar)
        micProgressBarSidebar = view.findViewById(R.id.mic_progress_bar_sidebar)
        streamEndedLayout = view.findViewById(R.id.stream_ended_layout)
        retryButton = view.findViewById(R.id.stream_retry_button)
        deviceOperationsLayout = view.findViewById(R.id.device_operations_layout)
        loadingText = view.findViewById(R.id.loading_text)
        loadingProgressLayout = view.findViewById(R.id.loading_progress_layout)

        sirenImage?.setOnClickListener(this)
        sirenSideImage?.setOnClickListener(this)
        recordClipImage?.setOnClickListener(this)
        recordClipButton?.setOnClickListener(this)
        // Hang-up, mic and retry go to their own listener classes, so onClick has no branch for
        // them.
        hangUpButton?.setOnClickListener(UnicornWatchClickListener(this, 1))
        micImage?.setOnClickListener(LiveStreamClickListener(this, 0))
        speakerImage?.setOnClickListener(this)
        speakerSidebarButton?.setOnClickListener(this)
        retryButton?.setOnClickListener(WatchLiveStreamClickListener(this, 1))
        // A touch listener rather than a click listener, so both press and release reach onTouch.
        pushToTalkButton?.setOnTouchListener(this)
        setGoToClipVisibility(View.VISIBLE)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both siren ids are bound to ImageView fields, so the cast holds for these views.
            R.id.siren_image, R.id.siren_side_image -> onSirenClicked(v as ImageView)
            R.id.record_clip_image, R.id.record_clip_button -> {
                val intent = android.content.Intent(hostContext, com.caldeto.tc2.video.unicorn.cliplist.view.UnicornVideoClipsActivity::class.java)
                // Passes getMode, the camera's deviceTcid or -1, as the device id extra.
                intent.putExtra("extra_device_id", getMode())
                activity?.startActivity(intent)
            }
            R.id.speaker_image, R.id.speaker_sidebar_button -> sendSpeakerVolumeRequest()
        }
    }

    private fun onSirenClicked(sirenView: ImageView) {
        // Turning the siren off needs no confirmation; turning it on is left to
        // SirenDialogListener, which receives the tapped view.
        if (isSirenActive()) {
            // A second tap stops the siren at once.
            sirenAnimation?.stop()
            // Puts back the state drawable in place of the running animation.
            sirenView.setBackgroundResource(R.drawable.ic_siren_states)
            // Cleared before the request because requestSirenChange builds its config from
            // sirenActive, so false here sends the off state.
            setSirenActive(false)
            requestSirenChange()
            return
        }
        val dialog = ConfirmationDialogFragment()
        dialog.setContentWithTag(
            logTag, getString(R.string.settings_row_sound_siren), getString(R.string.settings_row_sound_siren),
            getString(R.string.cancel), getString(R.string.ok), SirenDialogListener(this, sirenView)
        )
        dialog.show(parentFragmentManager, logTag)
    }

    /**
     * Open so a subclass can change which clip entries show.
     */
    open fun setGoToClipVisibility(visibility: Int) {
        setVisibilityAll(visibility, recordClipImage, recordClipButton)
    }

    /**
     * Open: a subclass calls this and then hides views it lacks.
     */
    open fun onStreamDisplayed() {
        setVisibilityAll(View.VISIBLE, recordClipButton, sirenSideImage, speakerSidebarButton)
    }

    open fun updateVolumeIcons() {
        // isSelected is driven by the flags so the icons' selector shows on or off.
        speakerImage?.isSelected = speakerOn
        micImage?.isSelected = microphoneOn
        setViewVisibility(speakerImage, View.VISIBLE)
    }

    open fun onLayoutUpdated() {
        // Returns without change until the views are bound and the renderer has layout params.
        val renderer = webRtcRenderer ?: return
        val params = renderer.layoutParams ?: return
        val width = resources.displayMetrics.widthPixels
        params.width = width
        // Portrait keeps 16:9 by width: a 1080 px display gives 1080 * 9 / 16 = 607 px after
        // integer division; landscape takes the full display height.
        params.height = if (isLandscapeLayout()) resources.displayMetrics.heightPixels else width * 9 / 16
        renderer.layoutParams = params
    }

    fun updateVideoLayoutParams() {
        onLayoutUpdated()
    }

    fun isLandscapeLayout(): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so the resize runs after this callback has returned.
        mainHandler.post { updateVideoLayoutParams() }
    }

    fun isSirenActive(): Boolean = sirenActive

    fun setSirenActive(active: Boolean) {
        sirenActive = active
    }

    /**
     * Turns the siren of the camera on or off, following the current siren state.
     */
    fun requestSirenChange() {
        // Built from the current sirenActive, so callers set the flag before calling; the device
        // id is the getDeviceId text.
        val request = GenericOperationRequest(-1, SirenLightConfig(sirenActive, false), "home.do.siren", getDeviceId())
        lifecycleScope.launch {
            // The request runs on the IO dispatcher; the result comes back on the lifecycle scope.
            val result = withContext(Dispatchers.IO) { CamerasManager.controlCamera(request) }
            // A failure is only logged: sirenActive and the siren icon keep their new state.
            if (result is Result.Error) {
                Logger2.log(logTag, "siren request failed")
            }
        }
    }

    fun sendSpeakerVolumeRequest() {
        // Toggled before the request, so the value sent is the new state: off becomes on and sends
        // "on".
        speakerOn = !speakerOn
        micProgressBarSidebar?.visibility = View.VISIBLE
        val request = GenericOperationRequest(-1, MicrophoneSpeakerConfig(if (speakerOn) "on" else "off", null), "home.do.volumes", getDeviceId())
        lifecycleScope.launch {
            // Once the IO block returns, the rest runs back on the lifecycle scope's main
            // dispatcher, hiding the spinner and refreshing the icons.
            withContext(Dispatchers.IO) { EnableCameraSpeakerCoroutine(request, this@UnicornWatchLiveStreamFragment) }
            micProgressBarSidebar?.visibility = View.GONE
            updateVolumeIcons()
        }
    }

    fun sendMicVolumeRequest() {
        // Set before any answer arrives; the launch runs wholly on IO and does not hide the
        // progress bars, which disableMicrophone hides.
        microphoneOn = true
        progressBar?.visibility = View.VISIBLE
        progressBarSidebar?.visibility = View.VISIBLE
        val request = GenericOperationRequest(-1, MicrophoneSpeakerConfig(null, "on"), "home.do.volumes", getDeviceId())
        lifecycleScope.launch(Dispatchers.IO) {
            EnableMicrophoneCoroutine(request, this@UnicornWatchLiveStreamFragment).run()
        }
    }

    fun disableMicrophone() {
        microphoneOn = false
        progressBar?.visibility = View.GONE
        progressBarSidebar?.visibility = View.GONE
        // Muting the stream is what silences the microphone here; no request goes to the camera.
        streamManager?.setMuted(true)
        updateVolumeIcons()
    }

    /**
     * The mic button switches the stream audio: on sends the microphone request, off mutes.
     */
    fun updateMicState() {
        // Example: with the mic off, a tap unmutes the stream and sends the "on" request; a second
        // tap runs disableMicrophone.
        if (microphoneOn) {
            disableMicrophone()
        } else {
            streamManager?.setMuted(false)
            sendMicVolumeRequest()
        }
    }

    fun onRetryClicked() {
        // Hides the ended overlay and shows the starting text and progress before the presenter
        // plays again.
        isOverlayTimedOut = false
        setViewVisibility(streamEndedLayout, View.GONE)
        loadingText?.text = getString(R.string.msg_starting_live_video)
        setViewVisibility(loadingProgressLayout, View.VISIBLE)
        streamManager?.play()
    }

    /**
     * Ends the stream and leaves the screen; the activity passes the security result back.
     */
    fun makeHangUpRequest2() {
        // Released before the activity finishes; onDestroy then calls release again.
        streamManager?.release()
        val host = activity
        // The security result is set only when the host is the live stream activity.
        if (host is UnicornWatchLiveStreamActivity) {
            host.setSecurityResult()
        }
        host?.finish()
    }

    /**
     * Fetches the camera configuration again and runs [onDone] when it is in.
     */
    fun fetchStreamConfig(onDone: () -> Unit) {
        val deviceId = getDeviceId().toLongOrNull() ?: return
        CamerasManager.fetchDeviceConfiguration(deviceId) {
            // onDone runs on the main thread; a post still pending at onDestroy is removed.
            mainHandler.post { onDone() }
        }
    }

    fun showStreamDialog(titleRes: Int, messageRes: Int, positiveRes: Int, onRetry: () -> Unit) {
        // Returns silently once detached, when strings and the fragment manager cannot be used.
        if (!isAdded) return
        val dialog = ConfirmationDialogFragment()
        dialog.setContentWithTag(logTag, getString(titleRes), getString(messageRes), getString(R.string.cancel),
            getString(positiveRes), RetryListener(onRetry))
        dialog.show(parentFragmentManager, logTag)
    }

    /**
     * The positive button dismisses the dialog and then runs onRetry; writeToParcel writes
     * nothing, so the callback is not parcelled.
     */
    class RetryListener(private val onRetry: () -> Unit) : ConfirmationDialogFragment.OkCancelListener {
        override fun onConfirmed(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
            onRetry()
        }

        override fun onCancelled(dialogInterface: DialogInterface) {
            dialogInterface.dismiss()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }

        override fun describeContents(): Int = 0
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                // Unmutes at once only when the permission call returns true; otherwise
                // onMicrophoneReady unmutes later.
                if (pushToTalkManager?.requestMicrophonePermission(this) == true) {
                    streamManager?.setMuted(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                streamManager?.setMuted(true)
            }
        }
        // Returns true to consume the press, so the matching UP or CANCEL also reaches this
        // listener.
        return true
    }

    // MicrophoneListener

    override fun onMicrophoneReady() {
        streamManager?.setMuted(false)
    }

    override fun onPermissionCancelled() {
        pushToTalkButton?.isEnabled = true
    }

    override fun onRecordingError() {
        Logger2.log(logTag, "push to talk recording error")
    }

    override fun onPermissionPermanentlyDenied() {
        // Disabled so the button cannot keep asking; onPermissionCancelled enables it again.
        pushToTalkButton?.isEnabled = false
        val dialog = ConfirmationDialogFragment()
        dialog.setContentWithTag(logTag, getString(R.string.warning), getString(R.string.warning),
            getString(R.string.cancel), getString(R.string.settings), GoToSettingsListener(this))
        dialog.show(parentFragmentManager, logTag)
    }

    // LiveStreamView

    override fun seekTo(millisecond: Long) {
    }

    override fun getRenderer(): SurfaceViewRenderer? = webRtcRenderer

    override fun setVideoTrack(videoTrack: VideoTrack?) {
        val renderer = webRtcRenderer ?: return
        // The presenter's track draws into the bound renderer; with no renderer the track is
        // ignored.
        videoTrack?.addSink(renderer)
        // Posted because onStreamDisplayed changes view visibility on the main thread.
        mainHandler.post { onStreamDisplayed() }
    }

    override fun hideLoading() {
        setViewVisibility(loadingProgressLayout, View.GONE)
    }

    override fun showError() {
        // Marks streaming off first, so the listener hears the change, then runs StreamEndTask on
        // this thread.
        setStatus(1001, false)
        StreamEndTask(this).run()
    }

    /**
     * Shows or hides the part of the screen that belongs to a status code; a status that the engine
     * reports from its own thread is shown on the main thread.
     */
    override fun setStatus(message: Int, show: Boolean) {
        // Re-posted with the same arguments to the main thread, where the views may be touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { setStatus(message, show) }
            return
        }
        // Statuses that arrive after the fragment is detached are dropped.
        if (!isAdded) return
        val visibility = if (show) View.VISIBLE else View.GONE
        when (message) {
            1000 -> setViewVisibility(webRtcRenderer, visibility)
            1001 -> {
                // Example: two 1001 shows in a row tell the listener once; a later hide tells it
                // again.
                if (streaming != show) {
                    streaming = show
                    streamListener?.onStreamStateChanged(show)
                }
                // INVISIBLE rather than GONE keeps the operations layout's space while the stream
                // is down.
                setViewVisibility(deviceOperationsLayout, if (show) View.VISIBLE else View.INVISIBLE)
                // Only a show hides the loading layout; a hide leaves it as it was.
                if (show) setViewVisibility(loadingProgressLayout, View.GONE)
            }
            1003 -> setViewVisibility(pushToTalkButton, visibility)
            1004 -> setVisibilityAll(visibility, speakerImage, micImage)
        }
    }

    /**
     * The device id of the camera on screen (the presenters send it as the stream's mode).
     */
    override fun getMode(): Int = camera?.deviceTcid ?: -1

    override fun getContext7(): Context? = hostContext

    /**
     * Example: a camera with deviceTcid 42 gives "42"; with no camera it is "-1".
     */
    override fun getDeviceId(): String = getMode().toString()

    override fun onCompleted(response: BaseResponseModel) {
        // Any other apiKey goes to BaseFragment's own handling below.
        if (response.apiKey == 1060) {
            // The start reply's stream addresses go to the presenter, which starts its engine.
            streamManager?.setListener((response as UnicornTransactionResponse).data as JsonObject)
            streamManager?.pause()
            return
        }
        super.onCompleted(response)
    }

    override fun onDestroy() {
        // Cleared first so no posted status or layout update runs while the fragment is being
        // destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        streamManager?.release()
        // Leaving the screen puts the activity back in portrait.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }
}
