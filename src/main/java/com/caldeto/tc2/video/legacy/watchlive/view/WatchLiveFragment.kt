/*
 * Runs the live-view screen for one camera. It reads the camera from the fragment arguments, then
 * either asks for camera settings and starts remote streaming or switches to snapshot mode, and it
 * offers snapshot capture, clip recording, LED toggling, auto pan, directional moves and four
 * preset slots. Camera commands are sent with this fragment's subscription callback, and the
 * replies come back to onCompleted, onApiFailed or onError2, which switch on an integer API key
 * and call view methods on presenter.presenter to restore buttons, swap icons or show toasts and
 * dialogs. UI steps are posted to one of two Handlers: LiveMessageHandler runs streaming,
 * snapshot, progress, clip and dialog steps and drops messages while the fragment is not visible,
 * and ButtonStateHandler enables or disables the four main controls. Most commands swap a button
 * for a progress view before sending, and the matching reply path swaps it back, so each button
 * and its progress view must be changed as a pair.
 */
package com.caldeto.tc2.video.legacy.watchlive.view

import app.analytics.AppHelper
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.api.error.ApiFailedException
import app.partner.CameraSettingsRequest
import camerarequest.LedStatusRequest
import camerarequest.LedToggleRequest
import app.partner.PresetMoveRequest
import app.response.NullableIntResponse
import app.response.NumberResponse
import app.capture.ScreenCapture
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.camera.TriggerVideoCaptureRequest
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.utils.ImageDownloadCoroutine
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.controller.legacy.streammanager.VideoStreamManager
import com.caldeto.tc2.video.model.camera.Camera
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.northstar.connect.R
import app.contract2.ExtendedActionView
import global.AppGlobals
import app.presenter2.CameraStreamPresenter
import logging.Logger2
import presenter.BasePresenter
import app.connection.RedirectTimeout
import app.camera.callbacks.CameraRequestHandler
import app.snapshot.SnapshotRequester
import app.snapshot.callback.SnapshotViewCallback
import streaming.CleanupThread
import streaming.Reflector
import app.camera4.CameraView

/** Property form of BaseFragment.isNotVisibleOrFinishing() used by this screen. */
private val BaseFragment.isNotVisibleOrFinishing: Boolean
    get() = isNotVisibleOrFinishing()

/**
 * Serves several roles for the stream presenter: it implements the camera view contract, acts as
 * the subscription callback (getSettings returns this), listens for MediaPlayer errors on the clip
 * VideoView, receives the screen-capture permission callbacks, and handles SurfaceHolder callbacks
 * for the live SurfaceView.
 */
class WatchLiveFragment : BaseFragment(), CameraView, SnapshotViewCallback, View.OnClickListener,
    MediaPlayer.OnErrorListener, ScreenCapture.CaptureCallback, SurfaceHolder.Callback {

    // Parsed from the "camera_detail" argument in onCreate. Most handlers dereference it with !!,
    // so they assume the arguments carried a camera.
    var camera: Camera? = null

    lateinit var snapshotHelper: SnapshotRequester
    // Stored in onAttach and never cleared in this class. It shadows the Fragment getter, and
    // setState treats a non-null value as the sign that the fragment has been attached.
    @JvmField
    var context: Context? = null
    lateinit var presetEditName: TCTextView
    lateinit var rootLayout: View
    lateinit var snapshotRootLayout: View
    lateinit var snapshotView: ImageView
    lateinit var recordingProgress: FrameLayout
    lateinit var loadingLayout: LinearLayout
    lateinit var loadingText: TCTextView
    lateinit var recordVideoButton: FloatingActionButton
    lateinit var snapshotProgress: FrameLayout
    // Every use casts this to CameraStreamPresenter, so it must already hold one when onCreate
    // runs. Any other type, or null, makes those casts throw.
    @JvmField
    var presenter: ExtendedActionView? = null

    lateinit var flashView: View
    lateinit var permissionHelper: ScreenCapture

    lateinit var videoView: VideoView

    lateinit var streamControls: RelativeLayout
    lateinit var screenshotButton: FloatingActionButton
    lateinit var panTiltEditLayout: RelativeLayout
    lateinit var panTiltButton: FloatingActionButton
    lateinit var presetButton: FloatingActionButton
    lateinit var upButton: FloatingActionButton
    lateinit var downButton: FloatingActionButton
    lateinit var leftButton: FloatingActionButton
    lateinit var rightButton: FloatingActionButton
    lateinit var upProgress: FrameLayout
    lateinit var downProgress: FrameLayout
    lateinit var rightProgress: FrameLayout
    lateinit var leftProgress: FrameLayout
    lateinit var cancelPresetButton: FloatingActionButton
    lateinit var savePresetButton: FloatingActionButton
    lateinit var closeVideoButton: ImageView

    // Set by the last preset edit button to one of PRESET_1..PRESET_4, and concatenated into the
    // save dialog text and the saved toast. For example, slot 2 gives changes_to_preset + "2" +
    // have_been_saved.
    var presetSlot: Int? = null
    // Value sent with the next LedToggleRequest. setVolume and hideLoading always store the
    // opposite of the bulb state being shown; for example, a reported code 0 shows bulb_off and
    // stores 1.
    var ledState: Int = 0

    // Created once in onCreate when a camera exists and then reused. Each opening of the toolbox
    // replaces its content view with a freshly inflated layout.
    var presetPopup: PopupWindow? = null
    lateinit var homePresetProgress: ProgressBar
    lateinit var ledProgress: FrameLayout
    lateinit var autoPanProgress: FrameLayout
    lateinit var presetHomeButton: AppCompatImageButton
    lateinit var presetOneButton: AppCompatButton
    lateinit var presetOneProgress: ProgressBar
    lateinit var presetTwoButton: AppCompatButton
    lateinit var presetTwoProgress: ProgressBar
    lateinit var presetThreeButton: AppCompatButton
    lateinit var presetThreeProgress: ProgressBar
    lateinit var presetFourButton: AppCompatButton
    lateinit var presetFourProgress: ProgressBar
    lateinit var ledIcon: ImageView
    lateinit var autoPanIcon: ImageView
    val presetMenuListener = PresetMenuClickListener()

    // Bound to the main looper, so its message steps run on the UI thread whichever thread posts
    // them.
    @SuppressLint("HandlerLeak")
    val messageHandler = LiveMessageHandler(Looper.getMainLooper())

    /** Names the snapshot requester uses for this screen's views and handler. */
    val uiHandler: Handler
        get() = messageHandler
    // These getters return lateinit views, so they throw if read before onCreateView has bound
    // them.
    val snapshotImageView: ImageView?
        get() = snapshotView
    val progressView: View
        get() = loadingLayout

    /** Enables or disables one control (SCREENSHOT, RECORDVIDEO, PTT or PAN_TILT). */
    fun setControlEnabled(control: Int, enabled: Boolean) {
        // Goes through setState, so the change is queued on buttonStateHandler rather than applied
        // at once. It is dropped while context is still null.
        setState(control, enabled)
    }

    // Created with the no-argument Handler constructor, so it uses the looper of the thread that
    // constructs the fragment.
    @SuppressLint("HandlerLeak")
    val buttonStateHandler = ButtonStateHandler()

    // Builds the toolbox popup and shows it beside the preset button. The preset, LED and auto pan
    // members it assigns are lateinit, so showError, setVolume, hideLoading, hideControls and
    // showEmpty need the popup to have been opened at least once.
    inner class PresetMenuClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // A tap while the popup is already showing is ignored, so the views bound below are
            // not rebound while a request started from them is still running.
            if (presetPopup != null && presetPopup!!.isShowing) {
                return
            }
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewPopupMenu: View = inflater.inflate(R.layout.tool_access_layout, null)
            ledIcon = viewPopupMenu.findViewById(R.id.id_led_toggle)
            autoPanIcon = viewPopupMenu.findViewById(R.id.auto_pan)
            homePresetProgress = viewPopupMenu.findViewById(R.id.home_preset_progress_bar)
            presetHomeButton = viewPopupMenu.findViewById(R.id.preset_home)
            presetOneProgress = viewPopupMenu.findViewById(R.id.one_preset_progress_bar)
            presetOneButton = viewPopupMenu.findViewById(R.id.presets_one)
            presetTwoProgress = viewPopupMenu.findViewById(R.id.two_preset_progress_bar)
            presetTwoButton = viewPopupMenu.findViewById(R.id.presets_two)
            presetThreeProgress = viewPopupMenu.findViewById(R.id.three_preset_progress_bar)
            presetThreeButton = viewPopupMenu.findViewById(R.id.presets_three)
            presetFourProgress = viewPopupMenu.findViewById(R.id.four_preset_progress_bar)
            presetFourButton = viewPopupMenu.findViewById(R.id.presets_four)
            val presetOneEdit: AppCompatImageButton =
                viewPopupMenu.findViewById(R.id.presets_one_edit)
            val presetTwoEdit: AppCompatImageButton =
                viewPopupMenu.findViewById(R.id.presets_two_edit)
            val presetThreeEdit: AppCompatImageButton =
                viewPopupMenu.findViewById(R.id.presets_three_edit)
            val presetFourEdit: AppCompatImageButton =
                viewPopupMenu.findViewById(R.id.presets_four_edit)
            ledProgress = viewPopupMenu.findViewById(R.id.progress_led)
            autoPanProgress = viewPopupMenu.findViewById(R.id.progress_autopan)
            val ledLayout: FrameLayout = viewPopupMenu.findViewById(R.id.layout_led)
            val autoPanLayout: FrameLayout = viewPopupMenu.findViewById(R.id.layout_autopan)
            // presetPopup is only created in onCreate when a camera was passed, and these !! calls
            // depend on that.
            presetPopup!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            presetPopup!!.width = WindowManager.LayoutParams.WRAP_CONTENT
            presetPopup!!.isOutsideTouchable = true
            presetPopup!!.isTouchable = true
            presetPopup!!.isFocusable = true
            presetPopup!!.setBackgroundDrawable(null as Drawable?)
            presetPopup!!.contentView = viewPopupMenu

            // A disabled layout does not deliver clicks, so the LED toggle can only be reached
            // when isLedOn finds WLLED=1 in the registration data.
            if (!isLedOn(camera!!.registrationDate)) {
                ledLayout.isEnabled = false
            }

            // Auto pan can likewise only be reached when the presenter reports pan/tilt support
            // for the same registration data.
            if (!(presenter as CameraStreamPresenter).isPanTiltEnabled(camera!!.registrationDate)) {
                autoPanLayout.isEnabled = false
            }

            // Places the popup to the left of the anchor, starting half the anchor's height above
            // its top. Example: an anchor at (900, 400) sized 100x120 with a measured popup width
            // of 300 gives x = 900 - 300 = 600 and y = 400 - 60 = 340.
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            val anchorRect = Rect(
                location[0],
                location[1],
                location[0] + v.width,
                location[1] + v.height
            )

            // Measured before showing so that measuredWidth is available for the x offset above.
            viewPopupMenu.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val popUpWidth = viewPopupMenu.measuredWidth
            val displayX: Int = anchorRect.left - popUpWidth
            val displayY: Int = anchorRect.top - (anchorRect.height() / 2)
            presetPopup!!.showAtLocation(v, Gravity.NO_GRAVITY, displayX, displayY)

            // All popup controls route to the fragment's onClick, which branches on the view id.
            ledLayout.setOnClickListener(this@WatchLiveFragment)
            autoPanLayout.setOnClickListener(this@WatchLiveFragment)

            presetHomeButton.setOnClickListener(this@WatchLiveFragment)
            presetOneButton.setOnClickListener(this@WatchLiveFragment)
            presetTwoButton.setOnClickListener(this@WatchLiveFragment)
            presetThreeButton.setOnClickListener(this@WatchLiveFragment)
            presetFourButton.setOnClickListener(this@WatchLiveFragment)
            presetOneEdit.setOnClickListener(this@WatchLiveFragment)
            presetTwoEdit.setOnClickListener(this@WatchLiveFragment)
            presetThreeEdit.setOnClickListener(this@WatchLiveFragment)
            presetFourEdit.setOnClickListener(this@WatchLiveFragment)
            viewPopupMenu.findViewById<View>(R.id.video_home_preset_layout)
                .setOnClickListener(this@WatchLiveFragment)
            // Each opening shows the LED spinner and asks the camera for its LED status. The reply
            // path that calls setVolume, hideControls and showEmpty restores the bulb icon and
            // hides the spinner.
            BaseFragment.setViewVisibility(ledIcon, View.GONE)
            BaseFragment.setViewVisibility(ledProgress, View.VISIBLE)
            val streamPresenter = presenter as CameraStreamPresenter
            SubscriptionManager.INSTANCE.makeRequest(
                LedStatusRequest(streamPresenter.camera.device.mac),
                CameraRequestHandler.getInstance(),
                streamPresenter.presenter.getSettings()
            )
            AppHelper.tagVideoEvent(context, "Toolbox")
        }
    }

    // Leaving the screen closes the stream and finishes the activity, except while a permission
    // request is pending. The system permission dialog pauses the fragment, and closing at that
    // point would end the screen in the middle of the request.
    override fun onPause() {
        super.onPause()
        if (BaseFragment.isPermissionRequestPending) return
        Logger2.debug(logTag, "on pause called")
        this.closeStream()
    }

    // Error path of the subscription callback, keyed by the same API codes as onCompleted. It acts
    // only while the fragment is visible and always returns true. Each branch passes the outcome
    // to presenter.presenter; for example, key 65 re-enables the direction arrows through
    // showConnecting and shows a toast.
    override fun onError2(code: Int, message: Exception): Boolean {
        Logger2.debug(logTag, "moveCamera OnError")
        if (!getIsVisible()) {
            return true
        }
        val presenter = presenter as CameraStreamPresenter
        when (code) {
            70 -> {
                Logger2.debug(presenter.tag, "error with camera ready")
                presenter.close()
            }
            // Even on failure, hideControls and showEmpty bring the bulb icon back and hide its
            // spinner.
            66 -> {
                presenter.presenter.setQuality(R.string.msg_unable_to_change_led)
                presenter.presenter.hideControls()
                presenter.presenter.showEmpty()
            }
            67 -> {
                presenter.presenter.hideControls()
                presenter.presenter.showEmpty()
            }
            65 -> {
                presenter.presenter.showConnecting()
                presenter.presenter.setQuality(R.string.msg_unable_to_change_cameras)
                FileLogger.log("SERCOM - panAndTiltOperation Failure")
            }
            68 -> {
                presenter.presenter.showFooter()
            }
            // showError(0) matches no named slot, so it takes the else branch, which restores
            // every preset button, the home button and the auto pan icon.
            69 -> {
                AppHelper.tagVideoEvent(presenter.presenter.contextSafe, "Error Playing")
                presenter.presenter.showError(0)
                presenter.presenter.setQuality(R.string.msg_unable_to_move_to)
                FileLogger.log("SERCOM - moveToPreset Failure: Slot Number: 0")
            }
            113 -> {
                AppHelper.tagVideoEvent(presenter.presenter.contextSafe, "Error Playing")
                presenter.presenter.setQuality(R.string.msg_your_video_clip)
                presenter.presenter.refresh()
                presenter.presenter.showHeader()
            }
        }
        return true
    }

    // Shows the non-cancelable "video clip requested" dialog. onCompleted calls it for key 113
    // together with refresh and showHeader, which end the recording spinner and bring the record
    // button back.
    override fun showLoading() {
        if (!getIsVisible()) {
            return
        }
        val dialogFragment = ConfirmationDialogFragment()
        dialogFragment.setContent(
            getString(R.string.video_clip_requested),
            getString(R.string.msg_you_have_requested),
            getString(R.string.ok),
            getString(R.string.go_to_activity),
            GoToEventsListener(this)
        )
        dialogFragment.isCancelable = false
        dialogFragment.show(
            requireActivity().supportFragmentManager,
            "goto_events_dialog"
        )
    }

    // Only REQUEST_STORAGE_PERMISSION results are passed to permissionHelper, together with the
    // hosting activity; other request codes are ignored here.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.info(logTag, "Inside PermisisonResult ")
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                permissionHelper.onRequestPermissionsResult(
                    permissions,
                    grantResults,
                    activity
                )
            }
        }
    }

    // Returns the context kept from onAttach rather than the Fragment's current one.
    override fun getContextSafe(): Context? {
        return context
    }

    // Starts with all four main controls disabled, and onBack enables them again. The calls go
    // through setState, so they take effect later on buttonStateHandler.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val presenter = presenter as CameraStreamPresenter
        presenter.presenter.setState(PAN_TILT, false)
        presenter.presenter.setState(PTT, false)
        presenter.presenter.setState(SCREENSHOT, false)
        presenter.presenter.setState(RECORDVIDEO, false)
    }

    // true delays the snapshot start by 1000 ms and false queues it at once; both lead to
    // MSG_START_SNAPSHOT. onCreate uses true for cameras that are not enabled.
    override fun setRecording(start: Boolean) {
        if (start) {
            messageHandler.sendEmptyMessageDelayed(MSG_START_SNAPSHOT, 1000)
        } else {
            messageHandler.sendEmptyMessage(MSG_START_SNAPSHOT)
        }
    }

    // Ends a preset move by re-enabling all four slot buttons (a slot tap disables the other
    // three) and swapping that slot's spinner back for its button. Named slots and PRESET_HOME
    // return early. CONSTANT_MOVE_PRESET and unknown slots fall through to the auto pan restore,
    // and unknown slots such as 0 first reset every slot and the home button.
    override fun showError(slotNumber: Int) {
        presetOneButton.isEnabled = true
        presetTwoButton.isEnabled = true
        presetThreeButton.isEnabled = true
        presetFourButton.isEnabled = true
        when (slotNumber) {
            PRESET_1 -> {
                setProgressVisibility(presetOneProgress, presetOneButton, false)
                return
            }
            PRESET_2 -> {
                setProgressVisibility(presetTwoProgress, presetTwoButton, false)
                return
            }
            PRESET_3 -> {
                setProgressVisibility(presetThreeProgress, presetThreeButton, false)
                return
            }
            PRESET_4 -> {
                setProgressVisibility(presetFourProgress, presetFourButton, false)
                return
            }
            CONSTANT_MOVE_PRESET -> {
            }
            PRESET_HOME -> {
                setProgressVisibility(homePresetProgress, presetHomeButton, false)
                return
            }
            else -> {
                setProgressVisibility(homePresetProgress, presetHomeButton, false)
                setProgressVisibility(presetOneProgress, presetOneButton, false)
                setProgressVisibility(presetTwoProgress, presetTwoButton, false)
                setProgressVisibility(presetThreeProgress, presetThreeButton, false)
                setProgressVisibility(presetFourProgress, presetFourButton, false)
            }
        }
        BaseFragment.setViewVisibility(autoPanIcon, View.VISIBLE)
        BaseFragment.setViewVisibility(autoPanProgress, View.GONE)
    }

    // Flips the LED state after a toggle reply. From 0 it shows bulb_off and stores 1; otherwise
    // it shows bulb_on_100 and stores 0, so the next LedToggleRequest sends the opposite value.
    override fun hideLoading() {
        val stateValue: Int
        if (ledState == 0) {
            stateValue = 1
            ledIcon.setImageResource(R.drawable.bulb_off)
        } else {
            stateValue = 0
            ledIcon.setImageResource(R.drawable.bulb_on_100)
        }
        ledState = stateValue
    }

    // Failure path for requests that completed with an API error. Like onError2 it acts only while
    // visible, but it maps the keys to different view calls and does not handle keys 66 or 67.
    override fun onApiFailed(code: Int, e: ApiFailedException) {
        Logger2.debug(logTag, "moveCamera onCompletedWithError")
        if (!getIsVisible()) {
            return
        }
        val presenter = presenter as CameraStreamPresenter
        when (code) {
            70 -> {
                Logger2.debug(
                    presenter.tag,
                    "handleOnCompletedWithError CAMERA_READY"
                )
                // Result code -5027 closes the presenter directly; any other code posts the retry
                // error dialog through showRetry.
                if (e.resultCode != -5027) presenter.presenter.showRetry() else presenter.close()
            }
            65 -> {
                presenter.presenter.onReady()
                FileLogger.log("SERCOM - panAndTiltOperation Failure")
            }
            68 -> {
                presenter.presenter.showPlayer()
            }
            113 -> {
                presenter.presenter.showOffline()
            }
            69 -> {
                AppHelper.tagVideoEvent(presenter.presenter.contextSafe, "Error Playing")
                presenter.presenter.showError(0)
                presenter.presenter.setQuality(R.string.msg_unable_to_move_to)
            }
        }
    }

    // Switches between the live controls and the preset edit layout. isEdit hides the stream
    // controls and close button. With isSave it then hides the save button and the name and gives
    // the cancel button the green save icon; without it, save and name are shown and cancel gets
    // the red close icon. isEdit=false restores the live layout whatever isSave is.
    fun updatePresetEditMode(isEdit: Boolean, isSave: Boolean) {
        if (isEdit) {
            BaseFragment.setVisibilityAll(View.GONE, streamControls, closeVideoButton)
            BaseFragment.setVisibilityAll(View.VISIBLE, panTiltEditLayout, presetEditName)
            if (isSave) {
                BaseFragment.setVisibilityAll(View.GONE, savePresetButton, presetEditName)
                BaseFragment.setVisibilityAll(View.VISIBLE)
                cancelPresetButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.save_green
                    )
                )
            } else {
                BaseFragment.setVisibilityAll(View.VISIBLE, savePresetButton, presetEditName)
                BaseFragment.setVisibilityAll(View.GONE)
                cancelPresetButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.close_red
                    )
                )
            }
        } else {
            BaseFragment.setVisibilityAll(View.VISIBLE, closeVideoButton, streamControls)
            BaseFragment.setVisibilityAll(View.GONE, panTiltEditLayout, presetEditName)
        }
    }

    // Posts the error-dialog message instead of showing the dialog directly; LiveMessageHandler
    // checks visibility again before showing it.
    override fun showRetry() {
        if (isNotVisibleOrFinishing) {
            return
        }
        messageHandler.sendEmptyMessage(MSG_SHOW_ERROR_DIALOG)
    }

    override fun showEmpty() {
        BaseFragment.setViewVisibility(ledProgress, View.GONE)
    }

    // Called for key 68 from onApiFailed: dismisses the progress dialog and toasts that the camera
    // could not be saved. showFooter does the same for onError2.
    override fun showPlayer() {
        dismissProgressDialog()
        Toast.makeText(
            context,
            context!!.getString(R.string.msg_unable_to_save_camera),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun refresh() {
        BaseFragment.setViewVisibility(recordingProgress, View.GONE)
    }

    // Failure outcome for a clip request: shows a long toast and puts the record button back in
    // place of its spinner.
    override fun showOffline() {
        Toast.makeText(getContext(), R.string.msg_your_video_clip, Toast.LENGTH_LONG).show()
        BaseFragment.setViewVisibility(recordVideoButton, View.VISIBLE)
        BaseFragment.setViewVisibility(recordingProgress, View.GONE)
    }

    // Shows the given string resource as a short toast; the error paths use it for their messages.
    override fun setQuality(resource: Int) {
        Toast.makeText(context, resource, Toast.LENGTH_SHORT).show()
    }

    // Supplies this fragment as the SubscriptionCallback that the camera requests in this class
    // are given.
    override fun getSettings(): SubscriptionCallback {
        return this
    }

    // Packs the control id and flag into a Bundle and posts it to buttonStateHandler. Nothing is
    // posted while context is null, that is, before onAttach.
    override fun setState(buttonState: Int, isEnabled: Boolean) {
        Logger2.info(logTag, "Is Enabled:$isEnabled")
        if(null != context){
            val buttonAlpha = BitmapDrawable(context!!.resources)
            val bundle = Bundle()
            bundle.putInt("ButtonID", buttonState)
            bundle.putBoolean("isButtonEnabled", isEnabled)

            val message = Message()
            message.data = bundle
            this.buttonStateHandler.sendMessage(message)
        }


    }

    // Applies a queued setState by mapping the id to its button (PTT maps to presetButton) and
    // setting isEnabled. Ids other than the four control constants are ignored.
    inner class ButtonStateHandler : Handler() {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            val bundle = message.data
            val buttonId = bundle!!.getInt("ButtonID")
            val buttonStatus = bundle.getBoolean("isButtonEnabled")
            var button: View? = null
            when (buttonId) {
                PAN_TILT -> button = panTiltButton
                PTT -> button = presetButton
                SCREENSHOT -> button = screenshotButton
                RECORDVIDEO -> button = recordVideoButton
            }
            button?.isEnabled = buttonStatus
        }
    }

    // Exposes the same presenter object as a BasePresenter; the result is null when presenter is
    // null.
    override fun getPresenter(): BasePresenter? {
        return presenter as BasePresenter?
    }

    // Resets all four direction arrows after a move succeeds or fails: spinners hidden, arrows
    // shown and enabled, and the save button enabled again. This undoes what the arrow taps in
    // onClick disable.
    override fun showConnecting() {
        setVisibilityAll(View.GONE, upProgress, downProgress, leftProgress, rightProgress)
        setVisibilityAll(View.VISIBLE, upButton, downButton, leftButton, rightButton)
        upButton.isEnabled = true
        downButton.isEnabled = true
        leftButton.isEnabled = true
        rightButton.isEnabled = true
        savePresetButton.isEnabled = true
    }


    // Starts the streaming step through MSG_START_STREAMING; onCompleted calls this for key 70.
    override fun dismiss() {
        messageHandler.sendEmptyMessage(MSG_START_STREAMING)
    }

    // Failure outcome for a pan/tilt move from onApiFailed: restores the arrows through
    // showConnecting and shows a toast.
    override fun onReady() {
        showConnecting()
        Toast.makeText(context, context!!.getString(R.string.msg_unable_to_change_cameras), Toast.LENGTH_SHORT)
            .show()
    }

    // Success outcome for saving a preset: leaves edit mode and toasts the slot number taken from
    // presetSlot.
    override fun showControls() {
        dismissProgressDialog()
        updatePresetEditMode(false, false)
        Toast.makeText(
            context, context!!.getString(R.string.changes_to_preset) + this.presetSlot
                    + context!!.getString(R.string.have_been_saved), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    // prepareArguments runs before super.onCreate. When a camera is present, the presenter
    // receives it. Enabled cameras trigger a camera settings request; other cameras switch to
    // snapshot mode after one second. The snapshot requester and preset popup are created only in
    // this branch, so later code that uses them assumes a camera was passed.
    override fun onCreate(savedInstanceState: Bundle?) {
        prepareArguments()
        super.onCreate(savedInstanceState)
        val camera = requireArguments().getParcelable<Camera>("camera_detail")
        this.camera = camera
        if (camera != null) {
            val presenter = presenter as CameraStreamPresenter
            presenter.camera = camera
            if (camera.isEnabled) {
                Logger2.debug(presenter.tag, "Camera ready")
                Logger2.debug(presenter.tag, "is camera ready fired")
                SubscriptionManager.INSTANCE.makeRequest(
                    CameraSettingsRequest((presenter).camera.device.mac),
                    CameraRequestHandler.getInstance(),
                    presenter.presenter.getSettings()
                )
            } else {
                Logger2.debug(presenter.tag, "Snapshot")
                presenter.presenter.setRecording(true)
            }
            snapshotHelper = SnapshotRequester()
            snapshotHelper.viewCallback = this
            presetPopup = PopupWindow(context)
        }
    }

    // Once storage access is granted, downloads the camera thumbnail URL in the background and
    // shows the snapshot spinner in place of the screenshot button. The thumbnail and its URL must
    // both be non-null.
    override fun onPermissionGranted() {
        ImageDownloadCoroutine(SnapshotListener(this))
            .fetchImageInBackground(
                this.camera!!.cameraThumbnail!!.url!!
            )
        setViewVisibility(screenshotButton, View.GONE)
        setViewVisibility(snapshotProgress, View.VISIBLE)
    }

    // Enables the four main controls that onViewCreated disabled and hides the loading layout.
    // INVISIBLE keeps the layout's space, unlike GONE.
    override fun onBack() {
        setState(PAN_TILT, true)
        setState(PTT, true)
        setState(SCREENSHOT, true)
        setState(RECORDVIDEO, true)
        Logger2.debug(logTag, "hideProgressDialog")
        setViewVisibility(loadingLayout, View.INVISIBLE)
    }

    // Single click handler for the screen and popup controls, dispatched by view id. Commands that
    // take time first swap their button for a spinner or disable sibling controls, and the
    // matching reply callback restores them.
    override fun onClick(v: View) {
        if (v.id == R.id.close_video) {
            Logger2.debug(logTag, "close video tapped")
            if (activity != null) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        } else if (v.id == R.id.fab_capture_screenshot) {
            AppHelper.tagVideoEvent(context, "Snapshot")
            // Snapshot capture begins with the storage permission request; the image fetch itself
            // happens in onPermissionGranted.
            permissionHelper.requestStoragePermission(this)

        } else if (v.id == R.id.fab_record_video) {
            AppHelper.tagVideoEvent(context, "Video Recording")
            // Recording swaps the record button for its spinner and sends a capture request. The
            // key 113 replies end the spinner through refresh and showHeader, or through
            // showOffline.
            setViewVisibility(recordVideoButton, View.GONE)
            setViewVisibility(recordingProgress, View.VISIBLE)
            val presenter = presenter as CameraStreamPresenter
            SubscriptionManager.INSTANCE.makeRequest(
                TriggerVideoCaptureRequest(presenter.camera.device.mac),
                CameraRequestHandler.getInstance(),
                presenter.presenter.getSettings()
            )

        } else if (v.id == R.id.layout_led) {
            // Sends the stored ledState, which setVolume or hideLoading set to the opposite of the
            // current bulb, and shows the LED spinner until a reply arrives.
            val presenter = presenter as CameraStreamPresenter
            SubscriptionManager.INSTANCE.makeRequest(
                LedToggleRequest(ledState, presenter.camera.device.mac),
                CameraRequestHandler.getInstance(),
                presenter.presenter.getSettings()
            )
            setViewVisibility(ledIcon, View.GONE)
            setViewVisibility(ledProgress, View.VISIBLE)

        } else if (v.id == R.id.layout_autopan) {
            AppHelper.tagVideoEvent(context, "PTT")
            val presenter = presenter as CameraStreamPresenter
            // Auto pan is sent as a preset move to slot CONSTANT_MOVE_PRESET. onCompleted's
            // showError for that slot takes the fall-through path that restores the auto pan icon.
            SubscriptionManager.INSTANCE.makeRequest(
                PresetMoveRequest(presenter.camera.device.mac, CONSTANT_MOVE_PRESET),
                CameraRequestHandler.getInstance(),
                presenter.presenter.getSettings()
            )

            FileLogger.log("SERCOM - constantMove Invoked: Slot Number: $CONSTANT_MOVE_PRESET")
            setViewVisibility(autoPanIcon, View.GONE)
            setViewVisibility(autoPanProgress, View.VISIBLE)

        } else if (v.id == R.id.fab_pan_tilt) {
            // The pan/tilt button opens edit mode in its save layout, where the save button and
            // the name stay hidden.
            updatePresetEditMode(true, true)

        } else if (v.id == R.id.preset_home || v.id == R.id.video_home_preset_layout) {
            AppHelper.tagVideoEvent(context, "PTT")
            // Home does not disable the slot buttons, unlike the numbered presets below.
            setProgressVisibility(homePresetProgress, presetHomeButton, true)
            (presenter as CameraStreamPresenter).moveToPreset(
                PRESET_HOME,
                camera!!.device.mac
            )

        } else if (v.id == R.id.presets_one) {
            // Only the other three slots are disabled; showError re-enables all four when the move
            // ends.
            setProgressVisibility(presetOneProgress, presetOneButton, true)
            presetTwoButton.isEnabled = false
            presetThreeButton.isEnabled = false
            presetFourButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveToPreset(PRESET_1, camera!!.device.mac)

        } else if (v.id == R.id.presets_one_edit) {
            // Each edit button records its slot, sets the edit title and closes the popup before
            // switching to edit mode without the save layout.
            presetSlot = PRESET_1
            presetEditName.text = getString(R.string.preset_1_edit_mode)
            presetPopup!!.dismiss()
            updatePresetEditMode(true, false)

        } else if (v.id == R.id.presets_two) {
            setProgressVisibility(presetTwoProgress, presetTwoButton, true)
            presetOneButton.isEnabled = false
            presetThreeButton.isEnabled = false
            presetFourButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveToPreset(PRESET_2, camera!!.device.mac)

        } else if (v.id == R.id.presets_two_edit) {
            presetSlot = PRESET_2
            presetEditName.text = getString(R.string.preset_2_edit_mode)
            presetPopup!!.dismiss()
            updatePresetEditMode(true, false)

        } else if (v.id == R.id.presets_three) {
            setProgressVisibility(presetThreeProgress, presetThreeButton, true)
            presetOneButton.isEnabled = false
            presetTwoButton.isEnabled = false
            presetFourButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveToPreset(PRESET_3, camera!!.device.mac)

        } else if (v.id == R.id.presets_three_edit) {
            presetSlot = PRESET_3
            presetEditName.text = getString(R.string.preset_3_edit_mode)
            presetPopup!!.dismiss()
            updatePresetEditMode(true, false)

        } else if (v.id == R.id.presets_four) {
            setProgressVisibility(presetFourProgress, presetFourButton, true)
            presetOneButton.isEnabled = false
            presetTwoButton.isEnabled = false
            presetThreeButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveToPreset(PRESET_4, camera!!.device.mac)

        } else if (v.id == R.id.presets_four_edit) {
            presetSlot = PRESET_4
            presetEditName.text = getString(R.string.preset_4_edit_mode)
            presetPopup!!.dismiss()
            updatePresetEditMode(true, false)

        } else if (v.id == R.id.fab_cancel_preset) {
            // Cancel restores the arrows the way showConnecting does, except that it leaves the
            // save button's enabled state alone, and then leaves edit mode.
            setVisibilityAll(View.GONE, upProgress, downProgress, rightProgress, leftProgress)
            setVisibilityAll(View.VISIBLE, upButton, downButton, leftButton, rightButton)
            downButton.isEnabled = true
            leftButton.isEnabled = true
            rightButton.isEnabled = true
            upButton.isEnabled = true
            updatePresetEditMode(false, false)

        } else if (v.id == R.id.fab_save_preset) {
            // The dialog is shown only while the fragment is visible, so taps at other times are
            // dropped. The title and message include presetSlot; for example, slot 3 gives
            // set_preset + "3" + close_bracket.
            if (getIsVisible()) {
                val dialogFragment = ConfirmationDialogFragment()
                dialogFragment.setContent(
                    getString(R.string.set_preset) + presetSlot + getString(R.string.close_bracket),
                    getString(R.string.msg_you_are_about_to) + presetSlot + getString(R.string.close_bracket) + getString(
                        R.string.msg_this_will_overwrite
                    ),
                    getString(R.string.cancel),
                    getString(R.string.ok),
                    SavePresetListener(this)
                )
                dialogFragment.isCancelable = false
                dialogFragment.show(
                    requireActivity().supportFragmentManager,
                    "set_preset_dialog"
                )
            }
        } else if (v.id == R.id.fab_up) {
            // Each arrow hides itself behind its spinner and disables the other arrows and save,
            // so only one move runs at a time. All four arrows send the same 10, 5, 5 arguments
            // and differ only in the direction code; showConnecting re-enables everything when the
            // reply arrives.
            setViewVisibility(upButton, View.GONE)
            setViewVisibility(upProgress, View.VISIBLE)
            downButton.isEnabled = false
            leftButton.isEnabled = false
            rightButton.isEnabled = false
            savePresetButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveCamera(
                camera!!.device.mac,
                0x01,
                10,
                5,
                5
            )

        } else if (v.id == R.id.fab_down) {
            setViewVisibility(downButton, View.GONE)
            setViewVisibility(downProgress, View.VISIBLE)
            upButton.isEnabled = false
            leftButton.isEnabled = false
            rightButton.isEnabled = false
            savePresetButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveCamera(
                camera!!.device.mac,
                0x05,
                10,
                5,
                5
            )

        } else if (v.id == R.id.fab_left) {
            setViewVisibility(leftButton, View.GONE)
            setViewVisibility(leftProgress, View.VISIBLE)
            downButton.isEnabled = false
            upButton.isEnabled = false
            rightButton.isEnabled = false
            savePresetButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveCamera(
                camera!!.device.mac,
                0x07,
                10,
                5,
                5
            )

        } else if (v.id == R.id.fab_right) {
            setViewVisibility(rightButton, View.GONE)
            setViewVisibility(rightProgress, View.VISIBLE)
            downButton.isEnabled = false
            leftButton.isEnabled = false
            upButton.isEnabled = false
            savePresetButton.isEnabled = false
            (presenter as CameraStreamPresenter).moveCamera(
                camera!!.device.mac,
                0x03,
                10,
                5,
                5
            )
        }
    }

    // Binds the main layout's views, routes their clicks to this fragment, and registers for
    // surface callbacks and clip playback errors. The preset and pan/tilt buttons are shown only
    // when both checks on the camera's registration data pass.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view    = inflater.inflate(R.layout.fragment_live_video, container, false)

        presetEditName      = view.findViewById(R.id.preset_edit_name)
        rootLayout          = view.findViewById(R.id.root_layout)
        snapshotRootLayout  = view.findViewById(R.id.root_snapshot_layout)
        snapshotView        = view.findViewById(R.id.snapshot_player_view)
        recordingProgress   = view.findViewById(R.id.progress_recording)
        loadingLayout       = view.findViewById(R.id.loading_progress_layout)
        loadingText         = view.findViewById(R.id.loading_text)
        flashView           = view.findViewById(R.id.view_flash)
        snapshotProgress    = view.findViewById(R.id.progress_snapshot)

        recordVideoButton   = view.findViewById(R.id.fab_record_video)
        screenshotButton    = view.findViewById(R.id.fab_capture_screenshot)

        cancelPresetButton  = view.findViewById(R.id.fab_cancel_preset)
        savePresetButton    = view.findViewById(R.id.fab_save_preset)
        streamControls      = view.findViewById(R.id.video_stream_controls)
        panTiltEditLayout   = view.findViewById(R.id.pan_tilt_edit)
        panTiltButton       = view.findViewById(R.id.fab_pan_tilt)
        presetButton        = view.findViewById(R.id.fab_preset)

        upButton    = view.findViewById(R.id.fab_up)
        downButton  = view.findViewById(R.id.fab_down)
        leftButton  = view.findViewById(R.id.fab_left)
        rightButton = view.findViewById(R.id.fab_right)
        upProgress      = view.findViewById(R.id.progress_up)
        downProgress    = view.findViewById(R.id.progress_down)
        leftProgress    = view.findViewById(R.id.progress_left)
        rightProgress   = view.findViewById(R.id.progress_right)

        recordVideoButton.setOnClickListener(this)
        screenshotButton.setOnClickListener(this)
        cancelPresetButton.setOnClickListener(this)
        savePresetButton.setOnClickListener(this)
        panTiltButton.setOnClickListener(this)
        presetButton.setOnClickListener(this)
        upButton.setOnClickListener(this)
        downButton.setOnClickListener(this)
        leftButton.setOnClickListener(this)
        rightButton.setOnClickListener(this)

        // surfaceChanged passes the live surface to the presenter, where streaming setup picks it
        // up.
        view.findViewById<SurfaceView>(R.id.surfaceView).holder.addCallback(this)

        videoView   = view.findViewById(R.id.videoview)

        videoView.setOnErrorListener(this)

        val presenter: CameraStreamPresenter = presenter as CameraStreamPresenter

        // Both buttons share one visibility: VISIBLE only when pan/tilt support and isLedOn both
        // hold, GONE otherwise. camera must already have been set by onCreate.
        val visibility = if (presenter.isPanTiltEnabled(camera!!.registrationDate) && isLedOn(
                camera!!.registrationDate
            )
        ) {
            View.VISIBLE
        } else View.GONE

        BaseFragment.setViewVisibility(presetButton, visibility)
        BaseFragment.setViewVisibility(panTiltButton, visibility)

        // Replaces the this-listener set above, so the preset button opens the popup instead of
        // reaching onClick. This line must stay after that one.
        presetButton.setOnClickListener(presetMenuListener)

        closeVideoButton = view.findViewById(R.id.close_video)
        closeVideoButton.setOnClickListener(this)

        // context was set by onAttach, which runs before onCreateView.
        permissionHelper = ScreenCapture(context!!, this)
        return view
    }

    // Any playback error on the clip VideoView closes the presenter. Returning true marks the
    // error as handled for MediaPlayer.
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        val presenter = presenter as CameraStreamPresenter
        Logger2.debug(
            presenter.tag,
            "Not able to play video.what: $what extra: $extra"
        )
        presenter.close()
        return true
    }

    // Tears the session down in order: stops the snapshot requester and drops its pending
    // callbacks, hands the reflector to a CleanupThread and clears it, cancels the redirect
    // timeout's callbacks, then finishes the host activity. Steps already done are skipped with a
    // log, and cleared fields let a later streaming start build new ones.
    fun closeStream() {
        Logger2.debug(logTag, "on finishActivity")

        val requester = snapshotHelper
        Logger2.debug("a", "stopSnapshot")
        requester.isStopped = true
        val snapshotHandler = requester.handler
        if (snapshotHandler != null) {
            snapshotHandler.removeCallbacksAndMessages(null)
            requester.handler = null
        }

        val presenter = presenter as CameraStreamPresenter
        val presenterTag = presenter.tag
        Logger2.debug(presenterTag, "close called")
        val reflector = presenter.reflector
        if (reflector != null) {
            CleanupThread(reflector).start()
            presenter.reflector = null
        } else {
            Logger2.debug(presenterTag, "reflector is already closed")
        }
        if (presenter.redirectTimeout != null) {
            Logger2.debug(presenterTag, "closing redirect URL")
            presenter.redirectTimeout!!.handler.removeCallbacksAndMessages(null)
            presenter.redirectTimeout = null
        } else {
            Logger2.debug(presenterTag, "redirect URL is already closed")
        }

        if (activity != null) {
            Logger2.debug(logTag, "finishing activity ")
            activity?.finish()
        } else {
            Logger2.debug(logTag, "unable to finish activity ")
        }
    }

    override fun onStop() {
        super.onStop()
    }

    // Shows the bulb icon again; it is paired with showEmpty, which hides the LED spinner.
    override fun hideControls() {
        BaseFragment.setViewVisibility(ledIcon, View.VISIBLE)
    }

    // Queues a progress message carrying a string resource id. If the fragment is visible,
    // LiveMessageHandler shows the loading layout with that text.
    override fun setPosition(resId: Int) {
        val bundle = Bundle()
        bundle.putInt("progress_message", resId)
        val msg = Message()
        msg.what = MSG_SHOW_PROGRESS_WITH_TEXT
        msg.data = bundle
        messageHandler.sendMessage(msg)
    }

    // Sets the bulb from a reported LED code: 0 shows bulb_off and stores 1 in ledState, and any
    // other value shows bulb_on_100 and stores 0.
    override fun setVolume(resId: Int) {
        val stateValue: Int
        if (0 == resId) {
            stateValue = 1
            ledIcon.setImageResource(R.drawable.bulb_off)
        } else {
            stateValue = 0
            ledIcon.setImageResource(R.drawable.bulb_on_100)
        }
        ledState = stateValue
    }

    override fun showHeader() {
        BaseFragment.setViewVisibility(recordVideoButton, View.VISIBLE)
    }

    override fun showFooter() {
        dismissProgressDialog()
        Toast.makeText(context, context!!.getString(R.string.msg_unable_to_save_camera), Toast.LENGTH_SHORT)
            .show()
    }

    // When storage access is denied, shows a dialog that leads to the app settings.
    override fun onPermissionDenied() {
        UIUtils.showGoToSettingsDialog(
            context!!,
            requireActivity(),
            R.string.storage_permission,
            R.string.msg_to_take_a
        )
    }

    // Passes the current surface to the presenter on every change. MSG_START_STREAMING hands the
    // presenter's surface to initSurface when it first creates the VideoStreamManager.
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val surface = holder.surface
        (presenter as CameraStreamPresenter).surface = surface
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    // Success path of the subscription callback. It logs the API key, ignores replies while the
    // fragment is not visible, and dispatches each key to view calls on presenter.presenter that
    // end the matching spinner. Keys not listed have no effect.
    override fun onCompleted(result: BaseResponseModel) {
        Logger2.debug(logTag, "API key is " + result.getApiKey())
        if (!getIsVisible()) return
        val presenter = presenter as CameraStreamPresenter
        val view = presenter.presenter
        when (result.getApiKey()) {
            113 -> {
                view.showLoading()
                view.refresh()
                view.showHeader()
            }
            67 -> {
                // The NullableIntResponse code must be non-null; setVolume turns it into the bulb
                // icon and the ledState value.
                view.setVolume((result as NullableIntResponse).code!!)
                view.hideControls()
                view.showEmpty()
            }
            66 -> {
                view.hideLoading()
                view.hideControls()
                view.showEmpty()
            }
            65 -> {
                view.showConnecting()
                FileLogger.log("SERCOM - panAndTiltOperation Success")
            }
            68 -> view.showControls()
            69 -> {
                val numberResponse = result as NumberResponse
                // The slot selects the log prefix. For example, count 3 logs "SERCOM -
                // moveToPreset Success: Slot Number: 3", count PRESET_HOME logs the moveToHome
                // prefix, and any unlisted slot logs just the number.
                val slotNumber = numberResponse.count!!
                view.showError(slotNumber)
                val prefix = when (slotNumber) {
                    CONSTANT_MOVE_PRESET -> "SERCOM - constantMove Success: Slot Number: "
                    PRESET_HOME -> "SERCOM - moveToHome Success: Slot Number: "
                    0, PRESET_1, PRESET_2, PRESET_3, PRESET_4 -> "SERCOM - moveToPreset Success: Slot Number: "
                    else -> ""
                }
                FileLogger.log(prefix + slotNumber)
            }
            70 -> {
                Logger2.debug(
                    presenter.tag,
                    "V L S P and camera is ready"
                )
                // Starts streaming through the message handler.
                view.dismiss()
            }
        }
    }

    // Runs the screen's queued UI steps on the main looper. While getIsVisible is false, every
    // message is dropped rather than held for later.
    inner class LiveMessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(message: Message) {
            Logger2.debug(logTag, "handleMessage msg.what: ${message.what}")
            if (!getIsVisible()) {
                return
            }
            super.handleMessage(message)
            when (message.what) {
                MSG_SHOW_ERROR_DIALOG -> {
                    val mErrorDialog = ConfirmationDialogFragment()
                    mErrorDialog.setContent(
                        getString(R.string.error),
                        getString(R.string.msg_the_video_streaming),
                        null,
                        getString(R.string.ok),
                        ErrorDialogListener(this@WatchLiveFragment)
                    )
                    mErrorDialog.isCancelable = false
                    mErrorDialog.show(
                        requireActivity().supportFragmentManager,
                        "show_error_dialog"
                    )
                }
                MSG_STORAGE_PERMISSION_DIALOG -> {
                    val dialogFragment = ConfirmationDialogFragment()
                    dialogFragment.setContent(
                        getString(R.string.microphone),
                        getString(R.string.msg_to_view_the),
                        getString(R.string.no),
                        getString(R.string.go_to_settings),
                        StoragePermissionListener(this@WatchLiveFragment, R.string.microphone)
                    )
                    dialogFragment.isCancelable = false
                    dialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "storage_permission_dialog"
                    )
                }
                MSG_START_STREAMING -> {
                    val streamPresenter = presenter as CameraStreamPresenter
                    val tag = streamPresenter.tag
                    Logger2.debug(tag, "Enter startRemoteStreaming")
                    // streamingState 100 skips the whole step. Otherwise videoMode selects the
                    // action, and the 1020 branch moves to 1021 before setting up, so a second
                    // start message goes to continuePreparing instead of setting up again.
                    if (streamPresenter.streamingState == 100) {
                        Logger2.debug(tag, "Player already playing snapshot")
                    } else {
                        when (streamPresenter.videoMode) {
                            1020 -> {
                                Logger2.debug(tag, "startRemoteStreaming: VIDEO_MODE_REMOTE_DEFAULT")
                                streamPresenter.videoMode = 1021
                                // The stream manager is created and initialized only once per
                                // presenter, using the surface from the latest surfaceChanged.
                                if (streamPresenter.videoStreamManager == null) {
                                    Logger2.debug(tag, "video stream manager is NULL")
                                    streamPresenter.videoStreamManager = VideoStreamManager.getInstance(
                                        streamPresenter.presenter.contextSafe,
                                        streamPresenter
                                    )
                                    streamPresenter.videoStreamManager!!.initializeGstreamer()
                                    streamPresenter.videoStreamManager!!.initSurface(streamPresenter.surface)
                                }
                                Logger2.debug(
                                    tag,
                                    "startReflector: mVideoRemoteStreamingState:VIDEO_MODE_REMOTE_PREPARING "
                                )
                                streamPresenter.streamingState = 102
                                val reflector = streamPresenter.reflector
                                // A new Reflector is built when none exists. An existing one is
                                // retried with videoMode set back to 1020, and any exception from
                                // retry is passed to the reflector's onFailure as a string.
                                if (reflector == null) {
                                    streamPresenter.reflector = Reflector(
                                        AppGlobals.appContext,
                                        streamPresenter.camera,
                                        streamPresenter,
                                        streamPresenter
                                    )
                                } else {
                                    streamPresenter.videoMode = 1020
                                    try {
                                        reflector.retry()
                                    } catch (e: Exception) {
                                        Logger2.error("b", "reflectorRetry", e)
                                        reflector.onFailure(e.toString())
                                    }
                                }
                                // Each pass installs a new RedirectTimeout; closeStream cancels
                                // whichever one is held at that time.
                                streamPresenter.redirectTimeout = RedirectTimeout(streamPresenter)
                            }
                            1021 -> {
                                Logger2.debug(tag, "startRemoteStreaming: VIDEO_MODE_REMOTE_PREPARING")
                                streamPresenter.continuePreparing()
                            }
                            1022 -> {
                                Logger2.debug(tag, "startRemoteStreaming: VIDEO_MODE_REMOTE_NEGOTIATING")
                                // Negotiation restarts and, when a reflector response is stored,
                                // starts again from that response; without one, only the restart
                                // happens.
                                streamPresenter.restartNegotiation()
                                if (streamPresenter.reflectorResponse != null) {
                                    Logger2.debug(tag, "reflector is NOT NULL")
                                    streamPresenter.startNegotiation(streamPresenter.reflectorResponse)
                                } else {
                                    Logger2.debug(tag, "reflector is NULL")
                                }
                            }
                            1023 -> {
                                Logger2.debug(tag, "startRemoteStreaming: VIDEO_MODE_REMOTE_PLAYING")
                            }
                        }
                    }
                }
                MSG_START_SNAPSHOT -> {
                    // Switches from the live layout to the snapshot views and starts the requester
                    // on the thumbnail URL. closeStream stops it through isStopped and by clearing
                    // its handler.
                    loadingText.text = getString(R.string.connecting)
                    BaseFragment.setViewVisibility(rootLayout, View.GONE)
                    BaseFragment.setVisibilityAll(View.VISIBLE, snapshotView, snapshotRootLayout)
                    val requester = snapshotHelper
                    val snapshotUrl = camera!!.cameraThumbnail!!.url
                    Logger2.debug("a", "startSnapshot snapshotUrl: $snapshotUrl")
                    requester.snapshotUrl = snapshotUrl
                    requester.requestSnapshot()
                }
                MSG_SHOW_PROGRESS_WITH_TEXT -> {
                    BaseFragment.setViewVisibility(loadingLayout, View.VISIBLE)
                    // Reads the resource id that setPosition stored. A missing key yields 0, which
                    // getString cannot resolve.
                    val data = message.data
                    val string = getString(data!!.getInt("progress_message"))
                    loadingText.text = string
                }
                MSG_PLAY_VIDEO_CLIP -> {
                    // Expects the URL under "url_key". The prepared listener is set before the URI
                    // so it is in place when preparation completes, and onError handles playback
                    // failures.
                    val videoUrl = message.data!!.getString("url_key")
                    videoView.bringToFront()
                    videoView.setOnPreparedListener(ClipPreparedListener(this@WatchLiveFragment))
                    val uri = Uri.parse(videoUrl)
                    Logger2.debug(logTag, "uri value $uri")
                    videoView.setVideoURI(uri)
                    videoView.requestFocus()
                    videoView.start()
                }
            }
        }
    }

    companion object {
        /**
         * Message codes for messageHandler. MSG_PLAY_VIDEO_CLIP shares 1000 with SCREENSHOT
         * without clashing, because control ids go only to buttonStateHandler.
         */
        private const val MSG_SHOW_ERROR_DIALOG = 199
        private const val MSG_START_SNAPSHOT = 108
        private const val MSG_STORAGE_PERMISSION_DIALOG = 106
        private const val MSG_START_STREAMING = 109
        private const val MSG_PLAY_VIDEO_CLIP = 1000
        private const val MSG_SHOW_PROGRESS_WITH_TEXT = 110

        private const val REQUEST_STORAGE_PERMISSION = 111

        /**
         * Control ids passed to setState; ButtonStateHandler maps each one to a single button.
         */
        private const val SCREENSHOT = 1000
        private const val RECORDVIDEO = 1001
        private const val PTT = 1002
        private const val PAN_TILT = 1003

        /**
         * Preset slots passed to moveToPreset and echoed back as NumberResponse.count;
         * CONSTANT_MOVE_PRESET is the slot used for auto pan.
         */
        private const val PRESET_1 = 0x01
        private const val PRESET_2 = 0x02
        private const val PRESET_3 = 0x03
        private const val PRESET_4 = 0x04
        private const val CONSTANT_MOVE_PRESET = 0x66
        private const val PRESET_HOME = 0x64


        /**
         * Swaps a button for its spinner when isShow is true, and back otherwise; the two views
         * are always toggled as a pair.
         */
        fun setProgressVisibility(progressBar: ProgressBar, button: View, isShow: Boolean) {
            if (isShow) {
                BaseFragment.setViewVisibility(button, View.GONE)
                BaseFragment.setViewVisibility(progressBar, View.VISIBLE)
            } else {
                BaseFragment.setViewVisibility(button, View.VISIBLE)
                BaseFragment.setViewVisibility(progressBar, View.GONE)
            }
        }

        // The first "WLLED" flag in the '&'-separated camera details decides the LED support
        fun isLedOn(cameraDetailId: String): Boolean {
            // Checks the segments in order and returns on the first one that mentions the flag;
            // for example, "A=1&WLLED=1&B=2" gives true. Within a segment WLLED=0 is tested first.
            // Because contains() also matches longer values, WLLED=10 counts as true. A string
            // with no flag gives false.
            val cameraId = cameraDetailId.split("&").toTypedArray()
            for (cid in cameraId) {
                if (cid.contains("WLLED=0"))
                    return false
                else if (cid.contains("WLLED=1"))
                    return true
            }
            return false
        }
    }
}
