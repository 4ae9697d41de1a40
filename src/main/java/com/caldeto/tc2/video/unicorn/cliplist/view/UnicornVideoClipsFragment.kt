/*
 * Shows a camera's recorded clips as a paged, date-headed list above a media3 player, and lets the
 * user play, download, rate, filter and multi-select delete them. Requests go out through
 * SubscriptionManager. Their answers come back to onCompleted or onApiFailed keyed by request id,
 * and updateClipList merges each page into the shared clipList and picks the first clip to play.
 * Playback runs from playClip either to requestVideoUrl (clips that are neither Unicorn nor Gen5)
 * or to fetchClipUrlAndProceed, and then through handleDownloadOrPlay to startPlayback.
 * clipPosition, currentClip, continuationToken and clipsRequest are shared by all these paths, and
 * clipsRequest must exist (first loadClips) before applyFilter can change it.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.request.ClipDownloadRequest
import api.request.ClipsDeleteRequest
import api.request.MediaIdsRequest
import api.request.PrivacyRequest
import api.request.UnicornClipCalendarRequest
import api.request.UnicornGetAllEventsRequest
import session.SessionManager
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.camera2.CamerasManager
import app.camera2.ClipDownloadCallback
import app.callbacks2.ExoPlayerImpl
import app.callbacks2.ExoPlayerBuilder
import app.clips.ClipsListListener
import app.clips.ui.CalendarDialogFragment
import app.clips.ui.ClipComparator
import app.clips.ui.ClipsBackPressedCallback
import app.clips.ui.ClipsCalendarClickListener
import app.clips.ui.ClipsDeleteClickListener
import app.clips.ui.ClipsFragmentClickListener
import app.clips.ui.ClipsPlayClickListener
import app.clips.ui.ClipsViewListener
import app.clips.ui.DownloadOrPlayHandler
import app.clips.ui.EventFilterResultCallback
import app.clips.ui.TopHeaderAdapter
import app.api.ApiConstants
import app.databinding.ClipListBinding
import app.events.EventsDataManager
import app.listener.ControllerListener
import app.listener2.ForwardingPlayerWrapper
import app.listener2.LoadListener
import logging.Logger
import app.logging.KibanaLogManager
import app.model2.CalendarCountResponse
import app.model2.ClipAndSnapshotUrlResponse
import app.model2.EventsPageResponse
import app.model2.PrivacyResponse
import app.model2.UnicornFiltersResponse
import app.session.CommonCache
import app.sticky.StickyHeaderBuilder
import app.sticky.StickyHeaderDecoration
import app.unicorn.settings.FeedbackFragment
import app.view3.EndlessScrollListener
import camera.model.FieldOfView
import bradetor.BradeTor
import com.caldeto.tc2.automation.thermostat.view.FragmentCheckedChangeListener
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.EventTypeFilter
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.events.adapter.TmsTokenCache
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.events.filter.view.FiltersActivity
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unicorn.util.UnicornUtils
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The fragment is its own callback for request results (onCompleted, onApiFailed), token fetches,
 * broadcaster events (onResponse2) and player controller events. The class-level suppression
 * covers deprecated calls such as onActivityResult and the public downloads directory, and the
 * parameter of handleDownloadOrPlay that shadows the clipPosition field.
 */
@Suppress("DEPRECATION", "NAME_SHADOWING")
class UnicornVideoClipsFragment : BaseFragment(), LoadListener, TmsTokenCache.TokenCallback, ControllerListener,
    PlayerView.ControllerVisibilityListener, ClipsViewListener {
    val TAG: String = UnicornVideoClipsFragment::class.java.simpleName

    /**
     * Set in onAttach. onViewCreated builds the adapter and list only when this is non-null.
     */
    var attachedContext: Context? = null
    lateinit var binding: ClipListBinding
    /**
     * Built once by updateClipList on the first load. Being non-null stops a second sticky header
     * decoration from being added.
     */
    var clipsItemHelper: StickyHeaderDecoration? = null
    var clipListAdapter: ClipListAdapter? = null
    /**
     * Owned by the fragment and handed to the adapter after every load. It may end with a
     * placeholder row that the scroll listener appends and updateClipList removes.
     */
    val clipList = ArrayList<BradeTor>()
    /**
     * Index in clipList of the clip being played. It is moved by onLoadStarted, onLoadFinished and
     * handleDownloadOrPlay, and is -1 after a first load whose requested media id was not found.
     */
    var clipPosition = 0
    var currentClip: BradeTor? = null
    var lastLoadedCount = 0
    var clipsEventSource: ClipsBackPressedCallback? = null
    var isPortrait = false
    var endlessScrollListener: ClipsScrollListener? = null
    /**
     * Paging cursor from the last list response. Null makes the next loadClips fetch the first
     * page.
     */
    var continuationToken: String? = null
    /**
     * True while the last list response carried a continuation token. The scroll listener only
     * asks for another page when this is set.
     */
    var canLoadMore = false
    val activityFeedbackTag = "ActivityFeedback"
    val feedbackPolicyTag = "FeedbackPolicy"
    val clipsCalendarTag = "ClipsCalendar"
    /**
     * Set before a reload that must replace the list instead of appending to it. updateClipList
     * clears the list when it sees this flag, skips auto-play, and then resets it.
     */
    var isRefreshing = false
    /**
     * Filled from filter responses (request 1063) and handed to the filter screen. Entries are
     * appended and never cleared.
     */
    val eventTypeFilters = ArrayList<EventTypeFilter>()
    var eventFilter: EventFilter? = null
    /**
     * Maps an event type name to its id. applyFilter translates the filter's tags through it, and
     * tags missing from the map are dropped.
     */
    var eventTypeNames: LinkedHashMap<String, String>? = null
    var exoPlayer: ForwardingPlayerWrapper? = null
    /**
     * Index of a clip the user asked to download, or -1. onTokenReceived reads it to decide
     * between downloading that clip and replaying the current one.
     */
    var pendingClipIndex = -1
    var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    var isPlayerAttached = false
    /**
     * Clip counts keyed by day in "yyyy-MM-dd" form. Each calendar response (request 1080)
     * replaces the whole map.
     */
    var clipCountByDate = HashMap<String, Int>()
    /**
     * Created by the first loadClips and reused afterwards, so filter changes made by applyFilter
     * persist across pages. applyFilter changes nothing while this is still null.
     */
    var clipsRequest: UnicornGetAllEventsRequest? = null
    /**
     * Media id of the clip to start on. updateClipList consumes it once on the first load and then
     * sets it to null.
     */
    var selectedMediaId: String? = null
    var clipsCallback: ClipsCallback? = null
    /**
     * Root size captured by the first startPlayback and used afterwards to compute the bottom
     * sheet's peek height.
     */
    var videoViewHeight = 0
    var videoViewWidth = 0
    /**
     * Day being viewed, or null for no day filter. onResponse2 auto-refreshes only when this is
     * null or today, and applyFilter resets it to null.
     */
    var filterDate: LocalDate? = null
    var dialogHost: CalendarDialogFragment? = null
    val thumbnailCache = HashMap<String, Bitmap>()
    /**
     * Selected clips keyed by clipId. A second selection of the same clip replaces its entry.
     */
    val selectedClips = HashMap<String, ClipsSelection>()
    val selectedClipList = ArrayList<ClipsSelection>()
    /**
     * -1 means no single camera: no camera filter is prefilled and list requests carry no camera
     * ids.
     */
    var deviceId = -1
    /**
     * True from startPlayback until hideLoadingProgress. While it is set, showPlayerView shows the
     * loading overlay again.
     */
    var isLoadingClip = false
    /**
     * Registered in a property initializer because an activity result launcher has to be
     * registered before the fragment is started. Results go to EventFilterResultCallback.
     */
    val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EventFilterResultCallback(this))

    /**
     * Looks up the current clip's device in CamerasManager. It returns null when no clip is
     * current or when that device is not a UnicornCamera.
     */
    fun getCameraId(): String? {
        val clip = currentClip
        val camera = clip?.let { CamerasManager.getCamera(it.deviceId) }
        val unicornCamera = camera as? UnicornCamera
        return unicornCamera?.getCameraId()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    /**
     * A device id passed in arguments prefills the filter with that one camera, so the filter
     * screen opens with it already chosen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedMediaId = arguments?.getString(KEY_SELECTED_UNICORN_CAMERA_CLIP_MEDIA_ID)
        deviceId = arguments?.getInt("extra_device_id", -1) ?: -1
        if (deviceId != -1) {
            eventFilter = EventFilter().apply {
                cameraIds = arrayListOf(deviceId.toLong())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ClipListBinding.inflate(layoutInflater, container, false)
        // Read again here with a default of "". A missing argument therefore gives "" rather than
        // null, and updateClipList treats both as no preselected clip because it checks
        // isNullOrEmpty.
        selectedMediaId =
            arguments?.getString(KEY_SELECTED_UNICORN_CAMERA_CLIP_MEDIA_ID, "")
        binding.pinchZoomPlayerLayout.setListener(this)
        binding.clipVideo.setControllerVisibilityListener(this)
        binding.gestureLayout.setListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val attached = attachedContext
        if (attached != null) {
            // A row tap plays that clip (no URL, so the default clip URL is built). The download
            // action goes through startClipPlayback, which fetches a URL for download.
            clipListAdapter = ClipListAdapter(ArrayList(), attached, object : ClipListAdapter.ClipListListener {
                override fun onClipClicked(position: Int, bradeTor: BradeTor) {
                    handleDownloadOrPlay(position, null, false)
                }

                override fun onDownloadClicked(position: Int, bradeTor: BradeTor) {
                    startClipPlayback(position, bradeTor)
                }

                override fun onRateClicked(bradeTor: BradeTor) = showClipShareDialog(parentFragmentManager, bradeTor)

                // Keeps the clip's own flag and the selection map in step. deleteSelectedClips
                // only sends entries whose flag is still set.
                override fun onSelectionChanged(position: Int, bradeTor: BradeTor, selected: Boolean) {
                    bradeTor.isSelected = selected
                    if (selected) {
                        selectedClips[bradeTor.clipId] = ClipsSelection(position, bradeTor)
                    } else {
                        selectedClips.remove(bradeTor.clipId)
                    }
                    updateDeleteContainerVisibility()
                }
            })
            val layoutManager = LinearLayoutManager(attached, RecyclerView.VERTICAL, false)
            binding.clipList.addItemDecoration(TCItemDividerDecorationHorizontal(attachedContext, null))
            val scrollListener = ClipsScrollListener(layoutManager)
            endlessScrollListener = scrollListener
            binding.clipList.addOnScrollListener(scrollListener)
            // Called right after the listener is created, so the flag is on before the first
            // scroll event.
            endlessScrollListener?.let {
                Logger.d("a", "Enter setScrollDownHasMore: true")
                it.scrollDownHasMore = true
            }
            binding.clipList.setHasFixedSize(true)
            binding.clipList.layoutManager = layoutManager
            binding.clipList.adapter = clipListAdapter
        }
        // The list is only requested here when the host is UnicornVideoClipsActivity. In other
        // hosts, nothing loads until loadClips is called, for example through the companion's
        // loadClips.
        if (activity is UnicornVideoClipsActivity) {
            loadClips()
        }
        // The answer arrives in onTokenReceived. For this scope it only redraws the list rows.
        TmsTokenCache.fetchToken("SnapShot", 1, this)
        Logger.d(TAG, "onViewCreated before exo initialize: $exoPlayer")
        if (context != null) {
            // The player is created only while a context exists. It wraps an ExoPlayer and is
            // given this fragment, and ClipPlayerListener receives its playback events.
            val player = ForwardingPlayerWrapper(app.callbacks2.ExoPlayerImpl(app.callbacks2.ExoPlayerBuilder(requireContext())), this)
            binding.clipVideo.player = player
            exoPlayer = player
            Logger.d(TAG, "Exo player address: $player")
            exoPlayer?.addListener(ClipPlayerListener(this))
        }
        Logger.d(TAG, "onViewCreated after exo initialize: $exoPlayer")
        binding.dateSelector.setOnClickListener(ClipsCalendarClickListener(this, 0))
        loadPortraitLayout()
        // Asks for the stored privacy choice only when the cache does not already say it was
        // accepted. The answer is handled under request 1075.
        if (!CommonCache.getInstance().isCameraPrivacyAccepted) {
            SubscriptionManager.INSTANCE.makeRequest(PrivacyRequest(), CameraRequestHandler.getInstance(), this, true)
        } else {
            Logger.d(TAG, "user already accepted privacy, no need to check again!")
        }
        val behavior = BottomSheetBehavior.from(binding.clBottomSheet)
        bottomSheetBehavior = behavior
        // Dragging the sheet resumes playback and fully expanding it pauses, so video runs only
        // while the player is in view.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    exoPlayer?.play()
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    exoPlayer?.pause()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // New-clip events arrive in onResponse2 on the IO dispatcher.
        EventsBroadcaster.subscribe("CLIPREADY", DispatcherType.IO, this)
        binding.ivBack.setOnClickListener(ClipsDeleteClickListener(this, 0))
        binding.btnCalendar.setOnClickListener(ClipsFragmentClickListener(this, 0))
        binding.btnFilter.setOnClickListener(ClipsPlayClickListener(this, 0))
        binding.cbEnableMultiSelection.setOnCheckedChangeListener(FragmentCheckedChangeListener(this, 4))
        binding.btnCancel.setOnClickListener(ClipsCalendarClickListener(this, 1))
        binding.btnDelete.setOnClickListener(ClipsDeleteClickListener(this, 1))
        // Restricted users get no multi-select switch, so they cannot reach the delete bar.
        binding.rlMultiSelect.visibility = if (AppUtils.isRestrictedUser()) View.GONE else View.VISIBLE
        binding.ibGoToLive.setOnClickListener(ClipsFragmentClickListener(this, 1))
        binding.ibFeedback.setOnClickListener(ClipsPlayClickListener(this, 1))
        updateFilterIcon()
    }

    /**
     * The controller is enabled only on a tap. onVisibilityChanged turns it off again once it
     * hides.
     */
    override fun onPlayerTapped() {
        binding.clipVideo.useController = true
        val playerView = binding.clipVideo
        playerView.showController()
    }

    /**
     * False at the first clip or on an empty list. For example, position 0 gives false and
     * position 3 gives true.
     */
    override fun hasPrevious(): Boolean {
        return clipPosition > 0 && clipList.size != 0
    }

    /**
     * True while a clip exists after the current one. With 5 clips, position 3 gives true and
     * position 4 gives false.
     */
    override fun isBusy(): Boolean {
        return clipPosition < clipList.size - 1 && clipList.size != 0
    }

    /** Whether a clip comes before the current one (hasPrevious), for the player's previous button. */
    override fun isEnabled(): Boolean = hasPrevious()

    /** The context the fragment was attached to, as the clip handlers read it. */
    val mContext: Context?
        get() = attachedContext

    /** The selected clips keyed by media id (the ids a delete response reports). */
    val mediaIdsIndexHashmap: HashMap<String, ClipsSelection>
        get() = HashMap(selectedClips.values.associateBy { it.bradeTor.mediaId })

    /** The clip player (exoPlayer), as the clips tab resumes it. */
    val player get() = exoPlayer

    /** True while a clip is loaded in the player but not playing. */
    val isPlayerPaused: Boolean
        get() = currentClip != null && exoPlayer?.isPlaying == false

    /** Deletes the selected clips after the user confirmed (see the companion's deleteSelectedClips). */
    fun deleteSelectedClips() = Companion.deleteSelectedClips(this)

    /** Opens the filter screen (the filters' event types are known). */
    fun openFilters() = showFiltersScreen()

    /** The chosen calendar day has no clips: nothing plays and the loading line is hidden. */
    fun onNoClipsAvailable() {
        currentClip = null
        hideLoadingProgress()
        dismissProgressDialog()
    }

    /** Reloads the clip list; a non-zero mode shows the loading dialog. */
    fun loadClips(mode: Int) = loadClips(mode != 0, true)

    /** Puts the clips of a load (or, empty, the end of all clips) into the list. */
    fun updateClipList(result: MutableList<BradeTor>) = Companion.updateClipList(this, result)

    /** A dialog with one button, as BaseFragment.showConfirmationDialog shows it. */
    fun showOkDialog(tag: String, title: String?, message: String?, secondMessage: String?, ok: String?, cancelable: Boolean) =
        showConfirmationDialog(tag, title, message, secondMessage, ok, cancelable)

    /**
     * Steps forward one clip. For example, at position 2 of 5 it plays index 3. At the last clip
     * getOrNull returns null and nothing happens.
     */
    override fun onLoadStarted() {
        val nextClip = clipList.getOrNull(clipPosition + 1)
        nextClip?.let { clip ->
            currentClip = clip
            playClip(++clipPosition, clip, null)
        }
    }

    /**
     * Hides the still image and the gesture layer and starts the player. The loading overlay comes
     * back if a clip is still loading.
     */
    override fun showPlayerView() {
        binding.frameVideo.visibility = View.VISIBLE
        binding.pinchZoomPlayerLayout.visibility = View.VISIBLE
        binding.gestureLayout.visibility = View.GONE
        binding.clipImage.visibility = View.GONE
        exoPlayer?.play()

        if (isLoadingClip) {
            binding.loadingProgressLayout.visibility = View.VISIBLE
        }
    }

    override fun onRequestStarted(requestId: Int) {}

    override fun onError2(requestId: Int, exception: Exception): Boolean {
        return false
    }

    /**
     * Only pauses. The player is released in onDestroy, so a restart can resume the same media.
     */
    override fun onStop() {
        super.onStop()
        Logger.d(TAG, "OnStop method called")
        exoPlayer?.pause()
    }

    /**
     * For the "Clip" scope this retries the interrupted action. With pendingClipIndex at 5 it
     * downloads clip 5. With -1 and clipPosition 3 it plays clip 3 again with the default URL.
     */
    override fun onTokenReceived(scope: String?) {
        Logger.d(TAG, "onCompleted - Token Received: $scope")
        if (scope.equals("Clip", ignoreCase = true)) {
            val pendingIndex = pendingClipIndex
            handleDownloadOrPlay(if (pendingIndex != -1) pendingIndex else clipPosition, null, pendingIndex != -1)
        } else {
            clipListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Errors are ignored while the fragment is not visible. The ids match those in onCompleted:
     * 1062 clip list, 1063 filters, 1075 privacy read, 1076 privacy update and 1080 calendar
     * counts, and any other id shows the connection error dialog.
     */
    override fun onApiFailed(requestId: Int, failureException: ApiFailedException) {
        Logger.d(TAG, "onCompletedWithError - $requestId")
        if (!isVisible) {
            return
        }
        dismissProgressDialog()
        when (requestId) {
            1062 -> {
                // Clears the refresh flag so that the next successful page is appended instead of
                // wiping the list.
                isRefreshing = false
                KibanaLogManager.logFailure("CLIP_LIST", SessionManager.getLocationId().toString(), "FAILED_NETWORK_ERROR")
            }

            1063 -> {
                KibanaLogManager.logFailure("CLIPS_FILTER", SessionManager.getLocationId().toString(), "FAILED_NETWORK_ERROR")
            }

            1075 -> Logger.d(TAG, "get user privacy response failed!")

            1076 -> {
                // Keeps the cache saying not accepted, so the privacy check runs again at the next
                // onViewCreated.
                CommonCache.getInstance().isCameraPrivacyAccepted = false
                Logger.d(TAG, "update user privacy acceptance failed!")
            }

            1080 -> Logger.d(TAG, "Unicorn Clips Calendar request failed: ${failureException?.localizedMessage}")

            else -> showErrorDialog(getString(R.string.error), getString(R.string.msg_unable_to_connect), true)
        }
    }

    /**
     * Hiding the controller switches it off, and updateLiveControls then shows the go-live and
     * feedback buttons again, because they appear only while the controller is unused.
     */
    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.GONE) {
            binding.clipVideo.useController = false
        }
        currentClip?.let { updateLiveControls(it) }
    }

    // Requests the clip list and, when asked, the matching calendar counts.
    fun loadClips(showProgress: Boolean = true, clearRequestedTimeStamp: Boolean = true) {
        // Shows a progress dialog only when asked. Paging calls from the scroll listener pass
        // false.
        if (showProgress) {
            showProgressWithoutTarget(attachedContext?.getString(R.string.loading_clips))
        }

        // Built once, with the single camera when deviceId is set and otherwise no camera ids.
        // Later calls reuse it so filters stay applied.
        if (clipsRequest == null) {
            val cameraIds: List<Int> = if (deviceId != -1) listOf(deviceId) else emptyList()
            clipsRequest = UnicornGetAllEventsRequest(
                SessionManager.getLocationId().toInt(),
                cameraIds,
                arrayListOf("CLIPREADY"),
                continuationToken,
            )
        }

        // Sent on every call. A null token asks for the first page and a stored token asks for the
        // page after it.
        clipsRequest?.setLastEventIdReceived(continuationToken)

        // The calendar count request reuses the list request's devices, event types and date
        // range, so the day counts match the list. Paging and auto-refresh pass false to skip it.
        if (clearRequestedTimeStamp) {
            clipsRequest?.let { request ->
                SubscriptionManager.INSTANCE.makeRequest(
                    UnicornClipCalendarRequest(
                        SessionManager.getLocationId().toInt(),
                        request.getDeviceIds(),
                        request.getEventTypeIds() ?: emptyList(),
                        request.getFromDate(),
                        request.getToDate()
                    ), CameraRequestHandler.getInstance(), this
                )
            }
        }

        // Answered under request id 1062 in onCompleted.
        SubscriptionManager.INSTANCE.makeRequest(clipsRequest, CameraRequestHandler.getInstance(), this)
    }

    /**
     * Used for clips that are neither Unicorn nor Pelvovik Gen5; those clips get their URL from
     * CamerasManager instead.
     */
    fun requestVideoUrl(clip: BradeTor, isForDownload: Boolean) {
        // A clip id that is not a number becomes record id -1.
        EventRecord().apply {
            setEvent(clip.eventName)
            setEventRecordId(clip.clipId.toLongOrNull() ?: -1L)
            setEventDownload(isForDownload)

            // Clips of this device type carry a fixed event type in the URL request.
            if (clip.deviceType == "home.dt.garmetra") {
                eventType = 20517L
            }
        }.also {
            SubscriptionManager.INSTANCE.makeRequest(
                VideoUrlRequest(it), EventsDataManager.getInstance(), object : SubscriptionCallback {
                    override fun onRequestStarted(requestId: Int) {}

                    // Both failure paths go to onClipUrlFailed, which clears the row's loading or
                    // downloading state and shows the error dialog.
                    override fun onError2(requestId: Int, exception: Exception?): Boolean {
                        onClipUrlFailed(clip, isForDownload)
                        return true
                    }

                    override fun onApiFailed(requestId: Int, failureException: ApiFailedException?) {
                        onClipUrlFailed(clip, isForDownload)
                    }

                    override fun onCompleted(model: BaseResponseModel?) {
                        (model as? VideoUrlResponse)?.let { response ->
                            Logger.d(TAG, "Video URL - " + response.videoUrl)
                            // A download answer is matched back to its clip by id and then
                            // downloaded through handleDownloadOrPlay. If that clip has left the
                            // list, nothing happens.
                            if (response.eventRecord.isEventDownload) {
                                // Download responses carry the clip id as the event record id.
                                val item = clipList.firstOrNull {
                                    it.clipId.equals(response.eventRecord.eventRecordId.toString(), ignoreCase = false)
                                }
                                item?.let {
                                    handleDownloadOrPlay(clipList.indexOf(it), response.videoUrl, true)
                                }
                                return
                            }
                            // A playback answer goes straight to the player. clipPosition and the
                            // row highlight were already updated by playClip.
                            startPlayback(response.videoUrl)
                        }
                    }
                }
            )
        }
    }

    /**
     * Resets every selected clip's flag, the map and the adapter's count, but leaves the delete
     * bar as it is.
     */
    fun clearSelection() {
        selectedClips.values.forEach { clipSelection ->
            clipSelection.bradeTor.isSelected = false
        }
        selectedClips.clear()
        clipListAdapter?.selectedCount = 0
    }

    /**
     * Passes the clip's device, media id and event subtype (or "" when there is none) to
     * FeedbackFragment. The camera id is taken from currentClip through getCameraId.
     */
    fun showClipShareDialog(childFragmentManager: FragmentManager, bradeTor: BradeTor) {
        val deviceIdValue = bradeTor.deviceId.toString()
        val eventSubType = bradeTor.eventSubType ?: ""
        val mediaId = bradeTor.mediaId
        val dialog = FeedbackFragment()
        dialog.arguments = Bundle().apply {
            putString("device_id", deviceIdValue)
            putString("media_id", mediaId)
            putString("object_type", eventSubType)
        }
        dialog.cameraId = getCameraId()
        dialog.show(childFragmentManager, activityFeedbackTag)
    }

    /**
     * Records the index so that onTokenReceived can repeat the download. Clips that are neither
     * Unicorn nor Gen5 get their URL from the events service, and the rest get it from
     * CamerasManager on the lifecycle scope.
     */
    fun startClipPlayback(pos: Int, clip: BradeTor) {
        pendingClipIndex = pos

        if (!clip.isUnicorn() && !clip.hasPelvovikGen5Media()) {
            requestVideoUrl(clip, true)
        } else {
            lifecycleScope.launch {
                fetchClipUrlAndProceed(pos, true)
            }
        }
    }

    /**
     * clipIndex must be a valid index into clipList, because indexing throws otherwise. A play URL
     * is used only if clipIndex still equals clipPosition, so a URL that arrives after the user
     * moved to another clip is dropped. Downloads always go ahead. Missing response data gives a
     * null URL, and handleDownloadOrPlay then builds the default URL.
     */
    suspend fun fetchClipUrlAndProceed(clipIndex: Int, download: Boolean) {
        val bradeTor = clipList[clipIndex]
        when (val result = CamerasManager.getClipUrl(bradeTor.deviceId.toLong(), bradeTor.mediaId)) {
            is Result.Success -> {
                val data = result.data as ClipAndSnapshotUrlResponse?
                if (download || clipIndex == clipPosition) handleDownloadOrPlay(clipIndex, data?.getClipUrl(), download)
            }
            is Result.Error -> {
                onClipUrlFailed(bradeTor, download)
            }

            else -> {
                showVideoErrorDialog()
            }
        }
    }

    /**
     * Falls back to WIDE when no clip sits at clipPosition or the clip is not Unicorn. The result
     * drives the player's aspect ratio and the bottom sheet's peek height.
     */
    fun getCurrentFov(): FieldOfView {
        val currentClip = clipList.getOrNull(clipPosition)
        //This is actually checking if a Clip is from Unicron Camera or not.
        return if (currentClip != null && currentClip.isUnicorn())
            currentClip.fieldOfView
        else FieldOfView.WIDE
    }

    /**
     * Steps back one clip. At position 0 getOrNull(-1) is null and nothing plays.
     */
    override fun onLoadFinished() {
        val clip = clipList.getOrNull(clipPosition - 1)
        clip?.let {
            val currentPosition = --clipPosition
            currentClip = clip
            playClip(currentPosition, clip, null)
        }
    }

    /**
     * The delete bar needs all three conditions: multi-select on, portrait, and at least one
     * selection. Rotating to landscape hides it.
     */
    fun updateDeleteContainerVisibility() {
        binding.llDeleteContainer.visibility =
            if (binding.cbEnableMultiSelection.isChecked && isPortrait && selectedClips.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The parameter clipPosition shadows the field. The field changes only on the play path,
     * through this.clipPosition.
     */
    fun handleDownloadOrPlay(clipPosition: Int, url: String?, isForDownload: Boolean) {
        Logger.d(TAG, "handleDownloadOrPlay - $clipPosition $isForDownload URL: $url")

        val bradeTor = clipList.getOrNull(clipPosition)
        if (bradeTor == null) {
            Logger.d(TAG, "handleDownloadOrPlay - Clip not found.!")
            return
        }
        Logger.d(TAG, "handleDownloadOrPlay - bradeTor: $bradeTor")
        var urlHost = url
        // Without a URL the clip server path is built from device serial and media id. For
        // example, serial S1 and media 42 give baseUrl followed by
        // "clip/api/v1/devices/S1/clips/42".
        if (urlHost == null) {
            urlHost = String.format(
                ApiConstants.baseUrl + "clip/api/v1/devices/%s/clips/%s",
                bradeTor.deviceSerial, bradeTor.mediaId
            )
        }
        Logger.d(TAG, "handleDownloadOrPlay - URL: $urlHost")
        val clipDownloadRequest = ClipDownloadRequest(bradeTor, urlHost)
        if (isForDownload) {
            UnicornUtils.CameraHelper.prepareDownloadDirectory(context)
            // Clips that use private storage go to the app's share path. The others leave this
            // empty and fall through to the public downloads folder.
            var privateDownloadAndSharePath = if (bradeTor.usePrivateStorage) {
                UnicornUtils.CameraHelper.getPrivateDownloadAndSharePath(context)
            } else {
                ""
            }
            val downloadOrPlayHandler = DownloadOrPlayHandler(this, bradeTor)
            Logger.d(CamerasManager.TAG, "getDownloadUnicornClip - $urlHost")
            // Without a private path the clip goes to the public downloads folder.
            if (privateDownloadAndSharePath.isEmpty()) {
                val downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    ?.absolutePath ?: ""
                if (!File(downloadsPath).exists()) {
                    File(downloadsPath).mkdirs()
                }
                privateDownloadAndSharePath = downloadsPath
            }
            // For example, event Motion, serial S1 and clip 77 give Motion_S1_77.mp4, written
            // under the chosen folder.
            val fileName = "${bradeTor.eventName}_${bradeTor.deviceSerial}_${bradeTor.clipId}.mp4"
            val filePath = "$privateDownloadAndSharePath/$fileName"
            Logger.d(CamerasManager.TAG, "getDownloadUnicornClip - $privateDownloadAndSharePath - $fileName")
            // ClipDownloadCallback receives the request and target path, and hands completion to
            // DownloadOrPlayHandler.
            CamerasManager.downloadFile(
                urlHost,
                filePath,
                bradeTor.clipId,
                ClipDownloadCallback(clipDownloadRequest, filePath, downloadOrPlayHandler::invoke)
            )
        } else {
            // The play path moves the fragment's position and current clip before playing, so
            // hasPrevious, isBusy and the FOV lookup follow the new clip.
            this.clipPosition = clipPosition
            clipList.getOrNull(clipPosition)?.let { nextClip ->
                currentClip = nextClip
                playClip(this.clipPosition, nextClip, urlHost)
            }
        }
    }

    fun updateLiveControls(bradeTor: BradeTor) {
        // Go-live is offered only for Unicorn clips, in portrait, while the controller is unused.
        val currentTimeVisible = bradeTor.isUnicorn() && !binding.clipVideo.useController && isPortrait
        binding.ibGoToLive.visibility = if (currentTimeVisible) View.VISIBLE else View.GONE
        // Feedback additionally needs a media status in the listed set. A status that is not a
        // number parses as 0 and hides the button.
        val isFeedBackVisible = currentTimeVisible && when (AppUtils.parseIntOrZero(bradeTor.mediaStatus)) {
            81015, 81016, 81017, 81018 -> true
            else -> false
        }
        binding.ibFeedback.visibility = if (isFeedBackVisible) View.VISIBLE else View.GONE
    }

    fun hideLoadingProgress() {
        binding.loadingProgressLayout.visibility = View.GONE
        isLoadingClip = false
    }

    /**
     * Outside a UnicornClipsTabFragment this counts as the current tab.
     */
    fun isCurrentTab(): Boolean {
        return (parentFragment as? UnicornClipsTabFragment)?.isTabSelected ?: true
    }

    override fun onResponse2(t: BaseResponseModel) {
        Logger.d(TAG, "onDataReceived $t")
        // Auto-refresh on a new-clip event needs a visible fragment, a today or absent day filter,
        // and multi-select off.
        if (getIsVisible() && t?.objectType.equals("CLIPREADY", ignoreCase = true)) {
            Logger.d(TAG, "SignalR Response for new clips ")
            val filterDate = filterDate
            val isToday = if (filterDate != null) {
                DateUtils.isToday(DateTimeUtils.toDate(filterDate).time)
            } else {
                true
            }
            Logger.d(TAG, "SignalR Event Triggerred isToday: $isToday")
            if (isToday && !binding.cbEnableMultiSelection.isChecked) {
                // Refresh flag plus null token make updateClipList replace the list with the first
                // page. Passing false, false skips the progress dialog and the calendar counts.
                isRefreshing = true
                continuationToken = null
                loadClips(false, false)
            }
        }
    }

    fun showFiltersScreen() {
        val intent = Intent(attachedContext, FiltersActivity::class.java).apply {
            // The filter screen gets the known event types, the current filter and a flag saying
            // it was opened from clips. The requestCode extra 666 is the value onActivityResult
            // checks.
            putParcelableArrayListExtra("event_filter_list", eventTypeFilters.toMutableList() as ArrayList<EventTypeFilter>)
            putExtra("event_filter_tag", eventFilter)
            putExtra("FILTER_ACTIVITY_LAUNCHED_FROM_CLIPS_TAG", true)
            putExtra("requestCode", 666)
        }
        filterLauncher.launch(intent)
    }

    /**
     * isPortrait is set before setVideoHeight and before updateDeleteContainerVisibility runs in
     * onConfigurationChanged, since both read it.
     */
    fun loadPortraitLayout() {
        Logger.d(TAG, "load portrait called")
        isPortrait = true
        binding.layoutLandscape.visibility = View.GONE
        binding.clBottomSheet.visibility = View.VISIBLE
        setVideoHeight()
        (activity as? UnicornVideoClipsActivity)?.showActionBar(true)
    }

    fun loadLandScape() {
        Logger.d(TAG, "loadLandScape called")
        isPortrait = false
        binding.layoutLandscape.visibility = View.VISIBLE
        binding.clBottomSheet.visibility = View.GONE
        // In landscape the player fills the whole layout instead of following the FOV aspect
        // ratio.
        setVideoWidth()
        binding.gestureLayout.reset()
        (activity as? UnicornVideoClipsActivity)?.showActionBar(false)
    }

    fun applyFilter(filter: EventFilter) {
        eventFilter = filter

        val eventIds = ArrayList<String>()

        // With no tags the request asks for all ready clips. With tags A and B, where only A is in
        // eventTypeNames as id 5, the event ids are ["5"].
        if (eventFilter?.tags.isNullOrEmpty()) {
            eventIds.add("CLIPREADY")
        }
        eventFilter?.tags?.forEach { eventId ->
            eventTypeNames?.get(eventId)?.let {
                eventIds.add(it)
            }
        }

        //Clear List
        clipList.clear()
        continuationToken = null

        // Each bound joins the filter's date and time, for example "startDate startTime", and
        // converts it to ISO form.
        val startDate = DateTimeUtils.toIsoFromUserFormat("${filter.startDate} ${filter.startTime}")
        val endDate = DateTimeUtils.toIsoFromUserFormat("${filter.endDate} ${filter.endTime}")
        filterDate = null

        // Changes apply only if loadClips has already created the request.
        clipsRequest?.also { request ->
            request.setEventTypeIds(eventIds)
            request.setDeviceIds(filter.cameraIds ?: emptyList())
            request.setFromDate(startDate)
            request.setToDate(endDate)
        }

        updateFilterIcon()
        // The default arguments show progress and also refetch calendar counts for the new range.
        loadClips()
    }

    fun pausePlayer() {
        Logger.d(TAG, "exoplayer pause: $exoPlayer")
        exoPlayer?.pause()
        Logger.d(TAG, "exoplayer pause: ${exoPlayer?.isPlaying}")
    }

    /**
     * Moves the adapter's highlight. The old and new rows are redrawn, and a clip id the adapter
     * no longer holds (-1) is skipped.
     */
    fun playClip(
        position: Int,
        bradeTor: BradeTor,
        url: String?,
    ) {
        Logger.d(TAG, "Play clip function called")
        updateLiveControls(bradeTor)
        clipListAdapter?.let { adapter ->
            val previousClipId = adapter.currentlyPlayingClipId
            adapter.currentlyPlayingClipId = bradeTor.clipId
            val previousPosition = adapter.getPositionOf(previousClipId)
            val currentPosition = adapter.getPositionOf(adapter.currentlyPlayingClipId)
            if (previousPosition != -1) {
                adapter.notifyItemChanged(previousPosition)
            }
            if (currentPosition != -1) {
                adapter.notifyItemChanged(currentPosition)
            }
        }
        // Clips that are neither Unicorn nor Gen5 always fetch a fresh URL from the events service
        // and ignore url.
        if (!bradeTor.isUnicorn() && !bradeTor.hasPelvovikGen5Media()) {
            requestVideoUrl(bradeTor, false)
            return
        }
        // Without a URL one is fetched on the lifecycle scope. A URL arriving from
        // handleDownloadOrPlay plays at once.
        if (url.isNullOrEmpty()) {
            lifecycleScope.launch {
                fetchClipUrlAndProceed(position, false)
            }
        } else {
            startPlayback(url)
        }
    }

    /**
     * Stops any clip still playing, loads the new item and lets it start as soon as it is
     * prepared.
     */
    fun startPlayback(url: String?) {
        if (isPortrait) {
            setVideoHeight()
        } else {
            setVideoWidth()
        }
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.stop()
        }

        Logger.d(TAG, "ClipLoading: set video url url=$url")
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()

        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.playWhenReady = true
        exoPlayer?.prepare()

        val fov = getCurrentFov()

        // Root size is read only on the first playback, so later rotations keep the first measured
        // values.
        if (videoViewHeight == 0) {
            videoViewHeight = binding.root.height
            videoViewWidth = binding.root.width
        }
        // Peek height is what is left below a video of full width. For example, root 2000 by 1080
        // with ratio 0.5625 gives 2000 - 607 = 1393.
        val peekHeight = videoViewHeight - (videoViewWidth * UnicornUtils.CameraHelper.getAspectRatio(fov)).toInt()
        bottomSheetBehavior?.setPeekHeight(peekHeight)

        Logger.d(TAG, "rootView height: $videoViewHeight width: $videoViewWidth peekheight: $peekHeight")
        binding.loadingProgressLayout.visibility = View.VISIBLE
        binding.clipVideo.hideController()
        isLoadingClip = true
        setErrorMessageVisible(false)
        Logger.d(TAG, "isCurrentTab: ${isCurrentTab()}")
        // In a tab that is not selected, the clip is paused right after preparing so that it does
        // not play unseen.
        if (!isCurrentTab()) {
            pausePlayer()
        }
    }

    fun setVideoHeight() {
        Logger.d(TAG, "setVideoHeight called")
        val basedOn: FieldOfView = getCurrentFov()
        Logger.d(TAG, "Currently Playing clip FOV: $basedOn")
        // Posted so that the root has been measured. The player's height becomes root width times
        // the FOV aspect ratio.
        binding.root.post {
            val params = binding.pinchZoomPlayerLayout.layoutParams
            params.height = (binding.root.width * UnicornUtils.CameraHelper.getAspectRatio(basedOn)).toInt()
            binding.pinchZoomPlayerLayout.layoutParams = params
        }
    }

    override fun onTokenFailed(errorMsg: String?) {
        Logger.d(TAG, "onErrorTMSTokenFetch: $errorMsg")
    }

    fun setVideoWidth() {
        Logger.d(TAG, "setVideoWidth called")
        // Fills the parent on all four sides for landscape.
        val lp: ConstraintLayout.LayoutParams = Constraints.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        binding.pinchZoomPlayerLayout.layoutParams = lp
    }

    fun showConfirmationDialog(
        okCancelListener: ConfirmationDialogFragment.OkCancelListener,
        title: String?,
        message: String?,
        confirmButtonText: String?,
        cancelButtonText: String?,
    ): ConfirmationDialogFragment {
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.setDialogData(
            title,
            message,
            confirmButtonText,
            cancelButtonText,
            okCancelListener
        )
        // Not cancelable. It is shown only while the fragment has an activity, but is returned
        // either way.
        confirmationDialogFragment.isCancelable = false
        val activityReference = activity
        if (activityReference != null) {
            confirmationDialogFragment.show(activityReference.supportFragmentManager, TAG)
        }
        return confirmationDialogFragment
    }

    /**
     * Hides the controller together with the error text, so the two never overlap.
     */
    fun setErrorMessageVisible(isVisible: Boolean) {
        binding.textViewErrorMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            binding.clipVideo.hideController()
        }
    }

    fun showVideoErrorDialog() {
        Logger.d(TAG, "Enter showErrorDialog")
        val title = getString(R.string.error)
        val message = getString(R.string.msg_there_was_an)
        val ok = getString(R.string.ok)
        showConfirmationDialog(
            object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {}
            },
            title,
            message,
            null,
            ok
        )
    }

    fun updateFilterIcon() {
        // Any camera, tag or date bound marks the filter as applied. A filter whose only content
        // is the prefilled single camera also counts.
        val hasFilter = !eventFilter?.cameraIds.isNullOrEmpty()
                || !eventFilter?.tags.isNullOrEmpty()
                || (clipsRequest?.getFromDate() != null || clipsRequest?.getToDate() != null)

        val iconResId = if (hasFilter) R.drawable.ic_clips_filter_applied
            else R.drawable.ic_clips_filter_icon
        binding.btnFilter.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0)
    }

    /**
     * Download failures clear the row's downloading state, and play failures clear its loading
     * flag. Both then show the error dialog.
     */
    fun onClipUrlFailed(clip: BradeTor, isForDownload: Boolean) {
        if (isForDownload) {
            clipListAdapter?.setClipDownloading(clip.clipId, false)
        } else {
            clipListAdapter?.let { adapter ->
                val index = adapter.clips.indexOfFirst { it.clipId.equals(clip.clipId, ignoreCase = false) }
                if (index != -1) {
                    adapter.clips[index].isLoading = false
                }
            }
        }
        showVideoErrorDialog()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.d(TAG, "onConfigurationChanged: IN LANDSCAPE")
            // The calendar dialog is closed when rotating to landscape. Portrait keeps it.
            dialogHost?.dismiss()
            loadLandScape()
        } else {
            Logger.d(TAG, "onConfigurationChanged: IN PORTRAIT")
            loadPortraitLayout()
        }
        updateDeleteContainerVisibility()

        val currentClip = currentClip
        if (currentClip != null) {
            updateLiveControls(currentClip)
        } else {
            Logger.d(TAG, "currnrntly pleaying clip is null")
        }
        (activity as? DashboardActivity)?.showBottomNavigation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only result code 666 with an OK result and data. The returned filter replaces
        // the current one through applyFilter.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {
            val filter = data.extras?.getParcelable<EventFilter>("event_filter_tag")
            filter?.let { applyFilter(it) }
        }
    }

    override fun onCompleted(model: BaseResponseModel) {
        Logger.d(TAG, "onComplete ${model?.apiKey}")
        // Responses are ignored while the fragment is not visible.
        if (!isVisible) return
        if (isPortrait) {
            bottomSheetBehavior?.let { behavior ->
                binding.clBottomSheet.layoutParams.height = binding.root.height - resources.getDimension(R.dimen.bottoms_sheet_elevaion).roundToInt()
            }
        }

        when (model?.apiKey) {
            1062 -> {
                KibanaLogManager.logSuccessWithDefaults("CLIP_LIST", SessionManager.getLocationId().toString())
                (model as? EventsPageResponse)?.let { response ->
                    CoroutineScope(Dispatchers.IO).launch {
                        val clips = response.getClipStreams()
                        withContext(Dispatchers.Main) {
                            continuationToken = response.getContinuationToken()
                            canLoadMore = continuationToken != null
                            updateClipList(this@UnicornVideoClipsFragment, clips)
                        }
                    }
                }
            }

            1063 -> {
                KibanaLogManager.logSuccessWithDefaults("CLIPS_FILTER", SessionManager.getLocationId().toString())
                (model as? UnicornFiltersResponse)?.let {
                    // Only "Clip" category types are kept. The name-to-id map is rebuilt on each
                    // response, and the filters list grows.
                    eventTypeNames = LinkedHashMap()
                    it.data.getEventTypes().forEach { event ->
                        if (event.category.equals("Clip", ignoreCase = true)) {
                            eventTypeNames!![event.getEventTypeName()] = event.getEventTypeId()
                            val eventTypeFilter = EventTypeFilter(event.getEventTypeName(), 300L)
                            eventTypeFilters.add(eventTypeFilter)
                        }
                    }

                    // An empty filter is created if none exists so that the filter screen always
                    // receives one, then the screen opens now that the types are known.
                    if (eventFilter == null) {
                        eventFilter = EventFilter()
                    }
                    showFiltersScreen()
                }
            }

            1075 -> {
                (model as? PrivacyResponse)?.let { response ->
                    if (response.privacyList.isEmpty()) {
                        CommonCache.getInstance().isCameraPrivacyAccepted = false
                    } else {
                        val accepted = response.privacyList.filter { e ->
                            e.getName().equals("camera_privacy_response", ignoreCase = false) &&
                                    e.getValue().equals("accept", ignoreCase = true)
                        }
                        Logger.d(TAG, "User accepted = ${accepted.isNotEmpty()}")
                        CommonCache.getInstance().isCameraPrivacyAccepted = accepted.isNotEmpty()
                    }
                }
            }

            1076 -> {
                CommonCache.getInstance().isCameraPrivacyAccepted = true
            }

            1080 -> {
                Logger.d(TAG, "UnicornClipsCalendarResponse: $model")
                (model as? CalendarCountResponse)?.let {
                    // Each entry's time part is dropped so that counts are keyed by day. Entries
                    // that fail to parse are skipped, and a later entry for the same day
                    // overwrites an earlier one.
                    clipCountByDate = HashMap()

                    for (item in it.calendarCounts) {
                        val dateTime = item.date
                        val date: String? = try {
                            val parsedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(dateTime)
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsedDate)
                        } catch (e: ParseException) {
                            Logger.e("g", "Exception while parsing date format " + e.message)
                            null
                        }
                        if (date != null) {
                            clipCountByDate[date] = item.count
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released when the fragment is destroyed.
        if (exoPlayer != null) {
            Logger.d(TAG, "onDestroy exoplayer has to release player: $exoPlayer")
            exoPlayer?.stop()
            exoPlayer?.release()
        }
    }

    /**
     * Equal when both the clip and its list position match. The hash combines the same two fields
     * so it stays consistent with equals.
     */
    class ClipsSelection(val position: Int, val bradeTor: BradeTor) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ClipsSelection) {
                return (this.bradeTor == other.bradeTor &&
                        this.position == other.position
                )
            }
            return false
        }

        override fun hashCode(): Int {
            return bradeTor.hashCode() * 31 + position.hashCode()
        }

        override fun toString(): String {
            return "ClipsSelection(bradeTor=$bradeTor, position=$position)"
        }
    }

    /**
     * Paging happens in showLoading. onLoadMore and onScrollStateChanged only log.
     */
    inner class ClipsScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {

        override fun onScrollStateChanged(newState: Int, recyclerView: RecyclerView) {
            Logger.d(this@UnicornVideoClipsFragment.TAG, "onScrollStateChanged - $newState")
        }

        override fun onLoadMore(reachBottom: Boolean) {
            Logger.d(this@UnicornVideoClipsFragment.TAG, "onLoadMore - $reachBottom")
        }

        override fun showLoading(loading: Boolean) {
            // Marked as requested before any check, even when no page is fetched.
            loadRequested = true
            Logger.d(this@UnicornVideoClipsFragment.TAG, "onShowLoading - $loading")
            val bradeTor = BradeTor()
            if (loading) {
                // Fetches nothing for an empty list, when the last row is already a placeholder
                // (or there is none), without an adapter, or when no next page exists.
                val isTopItemProgressbar = clipListAdapter?.clips?.isEmpty() == true
                val isBottomItemProgressbar = clipListAdapter?.clips?.lastOrNull()?.isPlaceholder != false
                if (!isTopItemProgressbar && !isBottomItemProgressbar && clipListAdapter != null && canLoadMore) {
                    // Adds a placeholder item at the end while the next page loads.
                    val lastAdapterItem: BradeTor? = clipList.lastOrNull()
                    // The extra row takes the last clip's time, or the current time when the list
                    // is empty.
                    val latestDate = lastAdapterItem?.dateTime ?: DateTimeUtils.getCurrentDateTime()
                    bradeTor.dateTime = latestDate
                    clipList.add(bradeTor)
                    Logger.d(this@UnicornVideoClipsFragment.TAG, "Enter onShowLoading item inserted scroll down")
                    binding.clipList.post {
                        clipListAdapter?.notifyDataSetChanged()
                    }
                    // Loads the next page with the stored continuation token, without progress and
                    // without refetching calendar counts.
                    loadClips(false, false)
                }
            }
        }
    }

    interface ClipsCallback {
        fun onRefresh()
    }

    companion object {
        const val KEY_SELECTED_UNICORN_CAMERA_CLIP_MEDIA_ID =
            "key_unicorn_camera_clip_media_id"
        const val DEFAULT_INDEX = 0

        /**
         * Groups media ids by device. For example, clips A and B on device 3 and C on device 7
         * become two requests: 3 with [A, B] and 7 with [C]. Entries whose flag was cleared are
         * skipped.
         */
        @JvmStatic
        fun deleteSelectedClips(fragment: UnicornVideoClipsFragment) {
            val deviceIdMediaIds = HashMap<Int, ArrayList<String>>()
            fragment.selectedClips.values.forEach {
                val bradeTor = it.bradeTor
                if (bradeTor.isSelected) {
                    val deviceId = bradeTor.deviceId
                    val mediaIds = deviceIdMediaIds.getOrPut(deviceId) { ArrayList() }
                    mediaIds.add(bradeTor.mediaId)
                    deviceIdMediaIds[deviceId] = mediaIds
                }
            }
            val singleClip = fragment.selectedClips.size == 1
            val context = fragment.attachedContext
            // The singular message is used when exactly one clip is selected, counting all map
            // entries.
            val msg = context?.getString(if (singleClip) R.string.deleting_clip else R.string.deleting_clips)
            fragment.showProgressWithoutTarget(msg)
            Logger.d(fragment.TAG, "selected clips hashmap: $deviceIdMediaIds")
            val flatMap = ArrayList<ClipsDeleteRequest>(deviceIdMediaIds.size)
            deviceIdMediaIds.forEach { entry ->
                flatMap.add(ClipsDeleteRequest(entry.key.toLong(), MediaIdsRequest(entry.value)))
            }
            Logger.d(fragment.TAG, "[ClipsDelete] converting hashmap to list using map: $flatMap")
            // ClipsDeleteHandler receives the result of all per-device requests.
            CamerasManager.deleteClips(flatMap, ClipsDeleteHandler(fragment))
        }

        /** Reloads the fragment's clip list (loadClips with a mode). */
        @JvmStatic
        fun loadClips(fragment: UnicornVideoClipsFragment, mode: Int) = fragment.loadClips(mode)

        @JvmStatic
        fun showActionUnsuccessfulDialog(fragment: UnicornVideoClipsFragment) {
            // Shows nothing once the fragment has no context.
            val activityRef = fragment.context ?: return

            fragment.showOkDialog(
                fragment.TAG,
                activityRef.getString(R.string.action_unsuccessful),
                activityRef.getString(R.string.msg_action_unsuccessful),
                null,
                activityRef.getString(R.string.ok),
                false
            )
        }

        @JvmStatic
        fun updateClipList(fragment: UnicornVideoClipsFragment, result: MutableList<BradeTor>) {
            fragment.endlessScrollListener?.resetLoading()
            // Each page is sorted with ClipComparator before being merged. A single clip needs no
            // sort.
            if (result.size > 1) {
                result.sortWith(ClipComparator())
            }

            val clipListAdapter = fragment.clipListAdapter
            val clipList = fragment.clipList
            if (fragment.isRefreshing) {
                clipList.clear()
            }
            // Placeholders are removed before the count is taken, so they never count as existing
            // clips.
            val removedPlaceholder = clipList.removeAll { it.isPlaceholder }
            val totalItemCount = clipList.size
            clipList.addAll(result)
            clipListAdapter?.clips = clipList
            // The count taken before appending picks the notification: 20 existing clips plus 10
            // new gives notifyItemRangeInserted(20, 10), while an empty or just-cleared list, or
            // one whose placeholder was removed, gets a full refresh.
            if (totalItemCount == 0 || removedPlaceholder) {
                fragment.clipListAdapter?.notifyDataSetChanged()
            } else {
                fragment.clipListAdapter?.notifyItemRangeInserted(totalItemCount, result.size)
            }

            //Adding the sticky header
            if (fragment.clipsItemHelper == null) {
                val clips = fragment.clipListAdapter?.clips
                if (clips != null) {
                    val decoration = TopHeaderAdapter(clips)

                    val mBuilder = StickyHeaderBuilder()
                    mBuilder.adapter = fragment.clipListAdapter
                    mBuilder.recyclerView = fragment.binding.clipList
                    mBuilder.headerAdapter = decoration
                    mBuilder.overlay = false

                    val itemHelper = mBuilder.build()
                    fragment.clipsItemHelper = itemHelper
                    fragment.binding.clipList.addItemDecoration(itemHelper)
                }
            }

            // The empty-state view follows the merged list, not just the last page.
            fragment.binding.noClips.visibility =
                    if (clipList.isEmpty()) View.VISIBLE else View.GONE

            // An empty result stops and clears the player, so no old clip keeps playing.
            if (clipList.isEmpty()) {
                fragment.hideLoadingProgress()
                fragment.dismissProgressDialog()
                fragment.exoPlayer?.stop()
                fragment.exoPlayer?.clearMediaItems()
            } else {
                (fragment.activity as? ClipsListListener)?.onClipsLoaded()
                // Only the first load that is not a refresh auto-plays. A preselected media id
                // that is not found gives position -1, which handleDownloadOrPlay ignores because
                // getOrNull(-1) is null.
                if (totalItemCount == 0 && !fragment.isRefreshing) {
                    val pos: Int
                    val currentStream: BradeTor?
                    if (!fragment.selectedMediaId.isNullOrEmpty()) {
                        currentStream = clipList.firstOrNull { it.mediaId == fragment.selectedMediaId }
                        pos = if (currentStream != null) clipList.indexOf(currentStream) else -1
                        fragment.selectedMediaId = null
                    } else {
                        currentStream = clipList.getOrNull(DEFAULT_INDEX)
                        pos = DEFAULT_INDEX
                    }

                    fragment.clipPosition = pos
                    Logger.d(fragment.TAG, "clipPosition $pos")
                    // Clips that are neither Unicorn nor Gen5 go through handleDownloadOrPlay and
                    // then playClip, which asks the events service for a URL. The others fetch
                    // their URL from CamerasManager first.
                    if (currentStream?.isUnicorn() != true && currentStream?.hasPelvovikGen5Media() != true) {
                        fragment.handleDownloadOrPlay(pos, null, false)
                    } else {
                        fragment.lifecycleScope.launch {
                            fragment.fetchClipUrlAndProceed(pos, false)
                        }
                    }
                }
            }
            // Reset on every path, so only the one reload that set it replaces the list.
            fragment.isRefreshing = false
        }
    }
}
