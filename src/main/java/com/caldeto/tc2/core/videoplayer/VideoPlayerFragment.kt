/*
 * Plays an event clip in a Media3 player inside a pinch-zoom layout and lets the user step through
 * the clip list held by an EventsPresenter. onCreate reads the record list, starting record id,
 * URL and event type from the activity intent, and onCreateView builds the player. onStart loads
 * the URL and arms a 200-second auto-stop. Stepping to another clip requests its URL through
 * SubscriptionManager, and onCompleted loads the answer and re-arms the auto-stop. The main-thread
 * handler carries two runnables, auto-stop and controller auto-hide, and stopPlayback cancels both
 * before stopping the player.
 */
package com.caldeto.tc2.core.videoplayer

import app.analytics.AppHelper
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.SoapRequests
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import app.session.CommonCache
import camera.ViewFinder
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.customView.PinchZoomLayout
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import controller.ControllerListener
import app.api.error.ApiFailedException
import app.player.EventsPresenter
import app.player.EventsView
import app.player.VideoPlayerListener
import logging.Logger2
import app.dispatch4.Assertions
import network.ApiClient
import app.callbacks2.ExoPlayerBuilder
import app.listener2.ForwardingPlayerWrapper
import app.listener2.LoadListener
import session.SessionManager
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import java.util.Calendar

/**
 * Fragment used for showing video
 */
class VideoPlayerFragment : BaseFragment(), LoadListener, EventsView, ControllerListener,
    PlayerView.ControllerVisibilityListener {
    /**
     * URL of the clip to play. It is set from the intent in onCreate and replaced by each
     * successful URL response, then passed to loadVideo.
     */
    private var videoUrl: String? = null
    var loadingProgressLayout: View? = null
    var playerView: PlayerView? = null
    @JvmField
    var host: PlayerHostCallback? = null
    /**
     * Event type code from the intent, or -1 when the extra is missing. isReady maps it to the
     * camera and video type analytics tags.
     */
    private var videoEventType: Long = 0
    /**
     * Created in onCreate with this fragment as its view. It holds the record list and the id of
     * the clip now playing.
     */
    private var presenter: EventsPresenter? = null
    /**
     * Main-looper handler, so both autoStopRunnable and hideControlsRunnable touch the views on
     * the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Id of the record the screen was opened for, read in onCreate with -1 as the default. The
     * 1066 response branch compares records against it.
     */
    var initialEventRecordId: Long? = null
    /**
     * Created in onCreateView only when a context is attached, and released and cleared in
     * onDestroy, so every use goes through a null check.
     */
    private var exoPlayer: ForwardingPlayerWrapper? = null
    /**
     * Asks the host activity's close handler first, then stops the player and cancels both pending
     * runnables.
     */
    private val closeClickListener: View.OnClickListener = View.OnClickListener {
        videoClosedTapped()
        stopPlayback()
    }
    /**
     * Copy of the intent's record list. It goes to the presenter only when non-empty, and its
     * items get their viewed flag updated on a 1066 response.
     */
    private var eventRecords: ArrayList<EventRecord>? = null
    /**
     * Read from the intent with -1 as the default when the extra is missing.
     */
    @JvmField var eventRecordListPosition = -1
    private var isResumed = false
    /**
     * Divisor that turns player milliseconds into whole seconds for getTitle and getSubtitle.
     */
    private val millisPerSecond = 1000
    var closeLayout: LinearLayout? = null

    // attachedContext: the one BaseFragment keeps (set in onAttach)

    /** The context the fragment was attached with (null before onAttach). */
    val fragmentContext: Context?
        get() = attachedContext

    /** Set once the clip actually started playing (VideoPlayerListener). */
    var isVideoStarted = false
        set(value) {
            field = value
            // Only a true value touches the flag; setting false later leaves shouldFireViewedApi
            // as it was.
            if (value) shouldFireViewedApi = true
        }

    /** Whether the events list should report the clip as viewed: set once playback started. */
    @JvmField
    var shouldFireViewedApi = false

    /**
     * Posted with a 200000 ms (200 s) delay from onStart and onCompleted. removeCallbacks drops
     * every pending copy of this runnable, so one firing also clears the other post.
     */
    val autoStopRunnable: Runnable = Runnable {
        handler.removeCallbacks(autoStopRunnable)
        Logger2.logDebug("VideoPlayerFragment", "Handler removed from callback")
        stopPlayback()
        // Hides the loading spinner that loadVideo showed, since playback has just been stopped.
        setViewVisibility(loadingProgressLayout, View.GONE)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops the clip and cancels the runnables; onStart later reloads
        // videoUrl and re-arms the auto-stop.
        stopPlayback()
    }

    /**
     * Clears both pending runnables first so neither auto-stop nor auto-hide fires after playback
     * was stopped here. stop() is called only while isPlaying is true.
     */
    private fun stopPlayback() {
        Logger2.logDebug("VideoPlayerFragment", "Handler removed")
        handler.removeCallbacks(autoStopRunnable)
        handler.removeCallbacks(hideControlsRunnable)
        exoPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    /**
     * Current position in whole seconds; for example, 83450 ms gives "83". isReady reports it as
     * the stop time. With no player, the nullable result becomes the text "null".
     */
    override fun getTitle(): String {
        val millis = exoPlayer?.let { it.currentPosition / millisPerSecond }
        return millis.toString()
    }

    /** The context the analytics events are sent with. */
    override fun getContext4(): Context = attachedContext ?: requireContext()

    /**
     * Clip length in whole seconds, using the same integer division as getTitle. isReady reports
     * it as the play duration.
     */
    override fun getSubtitle(): String {
        val millis = exoPlayer?.let { it.duration / millisPerSecond }
        return millis.toString()
    }

    override fun getPresenter(): EventsPresenter? {
        return presenter
    }

    /**
     * The fragment itself is the SubscriptionCallback, so clip URL requests made with it report
     * back to this fragment.
     */
    override fun getCallback(): SubscriptionCallback {
            return this
    }

    /**
     * Tags a "Video - View Video Event" analytics event when a presenter exists and both camera
     * type and video type are known. It then stops playback in every case and always returns
     * false.
     */
    override fun isReady(): Boolean {
        presenter?.let {
            val videoEventType = videoEventType
            val securityState: String =
                SessionManager.getArmingStateName(SessionManager.parseArmingState(CommonCache.getInstance().armingState))
            // The checks run in order, so a type matching more than one ViewFinder predicate is
            // reported as the first match. No match gives null, which skips the analytics event.
            val cameraType: String? = when {
                ViewFinder.isGarmetraCamera(videoEventType) -> {
                    "Garmetra Camera"
                }

                ViewFinder.isLegacyCamera(videoEventType) -> {
                    "Legacy Camera"
                }

                ViewFinder.isDoorbellCamera(videoEventType) -> {
                    "Doorbell Camera"
                }

                else -> null
            }
            // Codes not listed give null, which also skips the analytics event.
            val VideoType: String? = when (videoEventType) {
                80003L -> {
                    "Doorbell On Demand Event"
                }

                80008L -> {
                    "Doorbell Motion Event"
                }

                80007L -> {
                    "Doorbell Press Event"
                }

                20100L -> {
                    "Legacy Event"
                }

                20101L -> {
                    "Legacy MPEG Event"
                }

                20102L -> {
                    "Legacy JPEG Event"
                }

                20505L -> {
                    "Garmetra Motion Event"
                }

                20512L -> {
                    "Garmetra Recording Event"
                }

                20506L, 20527L -> {
                    "Garmetra Sound Event"
                }

                20516L -> {
                    "Garmetra Alarm Sound Event"
                }

                20515L -> {
                    "Garmetra Baby Crying Sound Event"
                }

                20517L -> {
                    "Garmetra Clip Ready Motion Event"
                }

                20518L -> {
                    "Garmetra Clip Ready Sound Event"
                }

                20519L -> {
                    "Garmetra Clip Ready Baby Crying Event"
                }

                20520L -> {
                    "Garmetra Clip Ready Alarm Event"
                }

                else -> null
            }
            // These go through the presenter's view, which onCreate set to this fragment, so they
            // come from getSubtitle and getTitle.
            val playDuration = it.view.getSubtitle()
            val stopTime = it.view.getTitle()

            if (playDuration != null && stopTime != null && cameraType != null && VideoType != null) {
                val context = it.view.getContext4()
                // Hour 0 to 23 on the device clock; for example, a view at 2:45 pm gives "14".
                val timeOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY].toString()
                Logger2.logInfo(
                    "f", "tagLocalyticsVideoEvents" + " "
                        + "securityState: " + securityState + " "
                        + "timeOfTheDay: " + timeOfDay + " "
                        + "cameraType: " + cameraType + " "
                        + "playDuration: " + playDuration + " "
                        + "stopTime: " + stopTime + " "
                        + "videoType: " + VideoType
                )
                val videoTags: HashMap<String, String?> = HashMap<String, String?>()
                videoTags.put("Security State", securityState)
                videoTags.put("Time of day", timeOfDay)
                videoTags.put("Camera type", cameraType)
                videoTags.put("Play duration", playDuration)
                videoTags.put("Stop Time", stopTime)
                videoTags.put("Video Type", VideoType)
                AppHelper.tagEvent(
                    context,
                    "Video - View Video Event",
                    videoTags
                )
            }
        }
        // Runs whether or not the event was tagged.
        stopPlayback()
        return false
    }

    override fun isBusy(): Boolean {
        return true
    }

    /**
     * Constant true; isEnabled mirrors it, so it is always true as well.
     */
    override fun isActive(): Boolean {
        return true
    }

    /** Previous clips can be played while the screen is active. */
    override fun isEnabled(): Boolean = isActive()

    /**
     * Stops a clip that is playing, then sets the new item. Setting playWhenReady before prepare
     * makes playback start by itself once the player is ready. Without a player, only the views
     * are reset.
     */
    fun loadVideo(url: String?) {
        exoPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
        Logger2.logInfo("VideoPlayerFragment", "ClipLoading: set video url url=" + url)
        val mediaUri: Uri = Uri.parse(url)
        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(mediaUri)
        val mediaItem: MediaItem = mediaItemBuilder.build()
        exoPlayer?.let {
            it.setMediaItem(mediaItem)
            it.playWhenReady = true
            it.prepare()
        }
        // Shows the spinner and hides the close bar as the new clip starts loading.
        resetViewVisibility()
    }

    /**
     * The dialog's confirm label is the platform OK string, and both outcomes only dismiss it. It
     * is shown in the activity's fragment manager under the tag "errorDialog".
     */
    override fun showErrorMessage(title: String?, message: String?) {
        val fragment = SoapRequests.logAndNewDialog("VideoPlayerFragment", "Enter showErrorDialog")
        fragment.setContent(
            title,
            message,
            null,
            getString(android.R.string.ok),
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return 0
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                // Writes nothing, so the listener carries no state through a parcel.
                override fun writeToParcel(dest: Parcel, flags: Int) {
                }
            }
        )
        fragment.show(requireActivity().supportFragmentManager, "errorDialog");
    }

    /**
     * Steps forward through the presenter's records: it pauses, shows the spinner, finds the
     * current record by id and requests the URL of the record after it.
     */
    override fun onLoadStarted() {
        Logger2.logInfo("VideoPlayerFragment", "playNextMediaItem onClick")
        exoPlayer?.pause()
        resetViewVisibility()
        presenter?.let {
            Logger2.logInfo("c", "onNextButtonClicked mCurrentRecordId: " + it.currentRecordId)
            val records = it.eventRecords
            if (records != null) {
                for (i in records.indices) {
                    // If no record matches currentRecordId, nothing is requested and the spinner
                    // stays visible.
                    if (records[i].eventRecordId == it.currentRecordId) {
                        // Wrap around to the first record after the last one
                        val record: EventRecord = if (i == records.size - 1) records[0] else records[i + 1]
                        // For example, with 3 records and the current one at index 2, record 0 is
                        // requested. Its URL arrives in onCompleted, which loads it.
                        SubscriptionManager.makeRequest(VideoUrlRequest(record), ApiClient.getInstance(), it.view.getCallback())
                        break
                    }
                }
            }
        }
        playerView?.hideController()
    }

    /**
     * Same as onLoadStarted but steps backwards; for example, with 3 records and the current one
     * at index 0, record 2 is requested.
     */
    override fun onLoadFinished() {
        Logger2.logInfo("VideoPlayerFragment", "playPreviousMediaItem onClick")
        exoPlayer?.pause()
        resetViewVisibility()
        presenter?.let {
            Logger2.logInfo("c", "onPrevButtonClicked mCurrentRecordId: " + it.currentRecordId)
            val records = it.eventRecords
            if (records != null) {
                for (i in records.indices) {
                    if (records[i].eventRecordId == it.currentRecordId) {
                        // Wrap around to the last record before the first one
                        val record: EventRecord = if (i == 0) records[records.size - 1] else records[i - 1]
                        SubscriptionManager.makeRequest(VideoUrlRequest(record), ApiClient.getInstance(), it.view.getCallback())
                        break
                    }
                }
            }
        }
        playerView?.hideController()
    }

    public override fun onApiFailed(requestType: Int, exceptionData: ApiFailedException) {
        // Failures are ignored while the fragment is not visible, so no dialog opens for a hidden
        // screen.
        if (getIsVisible()) {
            when (requestType) {
                // The URL request failed: shows the error dialog and hides both the spinner and
                // the controls.
                57 -> {
                    showErrorMessage(
                        attachedContext?.getString(R.string.loading_error),
                        attachedContext?.getString(R.string.msg_there_was_an)
                    )
                    setViewVisibility(loadingProgressLayout, View.GONE)
                    playerView?.hideController()
                }

                // Only logged; the records' viewed flags stay as they were.
                1066 -> {
                    val errorCode = exceptionData.resultCode
                    Logger2.logInfo(
                        "VideoPlayerFragment",
                        ("mResultCode " + errorCode) + " === mResultData " + errorCode + " ===== Error " + exceptionData.errorMessage
                    )
                    Logger2.logInfo("VideoPlayerFragment", "Failed to mark awareness event as viewed")
                }
            }
        }
    }

    /**
     * super.onCompleted runs first in every case; the handling below runs only while the fragment
     * is visible.
     */
    public override fun onCompleted(response: BaseResponseModel) {
        super.onCompleted(response)
        if (getIsVisible()) {
            when (response.apiKey) {
                57 -> {
                    // A key of 57 must come with a VideoUrlResponse; any other type makes this
                    // cast throw, and a null response fails at the !! below.
                    val videoUrlResponse = response as VideoUrlResponse?
                    videoUrl = videoUrlResponse?.videoUrl
                    Logger2.logInfo("VideoPlayerFragment", "onCompleted VIDEO_URL_REQUEST mVideoUrl: " + videoUrl)
                    // The presenter's current record becomes the answered record, so the next
                    // forward or backward step starts from the clip now loaded.
                    presenter?.let {
                        val recordId = videoUrlResponse!!.eventRecord.eventRecordId
                        SoapRequests.logValue("setCurrentRecordId currentRecordId ", recordId, "c")
                        it.currentRecordId = recordId
                    }
                    // Hides the spinner, but loadVideo shows it again through resetViewVisibility.
                    setViewVisibility(loadingProgressLayout, View.GONE)
                    loadVideo(videoUrl)
                    // Re-arms the 200-second auto-stop for the new clip. autoStopRunnable and
                    // stopPlayback both cancel every pending copy.
                    handler.postDelayed(autoStopRunnable, 200000L)
                }

                1066 -> {
                    // A record is flagged viewed only if it is the record the screen opened with
                    // and its own isShouldDisplayViewed is set; every other record is set to
                    // false. For example, with ids 5 and 7 and an initial id of 7, record 5 gets
                    // false and record 7 takes its isShouldDisplayViewed value.
                    eventRecords?.forEach {
                        val eventRecordId: Long = it.eventRecordId
                        val initialEventRecordId = initialEventRecordId
                        it.setIsaViewedEvent(
                            initialEventRecordId != null && eventRecordId == initialEventRecordId && it.isShouldDisplayViewed
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.logInfo("VideoPlayerFragment", "on Attach")
        // Stores the context in BaseFragment's attachedContext. fragmentContext, getContext4, the
        // error strings and the player setup in onCreateView all read it.
        attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter's view is this fragment, so isReady and the step methods reach getTitle,
        // getSubtitle, getContext4 and getCallback through it.
        presenter = EventsPresenter()
        presenter?.view = this
        val intent = requireActivity().getIntent()
        if (intent != null) {
            initialEventRecordId =
                intent.getLongExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORD_ID", -1L)
            eventRecords =
                if (AppUtils.isAndroid13OrLater()) {
                    val parcel = ParcelableBundleExtras.getEventRecordsExtra(intent)
                    ArrayList(parcel)
                }
                else {
                    val parcel = intent.getParcelableArrayListExtra<EventRecord>(
                        "com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORDS"
                    )
                    ArrayList<EventRecord>(parcel)
                }
            videoUrl = intent.getStringExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_VIDEO_URL")
            videoEventType =
                intent.getLongExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_VIDEO_EVENT_TYPE", -1L)
            eventRecordListPosition =
                intent.getIntExtra("com.caldeto.tc2.common.controller.video.INTENT_EXTRA_EVENT_RECORD_LIST_POSITION", -1)
            val presenter = presenter
            // The presenter starts on the record the screen was opened for, so forward and
            // backward steps are relative to it.
            val currentRecordId = if (initialEventRecordId != null) initialEventRecordId!! else -1L
            presenter?.let {
                SoapRequests.logValue("setCurrentRecordId currentRecordId ", currentRecordId, "c")
                it.currentRecordId = currentRecordId
            }
            val presenterM = this.presenter
            val mEventRecords = eventRecords
            // An empty or missing list leaves the presenter's records as they were.
            if (presenterM != null && mEventRecords != null && !mEventRecords.isEmpty()) {
                val eventRecordsLen: Int = mEventRecords.size
                Logger2.logInfo("c", "setEventRecords eventRecords size: " + eventRecordsLen)
                presenterM.eventRecords = mEventRecords
            }
        }

        Logger2.logInfo(
            "VideoPlayerFragment",
            "ClipLoading: set video url url=" + videoUrl
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Views are looked up once here; lifecycle methods and the runnables reach them through
        // these fields.
        val rootView: View = inflater.inflate(R.layout.fragment_video_player, container, false)
        playerView = rootView.findViewById(R.id.clipVideo)
        closeLayout = rootView.findViewById(R.id.close_layout)
        val pinchZoomLayout = rootView.findViewById<PinchZoomLayout>(R.id.pinch_zoom_player_layout)
        pinchZoomLayout?.setListener(this)
        val playerView = playerView
        playerView?.setControllerVisibilityListener(this)
        closeLayout?.visibility = View.VISIBLE
        // The player is built only when a context is attached; otherwise exoPlayer stays null and
        // loadVideo only resets the views.
        if (null != attachedContext) {
            val builder = ExoPlayerBuilder(requireContext())
            // Marks the builder as used, so a second build from the same builder fails this
            // assertion.
            Assertions.checkState(!builder.buildCalled)
            builder.buildCalled = true
            val player = ForwardingPlayerWrapper(app.callbacks2.ExoPlayerImpl(builder), this)
            // The same wrapper is set on playerView and kept in exoPlayer, so the on-screen
            // controls and the fragment code drive one player.
            playerView?.setPlayer(player)
            exoPlayer = player
            Logger2.logInfo("VideoPlayerFragment", "Exo player address: " + player)
            exoPlayer?.addListener(VideoPlayerListener(this))
        }
            loadingProgressLayout = rootView.findViewById(R.id.loading_progress_layout)
            // The close button shares closeClickListener: close the host, then stop playback.
            rootView.findViewById<View>(R.id.close_video_image_button)
                .setOnClickListener(closeClickListener)
            return rootView
    }

    /**
     * A null host does nothing; a host that is not a VideoPlayerActivity makes the cast throw.
     */
    private fun videoClosedTapped() {
        host?.let {
            (it as VideoPlayerActivity).closeHandler.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the player first only when the fragment is being removed. Release and clearing run
        // every time, so later calls through exoPlayer do nothing.
        if (isRemoving) {
            Logger2.logInfo("VideoPlayerFragment", "onDestroy exoplayer has to release isVisible: true player: $exoPlayer")
            exoPlayer?.stop()
        }
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Only GONE is handled: it turns off the controller, hides the close bar and cancels the
     * pending auto-hide. Other values change nothing.
     */
    override fun onVisibilityChanged(visibility: Int) {
        if (View.GONE == visibility) {
            playerView?.setUseController(false)
            setViewVisibility(closeLayout, View.GONE)
            handler.removeCallbacks(hideControlsRunnable)
        }
    }

    override fun onStart() {
        super.onStart()
        resetViewVisibility()
        loadVideo(videoUrl)
        // Auto-stop fires after 200000 ms (200 s) unless stopPlayback or onCompleted's handling
        // cancels or replaces it.
        handler.postDelayed(autoStopRunnable, 200000)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on while the clip is shown; nothing in this class clears the flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Posted 5 seconds after the controller appears; when it fires, it hides the controller and
     * close bar through onVisibilityChanged(GONE).
     */
    private val hideControlsRunnable: Runnable = Runnable {
        handler.removeCallbacks(hideControlsRunnable)
        Logger2.logDebug("VideoPlayerFragment", "Handler removed")
        onVisibilityChanged(View.GONE)
    }

    /**
     * Each call restarts the 5000 ms countdown; for example, controls shown at t = 0 s and again
     * at t = 3 s hide at t = 8 s.
     */
    override fun onControllerShown() {
        playerView?.setUseController(true)
        playerView?.showController()
        setViewVisibility(closeLayout, View.VISIBLE)
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, 5000L)
    }

    /**
     * Loading state: spinner on, close bar off.
     */
    private fun resetViewVisibility() {
        setViewVisibility(closeLayout, View.GONE)
        setViewVisibility(loadingProgressLayout, View.VISIBLE)
    }

    /**
     * Declares no members; when closing, the host is cast to VideoPlayerActivity.
     */
    interface PlayerHostCallback

    companion object {
        /**
         * VideoErrorDialogListener logs under this tag as well.
         */
        const val TAG = "VideoPlayerFragment"
    }
}
