/*
 * Runs the events tab: it lists event records page by page and lets the user filter, favorite,
 * delete, acknowledge, play and download them, and it keeps a new-events badge up to date.
 * requestMoreEvents turns the EventsViewModel filter into an EventRequest and passes it to
 * EventsViewModel.fetchEvents. Pages come back through the EventsListenerImpl installed in
 * onViewCreated. Other requests go through SubscriptionManager, and their results arrive in
 * onCompleted, onApiFailed and onError2, chosen by an integer key. Media work goes through the
 * EventMediaDownloader made in onAttach and the launcher registered in onCreate, whose results
 * reach onActivityResult. The handlers rely on lifecycle order: onAttach sets the context and
 * downloader, onCreate the view model, presenter and adapter, and onCreateView the views.
 */
package com.caldeto.tc2.events.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.error.ApiFailedException
import app.analytics.AppHelper
import badge.NewEventsCounter
import app.session.CommonCache
import com.caldeto.tc2.automation.common.view.ParcelableExtras
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.EventTypeFilter
import com.caldeto.tc2.core.data.model.request.events.AcknowledgeAllEventsRequest
import com.caldeto.tc2.core.data.model.request.events.EventRequest
import com.caldeto.tc2.core.data.model.request.events.EventTypeFilterRequest
import com.caldeto.tc2.core.data.model.request.events.UpdateFavoriteEventRecordStateRequest
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest
import com.caldeto.tc2.core.data.model.response.download.DownloadResponse
import com.caldeto.tc2.core.data.model.response.events.EventRecord
import com.caldeto.tc2.core.data.model.response.events.EventTypeFilterResponse
import com.caldeto.tc2.core.data.model.response.events.EventsResponse
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventMediaDownloader
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.BaseTabFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.core.view.MainFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.data.model.EventFilter
import com.caldeto.tc2.events.data.model.EventVideoURL
import com.caldeto.tc2.events.filter.view.FiltersActivity
import com.caldeto.tc2.genericlist.TCItemDividerDecorationHorizontal
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.genericlist.TCSwipeDownRefresh
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.northstar.connect.R
import api.request.EventDeleteRequest
import api.request.EventMediaIds
import app.model2.EventDeleteResponse
import download.DownloadRequestHelper
import downloads.DownloadClient
import app.events.EventDataManager
import app.events.EventsDataManager
import eventtypes.ViewFinder
import features.FeatureFlags
import app.logging.KibanaLogManager
import logging.Logger2
import media.MediaUtils
import presenter.BasePresenter
import ui.events.EventsTabPresenter
import app.location.LocationUtils
import session.SessionManager
import app.sticky.StickyHeaderBuilder
import app.sticky.StickyHeaderDecoration
import app.api2.SubscriptionManager
import app.video.url.VideoUrlHelper
import events.presenter.EventsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A tab inside a MainFragment parent. It acts as the adapter's listener, the downloader's host,
 * the token callback and the activity-result callback, so most user actions and responses end up
 * in its overrides.
 */
open class EventsTabFragment : BaseTabFragment(), TCSwipeDownRefresh.OnRefreshListener, EventsAdapter.EventsListener,
        View.OnClickListener, MainFragment.ReselectListener, EventMediaDownloader.EventsHost,
        TmsTokenCache.TokenCallback, ActivityResultCallback<ActivityResult> {

    /**
     * Bound in onCreateView. onRefresh starts a request with key 1005, and a 1005 failure stops
     * the spinner.
     */
    lateinit var swipeRefresh: TCSwipeDownRefresh
    lateinit var recyclerView: TCRecyclerView
    /**
     * Created in onCreate with the attach context. Its events list is the one list that
     * requestEventsWithFilter clears, onEventsLoaded replaces, and the delete, download and
     * broadcast handlers index by position.
     */
    var mEventsAdapter: EventsAdapter? = null

    /**
     * The listed records grouped by the kind of media they open, so the media player
     * (EventMediaDownloader) pages through records of the kind that was opened.
     */
    val eventRecordLists: eventlists.EventRecordLists
        get() {
            // A fresh set of lists is built on each read, so a caller gets a snapshot of the rows
            // at that moment. The first matching branch wins, so a type that both clip and image
            // tests accept is filed only as a clip. Types no test accepts are left out.
            val lists = eventlists.EventRecordLists()
            mEventsAdapter?.events?.forEach { record ->
                val type = record.eventType
                when {
                    ViewFinder.isClipEvent(type) -> lists.clipEventRecords.add(record)
                    ViewFinder.isImageEvent(type) || ViewFinder.isViewedEvent(type) -> lists.imageEventRecords.add(record)
                    ViewFinder.isDoorbellEvent(type) -> lists.doorbellEventRecords.add(record)
                    ViewFinder.isPartnerEvent(type) -> lists.partnerEventRecords.add(record)
                    ViewFinder.isAlarmEvent(type) -> lists.alarmEventRecords.add(record)
                }
            }
            return lists
        }
    /**
     * The layout shown by displayNoEventsLayout. onEventsLoaded hides it again when a page
     * arrives.
     */
    lateinit var noEventsLayout: View
    lateinit var eventsLayout: View
    /**
     * Created in onCreateView around the list's layout manager. requestMoreEvents reads its
     * pageSize to size each request.
     */
    lateinit var scrollListener: EventsScrollListener
    /**
     * Set when the tab comes to the front and no reload skip is pending. onTabDeselected and
     * onStopOnExit report the seconds since this time.
     */
    var mScreenStartTime: Long = 0
    lateinit var headerElevation: View
    var progressCard: CardView? = null
    var progressText: TCTextView? = null
    lateinit var newEventsBadge: TCTextView
    var headerFilterLayout: RelativeLayout? = null
    /**
     * The filter popup from onClick. It is kept so that dismissPopupWindow and onPause can close
     * it.
     */
    var mPopupWindow: PopupMenu? = null
    /**
     * The date header decoration last added by addHeaderLayout, kept so that
     * requestEventsWithFilter can remove it before the list is rebuilt.
     */
    var mHeaderDecoration: StickyHeaderDecoration? = null
    /**
     * Filter types from the 1006 response, passed to FiltersActivity. It stays null until that
     * response arrives, which is why the filter icon is not clickable until then.
     */
    var mEventFilterList: ArrayList<EventTypeFilter>? = null
    var mFilterIcon: ImageView? = null
    /** The filter icon of the header, as EventsViewModel reads it. */
    val filterIcon: ImageView?
        get() = mFilterIcon
    lateinit var eventsListLayout: View
    /**
     * Set in onAttach. Most dialogs, toasts and drawables here read it with !!, so they rely on
     * the fragment having been attached.
     */
    var mAppContext: Context? = null
    /** The context the tab was attached with (the fragment's own context until then). */
    val appContext: Context
        get() = mAppContext ?: requireContext()
    /**
     * The record whose download waits for the storage permission asked with code 111.
     * onPermissionResult picks it up when the permission is granted.
     */
    var pendingDownloadRecord: EventRecord? = null
    var mVideoDownloadHandler: EventMediaDownloader? = null
    /**
     * Chooses the path after a media URL arrives: true (set by a play tap) opens the media, false
     * (set by a confirmed download) requests a download URL. It is saved and restored with the
     * instance state.
     */
    var mPlayGrantedPermission = false
    /**
     * Set from the result extra "dont_load_events" (result code 4). onResume consumes it once,
     * skipping one timer restart and badge reset.
     */
    var skipEventsReload = false
    /**
     * Set through notificationValue. playFromNotification clears it before it asks for the URL, so
     * one notification plays once.
     */
    var mPlayFromNotification = false
    var mfavoriteSelected = false
    /**
     * Restored with default -111. onSaveInstanceState writes the record fields only when the id is
     * neither -111 nor 0.
     */
    var mEventRecordId: Long = 0
    var mEventType: Int = 0
    var mMediaId: String? = null
    /**
     * The last media URL response. downloadVideoWithPermission and onPermissionResult hand it to
     * the downloader as currentVideo.
     */
    var mEventVideoUrlReceived: EventVideoURL? = null
    var mEventsTabPresenter: EventsTabPresenter? = null
    lateinit var favoriteIcon: ImageView
    lateinit var filterButtonIcon: ImageView
    var favoriteIconNoEvents: ImageView? = null
    /**
     * Non-null while the "feature not available" dialog is open, so repeated taps do not stack
     * dialogs. Both buttons set it back to null.
     */
    var mConfirmationDialog: ConfirmationDialogFragment? = null
    var mEventsViewModel: EventsViewModel? = null
    lateinit var acknowledgeAllButton: Button
    /**
     * Device of the delete just sent. onResponse2 ignores one MEDIADELETED or
     * UNREGISTRATIONSUCCESS broadcast for this device and then resets the field to 0, so the
     * user's own delete does not raise the new-events badge.
     */
    var mPendingDeviceId: Long = 0
    /**
     * Registered in onCreate. StartActivityForResult carries no request code, so onActivityResult
     * reads a "requestCode" extra from the returned data instead.
     */
    lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    // Favorite icon of the "no events" header
    val favoriteClickListener = View.OnClickListener {
        // When the star is already selected, both stars are cleared. Otherwise only the no-events
        // star is set. setFavoriteState also writes the choice into the filter's isSelectFavorite,
        // which the reload below sends as show-locked.
        if (mfavoriteSelected) {
            setFavoriteState(favoriteIconNoEvents, false)
            setFavoriteState(favoriteIcon, false)
        } else {
            setFavoriteState(favoriteIconNoEvents, true)
        }
        showProgressCard(getString(R.string.loading))
        requestEventsWithFilter()
    }

    // Favorite icon of the events list header
    val filterClickListener = View.OnClickListener {
        // In app mode 2002 the star only opens an information dialog, and the mConfirmationDialog
        // check allows one at a time. In any other mode it toggles the favorite filter and reloads
        // the list from the top.
        if (AppHelper.appMode == 2002) {
            val title = getString(R.string.msg_this_feature_is)
            val okButtonMessage = getString(R.string.ok)
            if (getIsVisible() && mConfirmationDialog == null) {
                mConfirmationDialog = ConfirmationDialogFragment()
                mConfirmationDialog!!.setContent(null, title, null, okButtonMessage, object : ConfirmationDialogFragment.OkCancelListener {
                    // The listener is passed as a Parcelable, so it has to provide these methods.
                    // Nothing is written to the parcel.
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {}

                    override fun onConfirmed(dialog: DialogInterface) {
                        dialog.dismiss()
                        mConfirmationDialog = null
                    }

                    override fun onCancelled(dialog: DialogInterface) {
                        dialog.dismiss()
                        mConfirmationDialog = null
                    }
                })
                mConfirmationDialog!!.show(requireActivity().supportFragmentManager, "FeatureNotAvailable for Test drive")
            }
        } else {
            setFavoriteState(favoriteIcon, !mfavoriteSelected)
            showProgressCard(getString(R.string.loading))
            requestEventsWithFilter()
        }
    }

    private val filterButtonListener = View.OnClickListener { openFiltersScreen() }

    private val acknowledgeAllListener = View.OnClickListener {
        // Regular users only get a toast. Others must enter a PIN, and the confirmed dialog's
        // pinCodeText goes to requestEventsWithDelete, whose 1065 result is handled in onCompleted
        // or onApiFailed.
        if (isRegularUser) {
            Toast.makeText(mAppContext, R.string.only_allow_to_owner, Toast.LENGTH_SHORT).show()
        } else {
            val confirmationDialog = EnterPinCodeDialog()
            confirmationDialog.setContent(getString(R.string.proceed),
                    getString(R.string.msg_proceed_with_this_action), getString(R.string.cancel),
                    getString(R.string.ok), object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {}

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    requestEventsWithDelete((dialog as EnterPinCodeDialog).pinCodeText)
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                }
            })
            confirmationDialog.show(requireActivity().supportFragmentManager, "security_action_dialog")
        }
    }

    /**
     * Closes an open popup menu but leaves mPopupWindow set. A later back press then still goes
     * through dismissPopupWindow and is consumed.
     */
    override fun onPause() {
        super.onPause()
        if (mPopupWindow != null) {
            mPopupWindow!!.dismiss()
        }
    }

    /**
     * Returns true in every path. An invisible tab returns at once without touching its views.
     * Keys 1005, 1065 and 57 fall through to super.onError2 at the end. Key 1001 calls it itself,
     * and keys 77, 58, 136 and unknown keys return without it.
     */
    override fun onError2(subscriptionKey: Int, exception: Exception): Boolean {
        Logger2.debug(TAG, "Enter onError subscriptionKey :: " + subscriptionKey + " exception :: " + exception.message)
        if (!getIsVisible()) return true
        when (subscriptionKey) {
            1001 -> {
                super.onError2(subscriptionKey, exception)
                Logger2.debug(TAG, "GET_EVENTS Failed")
                swipeRefresh.visibility = View.VISIBLE
                hideProgress()
                displayNoEventsLayout()
                return true
            }
            1005 -> {
                swipeRefresh.isRefreshing = false
                Logger2.debug(TAG, "GET_LATEST_EVENTS Failed")
            }
            77 -> {
                Logger2.debug(TAG, "FILE_DOWNLOAD_REQUEST onError")
                // A failed file download is reported with status 102 through the same
                // handleDownloadComplete path that a successful key-77 response takes, so the
                // downloader clears that download's state in one place.
                if (exception is DownloadRequestHelper.DownloadCommand) {
                    val downloadRequestId = exception.downloadRequestId
                    mVideoDownloadHandler!!.handleDownloadComplete(DownloadResponse(102, downloadRequestId), mActivityResultLauncher)
                }
                return true
            }
            1065 -> {
                Logger2.debug(TAG, "ACKNOWLEDGE_ALL_AWARENESS_EVENTS failed")
                hideProgress()
                showErrorDialog(mAppContext!!.getString(R.string.error), mAppContext!!.getString(R.string.msg_ack_failed_to))
            }
            57 -> {
                Logger2.debug(TAG, "VIDEO_URL_REQUEST Failed")
                hideProgress()
                // -1 is passed as the result code because an exception at this level carries none.
                // onApiFailed passes the failure's resultCode instead.
                mVideoDownloadHandler!!.showLoadError(-1)
            }
            58 -> {
                Logger2.debug(TAG, "VIDEO_DOWNLOAD_URL_REQUEST Failed")
                if (exception is VideoUrlHelper.ApiError) {
                    val eventRecordId = exception.eventRecordId
                    Logger2.info(TAG, "eventRecordId$eventRecordId")
                    mVideoDownloadHandler!!.showDownloadError(-1, eventRecordId)
                }
                return true
            }
            136 -> {
                dismissProgressDialog()
                Toast.makeText(mAppContext, getString(R.string.msg_clips_failed_to_delete), Toast.LENGTH_LONG).show()
                Logger2.debug(TAG, "Invalid subscription Id")
                return true
            }
            else -> {
                Logger2.debug(TAG, "Invalid subscription Id")
                return true
            }
        }
        super.onError2(subscriptionKey, exception)
        return true
    }

    /**
     * The timer restart and badge reset happen only under a MainFragment parent. A pending
     * skipEventsReload is consumed here once. Redrawing the star also writes mfavoriteSelected
     * back into the current filter.
     */
    override fun onResume() {
        super.onResume()
        Logger2.debug(TAG, "onResume")
        val mainFragment = parentFragment
        if (mainFragment != null && mainFragment is MainFragment) {
            val fragment = mainFragment
            Logger2.debug(TAG, "mainFragment.getSelectedTab(): " + fragment.selectedTab)
            if (!skipEventsReload) {
                mScreenStartTime = System.currentTimeMillis()
                resetNewEventsBadge()
            } else skipEventsReload = false
        }
        headerFilterLayout?.bringToFront()
        setFavoriteState(favoriteIcon, mfavoriteSelected)
    }

    /**
     * Each key written here is read back in onCreateView. "is_loading" is read from the progress
     * card before hideProgress runs, so a reload shown as loading is shown as loading again after
     * restore. The !! reads need the downloader and the progress views to exist.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        Logger2.debug(TAG, "onSaveInstanceState")
        bundle.putSerializable("event_map", mVideoDownloadHandler!!.downloadIdToEventId)
        bundle.putInt("video_mode", mVideoDownloadHandler!!.pendingMode)
        bundle.putBoolean("is_image_viewer", mVideoDownloadHandler!!.isPageViewer)
        bundle.putBoolean("grant_permission_for_play", mPlayGrantedPermission)
        bundle.putBoolean("is_loading", progressCard!!.visibility == View.VISIBLE)
        bundle.putString("progress_text", progressText!!.text.toString())
        // -111 is the default that onCreateView reads when nothing was saved, so skipping it and 0
        // keeps an empty id from being written.
        if (mEventRecordId != -111L && mEventRecordId != 0L) {
            bundle.putLong("event_record_id", mEventRecordId)
            bundle.putParcelable("event_record_url", mEventVideoUrlReceived)
            bundle.putBoolean("header_fav", mfavoriteSelected)
        }
        hideProgress()
        super.onSaveInstanceState(bundle)
    }

    override fun onDisconnected() {
        Logger2.info(TAG, "onDisconnected")
    }

    /**
     * A token that arrives after playFromNotification found none lets the pending notification
     * play now.
     */
    override fun onTokenReceived(token: String?) {
        Logger2.debug(TAG, "Fetching TMS token is successful")
        playFromNotification()
    }

    /**
     * Runs after onCreateView. It registers for tab reselection, gives the presenter this view,
     * loads the first page if the list is empty, and installs the listener through which
     * EventsViewModel delivers pages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger2.debug(TAG, "onViewCreated:isHidden: $isHidden")
        val mainFragment = parentFragment
        if (mainFragment != null && mainFragment is MainFragment) {
            val mainFragment1 = mainFragment
            mainFragment1.tabReselectListeners.add(this)
        }
        if (mEventsAdapter != null) {
            setViewVisibilityByMode(mFilterIcon)
            setVisibilityAll(View.VISIBLE, favoriteIcon, filterButtonIcon)
        }
        mEventsTabPresenter!!.view = this
        requestEventsIfEmpty()
        val eventsViewModel = mEventsViewModel!!
        val eventsListener = object : EventsListenerImpl(this) {
            // Replaces the whole list with the delivered page. The adapter and touch helper are
            // attached again, and the date headers are rebuilt by addHeaderLayout.
            override fun onEventsLoaded(events: ArrayList<EventRecord>?) {
                mEventsAdapter!!.events = events
                setViewVisibility(noEventsLayout, View.GONE)
                setViewVisibility(eventsListLayout, View.VISIBLE)
                recyclerView.attachItemTouchHelper(mEventsAdapter!!, recyclerView)
                recyclerView.adapter = mEventsAdapter
                // The acknowledge-all button appears only for a non-regular user whose parent has
                // a sign-out pending and whose filter includes event id 15. requestMoreEvents adds
                // that id in the same sign-out state.
                if (!isRegularUser) {
                    val mainFragment1 = parentFragment
                    if (mainFragment1 != null && mainFragment1 is MainFragment && mainFragment1.isSignoutPending) {
                        val eventFilter = mEventsViewModel!!.mEventFilter
                        if (eventFilter != null && eventFilter.eventIds.size != 0 && mEventsViewModel!!.mEventFilter.eventIds.contains(15L)) {
                            acknowledgeAllButton.visibility = View.VISIBLE
                        }
                    }
                }
                addHeaderLayout()
            }
        }
        eventsViewModel.eventsListener = eventsListener
        eventsViewModel.presenter = mEventsTabPresenter
    }

    override fun isActive(): Boolean {
        return userVisible
    }

    /**
     * Follows the same key routing as onError2, but first hides the loading card for any key. It
     * passes the failure's resultCode to the downloader, and for key 1006 it logs a filter-type
     * failure.
     */
    override fun onApiFailed(apiKey: Int, ze: ApiFailedException) {
        Logger2.debug(TAG, "Enter onCompletedWithError")
        if (!getIsVisible()) {
            return
        }
        hideProgress()
        when (apiKey) {
            1001 -> {
                Logger2.debug(TAG, "GET_EVENTS Failed")
                swipeRefresh.visibility = View.VISIBLE
                hideProgress()
                displayNoEventsLayout()
            }
            1005 -> {
                swipeRefresh.isRefreshing = false
                Logger2.debug(TAG, "GET_LATEST_EVENTS Failed")
            }
            77 -> {
                Logger2.debug(TAG, "FILE_DOWNLOAD_REQUEST failed")
                if (ze is DownloadRequestHelper.DownloadCommand) {
                    val downloadRequestId = ze.downloadRequestId
                    mVideoDownloadHandler!!.handleDownloadComplete(DownloadResponse(102, downloadRequestId), mActivityResultLauncher)
                }
            }
            1065 -> {
                Logger2.debug(TAG, "ACKNOWLEDGE_ALL_AWARENESS_EVENTS failed")
                showErrorDialog(mAppContext!!.getString(R.string.error), mAppContext!!.getString(R.string.msg_ack_failed_to))
            }
            57 -> {
                Logger2.debug(TAG, "VIDEO_URL_REQUEST Failed")
                mVideoDownloadHandler!!.showLoadError(ze.resultCode)
            }
            58 -> {
                Logger2.warn(TAG, "VIDEO_DOWNLOAD_URL_REQUEST Failed")
                if (ze is VideoUrlHelper.ApiError) {
                    val eventRecordId = ze.eventRecordId
                    Logger2.warn(TAG, "eventRecordId$eventRecordId")
                    mVideoDownloadHandler!!.showDownloadError(ze.resultCode, eventRecordId)
                }
            }
            136 -> {
                Toast.makeText(mAppContext, getString(R.string.msg_clips_failed_to_delete), Toast.LENGTH_LONG).show()
                dismissProgressDialog()
            }
            1006 -> {
                KibanaLogManager.logEvent("ACTIVITY_FILTERS", SessionManager.getLocationId().toString(), "FAILED_NETWORK_ERROR", "", "", 1)
            }
            else -> {
                Logger2.debug(TAG, "Invalid subscription Id")
            }
        }
    }

    /**
     * Acknowledges up to the first listed row: its eventRecordId goes into the request, so at
     * least one listed event is expected. A null code is sent as "-1". The outcome arrives as key
     * 1065.
     */
    fun requestEventsWithDelete(securityCode: String?) {
        showProgressCard(getString(R.string.updating))
        val ackRequest = AcknowledgeAllEventsRequest(
                SessionManager.getLocationId().toString(), SessionManager.getUserId().toString(),
                mEventsAdapter!!.events[0].eventRecordId, securityCode ?: "-1")
        SubscriptionManager.makeRequest(ackRequest, EventsDataManager.getInstance(), this)
    }

    /**
     * The headers are built from the adapter's current events list. The decoration is stored so
     * that the next requestEventsWithFilter can remove it before rows change.
     */
    fun addHeaderLayout() {
        Logger2.debug(TAG, "Enter addHeaderLayout")
        val headerAdapter = EventDateHeaderAdapter(mEventsAdapter!!.events)
        val builder = StickyHeaderBuilder()
        builder.adapter = mEventsAdapter
        builder.recyclerView = recyclerView
        builder.headerAdapter = headerAdapter
        builder.isSticky = false
        val headerDecoration = builder.build()
        mHeaderDecoration = headerDecoration
        recyclerView.addItemDecoration(headerDecoration)
    }

    override fun onBackPressed(): Boolean {
        Logger2.debug(TAG, "onBackPressed: EventsTabFragment")
        if (dismissPopupWindow()) {
            Logger2.debug(TAG, "dismiss dialog")
            return true
        }
        return false
    }

    /**
     * Acts only when the parent's selected tab is the activity tab. It hides the badge, zeroes the
     * shared counter and hides the count on the tab itself.
     */
    fun resetNewEventsBadge() {
        val parent = parentFragment
        if (parent != null && parent is MainFragment) {
            if (parent.selectedTab == AppHelper.activityTabIndex) {
                setViewVisibility(newEventsBadge, View.GONE)
                NewEventsCounter.instance.count = 0
                val tab = parent.tabLayout.getTabAt(AppHelper.activityTabIndex)
                if (parent.pagerAdapter != null && tab != null) {
                    val customView = tab.customView
                    if (customView != null) {
                        val tabCount = customView.findViewById<TCTextView>(R.id.tab_count)
                        tabCount?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The return value tells onBackPressed whether a popup was open and so whether the back press
     * is consumed.
     */
    fun dismissPopupWindow(): Boolean {
        Logger2.debug(TAG, "Enter dismissPopupWindow")
        if (mPopupWindow != null) {
            Logger2.debug(TAG, "dismiss dialog")
            mPopupWindow!!.dismiss()
            mPopupWindow = null
            return true
        }
        return false
    }

    /**
     * Sends the known filter types and the current filter. onActivityResult handles a returned
     * "requestCode" of 666 as the filter result.
     */
    fun openFiltersScreen() {
        val intent = Intent(mAppContext, FiltersActivity::class.java)
                .putParcelableArrayListExtra("event_filter_list", mEventFilterList)
                .putExtra("event_filter_tag", mEventsViewModel!!.mEventFilter)
                .putExtra("requestCode", 666)
        mActivityResultLauncher.launch(intent)
    }

    /**
     * Rebinds the no-events header each time, because its star and filter views are looked up here
     * rather than in onCreateView. Its filter icons send clicks to onClick and its star to
     * favoriteClickListener.
     */
    fun displayNoEventsLayout() {
        Logger2.debug(TAG, "Enter displayNoEventsLayout")
        val noEventsHeaderLayout = noEventsLayout.findViewById<View>(R.id.headerFilter_no_events)
        val eventError = noEventsLayout.findViewById<View>(R.id.event_error)
        val noEventsDescription = noEventsLayout.findViewById<TCTextView>(R.id.noevents_description)
        val favoriteNoEvents = noEventsHeaderLayout.findViewById<ImageView>(R.id.header_fav_icon_no_events)
        favoriteIconNoEvents = favoriteNoEvents
        favoriteNoEvents.setImageDrawable(
                ContextCompat.getDrawable(mAppContext!!,
                        if (mfavoriteSelected) R.drawable.stargold
                        else R.drawable.starblank
                ))
        setVisibilityAll(View.VISIBLE, noEventsHeaderLayout, favoriteIconNoEvents)
        val filterIconNoEvents = noEventsHeaderLayout.findViewById<View>(R.id.header_filterbutton_icon_no_events)
        filterIconNoEvents.setOnClickListener(this)
        setViewVisibility(filterIconNoEvents, View.VISIBLE)
        val filterNoEvents = noEventsHeaderLayout.findViewById<View>(R.id.filter_no_events)
        if (filterNoEvents != null) {
            if (filterNoEvents.parent != null) {
                val parent = filterNoEvents.parent as View
                // Posted to the parent's message queue, so it runs after the current call returns
                // rather than at once.
                parent.post(TouchAreaExpander(filterNoEvents, parent))
            }
        }
        setViewVisibilityByMode(filterNoEvents)
        filterNoEvents?.setOnClickListener(this)
        favoriteIconNoEvents?.setOnClickListener(favoriteClickListener)
        val eventFilter = mEventsViewModel!!.mEventFilter
        val description: String
        // For example, a filter with no event ids, empty dates and times and no favorite shows the
        // error view with the "no events" text. A filter with only startDate set hides the error
        // view and says the search filter found nothing.
        if (eventFilter != null) {
            val eventIds = eventFilter.eventIds
            // A filter counts as applied when any event type, date, time or favorite is selected
            if ((eventIds != null && eventIds.size > 0) || !eventFilter.startDate.isEmpty()
                    || !eventFilter.endDate.isEmpty() || !eventFilter.startTime.isEmpty()
                    || !eventFilter.endTime.isEmpty() || eventFilter.isSelectFavorite) {
                setViewVisibility(eventError, View.GONE)
                description = resources.getString(R.string.msg_the_search_filter)
            } else {
                setViewVisibility(eventError, View.VISIBLE)
                description = resources.getString(R.string.msg_there_are_currently_no)
            }
        } else {
            setViewVisibility(eventError, View.VISIBLE)
            description = resources.getString(R.string.msg_there_are_currently_no)
        }
        noEventsDescription.setValidText(description)
        setViewVisibility(noEventsLayout, View.VISIBLE)
        eventsLayout.setBackgroundColor(ContextCompat.getColor(mAppContext!!, R.color.white))
        setViewVisibility(eventsListLayout, View.GONE)
        setViewVisibility(headerElevation, View.INVISIBLE)
    }

    /**
     * The record type is 2 for session (admin log) events and 1 otherwise, including when no
     * filter exists. requestEventFilterType and requestMoreEvents use the same 1 and 2.
     */
    override fun onFavoriteChanged(eventRecordId: Long, isFavorite: Boolean) {
        Logger2.debug(TAG, "Selected event =$eventRecordId")
        Logger2.debug(TAG, "Selected::$isFavorite")
        val i = mEventsViewModel!!.mEventFilter
        val updateFavoriteEventRecordStateRequest: UpdateFavoriteEventRecordStateRequest
        updateFavoriteEventRecordStateRequest = if (i != null) {
            if (!i.isSessionEvents) {
                UpdateFavoriteEventRecordStateRequest(1, eventRecordId, isFavorite)
            } else {
                UpdateFavoriteEventRecordStateRequest(2, eventRecordId, isFavorite)
            }
        } else {
            Log.d(TAG, "get Selected Event filter is null")
            UpdateFavoriteEventRecordStateRequest(1, eventRecordId, isFavorite)
        }
        SubscriptionManager.makeRequest(updateFavoriteEventRecordStateRequest, EventsDataManager.getInstance(), this)
    }

    /**
     * Shows the loading card and asks for the media URL. This request is built without a key,
     * while the download paths pass 58 to VideoUrlRequest and are handled by the 58 branches of
     * the result methods.
     */
    fun requestVideoUrl(eventRecord: EventRecord) {
        val context = context
        Logger2.debug("f", "tagLocalyticsViewRecordedVideo")
        AppHelper.tagEvent(context, "View recorded video")
        Logger2.debug(TAG, "event record: $eventRecord")
        showProgressCard(getString(R.string.loading))
        val videoUrlRequest = VideoUrlRequest(eventRecord)
        SubscriptionManager.makeRequest(videoUrlRequest, EventsDataManager.getInstance(), this)
    }

    /**
     * Needs a non-null icon and attach context. It keeps the field and the filter's
     * isSelectFavorite in step, so the next requestMoreEvents sends the choice as setShowLocked.
     */
    fun setFavoriteState(iconView: ImageView?, isSelected: Boolean) {
        iconView!!.setImageDrawable(ContextCompat.getDrawable(mAppContext!!, if (isSelected) R.drawable.stargold else R.drawable.starblank))
        mfavoriteSelected = isSelected
        val eventFilter = mEventsViewModel!!.mEventFilter
        eventFilter?.isSelectFavorite = isSelected
    }

    /**
     * Reloads only when the list is null or empty, so coming back to a filled tab keeps its rows.
     * The adapter must already exist.
     */
    fun requestEventsIfEmpty() {
        val events = mEventsAdapter!!.events
        if (events == null || events.size == 0) {
            resetNewEventsBadge()
            showProgressCard(getString(R.string.loading))
            requestEventsWithFilter()
            setViewVisibility(headerElevation, View.INVISIBLE)
        }
    }

    /**
     * The storage write permission is checked only below Android 10 (Q). For example, on SDK 28
     * without it the record is kept and permission code 111 is asked for, while on SDK 29 and
     * later the permission is treated as granted. With the permission, a play opens the media and
     * a download marks the row busy and asks for the download URL (key 58).
     */
    fun downloadVideoWithPermission(eventRecord: EventRecord?) {
        val permissionsToFetchVideo = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
        val permissionsGranted = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionUtils.hasPermissions(mAppContext, permissionsToFetchVideo))
        Logger2.info(TAG, "Is Permission Granted $permissionsGranted")
        if (!permissionsGranted) {
            pendingDownloadRecord = eventRecord
            PermissionUtils.requestPermissionsFromFragment(parentFragment, permissionsToFetchVideo, 111)
        } else {
            AppUtils.deletePlayerImages(mAppContext)
            val downloadHandler = mVideoDownloadHandler!!
            downloadHandler.currentVideo = mEventVideoUrlReceived
            if (mPlayGrantedPermission) {
                downloadHandler.openEventMedia(mActivityResultLauncher)
            } else if (eventRecord != null) {
                eventRecord.setProgressStatus(true)
                mEventsAdapter!!.notifyDataSetChanged()
                SubscriptionManager.makeRequest(VideoUrlRequest(eventRecord, 58), EventsDataManager.getInstance(), this)
            }
        }
    }

    /**
     * Acts only while the card is shown. The text goes back to "applying filter", and the star and
     * filter icons that showProgressCard hid become visible again.
     */
    fun hideProgress() {
        Logger2.debug(TAG, "Enter hideProgress")
        val card = progressCard
        if (card != null && card.isShown) {
            progressText!!.setValidText(resources.getString(R.string.applying_filter))
            setViewVisibility(progressCard, View.GONE)
            setViewVisibilityByMode(mFilterIcon)
            setVisibilityAll(View.VISIBLE, favoriteIcon, filterButtonIcon)
        }
    }

    /**
     * Cancels an active HTTP download stored under the record id as a string. Each system
     * DownloadManager entry of the record is removed, along with the record's per-download state
     * and the downloader's id map entry. updateDownloadedEvent is given a null path, so it clears
     * the row flags without a media scan.
     */
    override fun onCancelDownload(record: EventRecord) {
        val downloadHandler = mVideoDownloadHandler!!
        val eventRecordId = record.eventRecordId
        val id = record.eventRecordId.toString()
        val downloadCalls = DownloadClient.activeDownloadCalls
        val call = downloadCalls[id]
        call?.cancel()
        downloadCalls.remove(id)
        val downloadManager = downloadHandler.context.getSystemService("download") as DownloadManager?
        val host = downloadHandler.host as EventsTabFragment
        host.hideProgress()
        val eventDownloadIds = record.eventDownloadIds
        if (eventDownloadIds != null) {
            for ((downloadId, _) in eventDownloadIds) {
                downloadManager!!.remove(downloadId)
                record.updateDownloadComplete(downloadId)
                downloadHandler.downloadIdToEventId.remove(downloadId)
            }
            host.updateDownloadedEvent(eventRecordId, null)
        }
    }

    /**
     * Reading this shows an error dialog as a side effect when playback is refused (dealer login
     * with module readState 3). Each caller therefore reads it once per user action.
     */
    val isPlaybackAllowed: Boolean
        get() {
            val tcCache = CommonCache.getInstance()
            val moduleFlags = tcCache.moduleFlags
            if (tcCache.isDealerLogin && moduleFlags != null && moduleFlags.readState == 3) {
                Logger2.debug(TAG, "Dealer logged in SPA mode - video or images playback and download not allowed")
                showErrorDialog(null, mAppContext!!.getString(R.string.msg_this_feature_is_not))
                return false
            }
            return true
        }

    /**
     * Synchronized because onCreate, onTokenReceived and handleNotificationValue can all call it.
     * It plays only when both the "Clip" and "Snapshot" tokens are present and the notification
     * flag is set. If a token is missing, nothing happens here, and onTokenReceived calls back in
     * to try again.
     */
    @Synchronized
    fun playFromNotification() {
        Logger2.debug(TAG, "playFromNotification called")
        if (TmsTokenCache.getToken("Clip", 0, this) != null && TmsTokenCache.getToken("Snapshot", 0, this) != null && mPlayFromNotification) {
            mPlayFromNotification = false
            Logger2.debug(TAG, "callGetVideoURL called")
            // A bare record built from the id, type and media id held for the notification is
            // enough for requestVideoUrl.
            val record = EventRecord()
            record.setEventRecordId(mEventRecordId)
            record.setEventType(mEventType.toLong())
            record.setMediaId(mMediaId)
            requestVideoUrl(record)
        }
    }

    /** A row's cancel control: the same as onCancelDownload(record). */
    override fun onCancelDownload(eventRecord: EventRecord, position: Int) {
        onCancelDownload(eventRecord)
    }

    /** A tap on a row plays the event's clip or images. */
    override fun onEventClicked(event: EventRecord) {
        onVideoEventPlayClick(event, event.listPosition)
    }

    /**
     * Same path as a tap. The position is stored on the record before the URL request.
     */
    override fun onEventClick(record: EventRecord, position: Int) {
        onVideoEventPlayClick(record, position)
    }

    /** The adapter shows the row's menu itself (EventsAdapter.showPopupMenu). */
    override fun onMenuClicked(eventRecord: EventRecord, position: Int) {
    }

    /**
     * Asks for confirmation, then deletes one clip: the lists hold the record's single media id
     * and record id. The device id is remembered before sending so that the broadcast caused by
     * this delete does not raise the badge. The result arrives as key 136.
     */
    override fun onDeleteClicked(eventRecord: EventRecord, mode: Int) {
        val mo = ConfirmationDialogFragment()
        mo.setContent(getString(R.string.delete),
                getString(R.string.msg_are_you_sure_you_want),
                getString(R.string.cancel),
                getString(R.string.delete), object : ConfirmationDialogFragment.OkCancelListener {
            override fun describeContents(): Int {
                return 0
            }

            override fun onCancelled(dialog: DialogInterface) {
                dialog.dismiss()
            }

            override fun onConfirmed(dialog: DialogInterface) {
                dialog.dismiss()
                showProgressWithoutTarget(getString(R.string.deleting_clip))
                val mediaIds = ArrayList<String>()
                mediaIds.add(eventRecord.mediaId)
                val ids = ArrayList<Long>()
                ids.add(eventRecord.eventRecordId)
                val deviceId = eventRecord.deviceId
                val media = EventMediaIds(mediaIds, ids)
                val deleteEventRequest = EventDeleteRequest(deviceId, mode, media)
                mPendingDeviceId = eventRecord.deviceId
                SubscriptionManager.makeRequest(deleteEventRequest, EventsDataManager.getInstance(), this@EventsTabFragment)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                Logger2.info(TAG, "writeToParcel")
            }
        })
        mo.setCancelable(true)
        mo.show(activity!!.supportFragmentManager, "download_confirmation_dialog")
    }

    /**
     * Asks for the filter types of the current mode (2 for session events, 1 otherwise). The 1006
     * response fills mEventFilterList and makes the filter icon clickable.
     */
    fun requestEventFilterType() {
        Logger2.debug(TAG, "Enter requestEventFilterType")
        val eventFilter = mEventsViewModel!!.mEventFilter
        val eventTypeFilter = if (eventFilter != null && eventFilter.isSessionEvents) 2 else 1
        val eventTypeFilterRequest = EventTypeFilterRequest(eventTypeFilter)
        SubscriptionManager.makeRequest(eventTypeFilterRequest, EventsDataManager.getInstance(), this)
    }

    /**
     * Broadcasts subscribed in onCreate arrive on the IO dispatcher, so any view work is moved to
     * the UI thread. An invisible tab ignores every broadcast.
     */
    override fun onResponse2(response: BaseResponseModel) {
        Logger2.debug(TAG, "on data recived call back")
        if (getIsVisible()) {
            when (response.objectType) {
                "MEDIADELETED", "UNREGISTRATIONSUCCESS" -> {
                    val signalRResponse = response as SignalREventResponse
                    // The first broadcast for the device of a delete just sent is taken as that
                    // delete's echo. It is dropped and the pending id reset, so only later
                    // broadcasts raise the new-events badge.
                    if (signalRResponse.entityInfo?.deviceId?.toInt()?.toLong() == mPendingDeviceId) {
                        mPendingDeviceId = 0L
                        return
                    }
                    Logger2.debug(TAG, "SignalR recieved: $signalRResponse")
                    if (activity != null) activity!!.runOnUiThread { onEventReceived() }
                }
                "CLIPREMOVED" -> {
                    val signalRResponse = response as SignalREventResponse
                    Logger2.debug(TAG, "Clip removed SignalR recieved: $signalRResponse")
                    val payload = signalRResponse.payload
                    if (payload != null) {
                        val mediaId = payload.mediaId
                        if (mediaId != null) {
                            val eventsViewModel = mEventsViewModel!!
                            val viewModelTag = eventsViewModel.logTag
                            Logger2.debug(viewModelTag, "deleteEvent for media id $mediaId")
                            activity?.runOnUiThread {
                            // The adapter list is used only once the view model has a listener,
                            // that is after onViewCreated and before onDestroy. Otherwise an empty
                            // list is searched and nothing is removed.
                            var events: ArrayList<EventRecord>? = if (eventsViewModel.eventsListener != null) mEventsAdapter!!.events else null
                            if (events == null) {
                                events = ArrayList()
                            }
                            val size = events.size
                            for (i in 0 until size) {
                                // Media ids match case-insensitively. Only the first matching row
                                // is removed, and the search stops at once so the loop never
                                // reads past the shortened list.
                                if (events[i].mediaId != null && mediaId.equals(events[i].mediaId, ignoreCase = true)) {
                                    Logger2.debug(viewModelTag, "deleting event at position $i")
                                    events.removeAt(i)
                                    if (eventsViewModel.eventsListener != null) {
                                        mEventsAdapter!!.notifyItemRemoved(i)
                                    }
                                    return@runOnUiThread
                                }
                            }
                            }
                            // A handled removal returns here, so the log line below runs only when
                            // the payload or its media id is null.
                            return
                        }
                    }
                    Logger2.debug(TAG, "Clip removed SignalR recieved with payload or media id null!")
                }
                "EventStatus" -> {
                    // The status update is only logged, and only its first record is read.
                    val records = (response as EventsResponse).eventRecords
                    Logger2.debug(TAG, "records size" + records.size)
                    val record = records[0] as EventRecord
                    Logger2.debug(TAG, "record2.getEvent()" + record.event)
                    Logger2.debug(TAG, "record2.getOriginator()" + record.originator)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Removes the old date headers and selection and empties the list in place, so the adapter
     * shows no stale rows. The first page is then requested from scratch as a scroll-down request.
     */
    fun requestEventsWithFilter() {
        Logger2.debug(TAG, "Enter requestEventsWithFilter")
        Logger2.debug(TAG, "Enter removeHeaderLayout")
        mHeaderDecoration?.let { recyclerView.removeItemDecoration(it) }
        recyclerView.clearSelection()
        val eventsAdapter = mEventsAdapter
        if (eventsAdapter != null) {
            val events = eventsAdapter.events
            if (events != null) {
                events.clear()
                mEventsAdapter!!.notifyDataSetChanged()
            }
        }
        Logger2.debug(TAG, "mEventsAdapter::$mEventsAdapter")
        // The admin log (session events) pages as 1026: EventsViewModel drops 1001 pages then.
        requestMoreEvents(if (mEventsViewModel!!.mEventFilter.isSessionEvents) 1026 else 1001, true)
    }

    /**
     * Builds the request from the view model's filter: list type, date window, event ids, device,
     * favorites and partitions, then the page size and paging marker. A missing filter is
     * initialized first. With a sign-out pending, an empty id list gets id 15, which the
     * acknowledge-all flow expects.
     */
    fun requestMoreEvents(apiKey: Int, isScrollDown: Boolean) {
        Logger2.debug(TAG, "requestMoreEvents isScrollDown: $isScrollDown")
        Logger2.debug(TAG, "API Key :: $apiKey")
        val eventsViewModel = mEventsViewModel!!
        if (eventsViewModel.mEventFilter == null) eventsViewModel.initializeSelectedFilter()
        if (mEventsViewModel!!.mEventFilter.eventIds.size == 0) {
            val mainFragment = parentFragment
            if (mainFragment != null && mainFragment is MainFragment && mainFragment.isSignoutPending) {
                mEventsViewModel!!.mEventFilter.eventIds.add(15L)
            }
        }
        val requestBuilder = EventDataManager.EventRequestBuilder(requireContext())
        requestBuilder.eventFilter = mEventsViewModel!!.mEventFilter
        requestBuilder.apiKey = apiKey
        val context = requireContext()
        val typeFilter = requestBuilder.eventFilter
        val eventRequest: EventRequest
        if (typeFilter != null && typeFilter.isSessionEvents) {
            Logger2.debug(EventDataManager.LOG_TAG, "Querying session events")
            // The last argument picks the list: 2 for session (admin log) events, 1 for live
            // events, the same codes used by onFavoriteChanged and requestEventFilterType.
            eventRequest = EventRequest(requestBuilder.apiKey, 0L, 0L, 2)
        } else {
            Logger2.debug(EventDataManager.LOG_TAG, "Querying live events")
            eventRequest = EventRequest(requestBuilder.apiKey, 0L, 0L, 1)
        }
        val dateFilter = requestBuilder.eventFilter
        if (dateFilter == null) {
            eventRequest.setSelectedFilters(SessionManager.getDefaultEventFilters())
        } else {
            Logger2.debug("a", "Enter updateEventRequestDateTime")
            val startDateTime: String
            val endDateTime: String
            // An empty window is sent only when all four parts are empty. Otherwise each missing
            // date becomes today, in DateTimeUtils' date pattern and the default locale, and each
            // missing time becomes the default start or end time string for the 12- or 24-hour
            // setting. For example, a startDate alone gives "startDate defaultStart" and "today
            // defaultEnd".
            if (dateFilter.startDate.isEmpty() && dateFilter.endDate.isEmpty() && dateFilter.startTime.isEmpty() && dateFilter.endTime.isEmpty()) {
                startDateTime = ""
                endDateTime = ""
            } else {
                val startDate: String
                if (dateFilter.startDate.isEmpty()) {
                    val calendar = Calendar.getInstance()
                    startDate = SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.getDefault()).format(calendar.time)
                } else {
                    startDate = dateFilter.startDate
                }
                val endDate: String
                if (dateFilter.endDate.isEmpty()) {
                    val calendar = Calendar.getInstance()
                    endDate = SimpleDateFormat(DateTimeUtils.getDatePattern(), Locale.getDefault()).format(calendar.time)
                } else {
                    endDate = dateFilter.endDate
                }
                val startTime = if (dateFilter.startTime.isEmpty()) {
                    context.resources.getString(if (DateTimeUtils.is24HourFormat()) R.string.default_start_time_24_hour_format
                    else R.string.default_start_time_12_hour_format)
                } else {
                    dateFilter.startTime
                }
                val endTime = if (dateFilter.endTime.isEmpty()) {
                    context.resources.getString(if (DateTimeUtils.is24HourFormat()) R.string.default_end_time_24_hour_format
                    else R.string.default_end_time_12_hour_format)
                } else {
                    dateFilter.endTime
                }
                startDateTime = "$startDate $startTime"
                endDateTime = "$endDate $endTime"
            }
            eventRequest.setStartDateTime(startDateTime)
            eventRequest.setEndDateTime(endDateTime)
            val idFilter = requestBuilder.eventFilter
            val selectedFilters: ArrayList<Int>
            if (idFilter?.eventIds != null && idFilter.eventIds.size != 0) {
                // For example, ids [1, 10000, 5] become [1, 13, 11, 5]. The device id is sent only
                // when event ids were chosen.
                selectedFilters = ArrayList()
                val eventIds = requestBuilder.eventFilter?.eventIds
                // Doorbell (10000) is sent as 11, event type 1 is sent together with 13
                for (eventId in eventIds!!) {
                    if (eventId == null || eventId != 10000L) {
                        selectedFilters.add(eventId!!.toInt())
                        if (eventId != 1L) {
                            continue
                        }
                        selectedFilters.add(13)
                    } else {
                        selectedFilters.add(11)
                    }
                }
                val deviceFilter = requestBuilder.eventFilter
                if (deviceFilter != null) {
                    val deviceId = deviceFilter.deviceId
                    if (deviceId != null) {
                        eventRequest.setDeviceId(deviceId.toLong())
                    }
                }
            } else {
                // With no ids chosen, the admin log asks for type 0 and the live list uses the
                // session's default filters.
                val sessionFilter = requestBuilder.eventFilter
                if (sessionFilter != null && sessionFilter.isSessionEvents) {
                    selectedFilters = ArrayList()
                    selectedFilters.add(0)
                } else {
                    selectedFilters = SessionManager.getDefaultEventFilters()
                }
            }
            eventRequest.setSelectedFilters(selectedFilters)
            val lockFilter = requestBuilder.eventFilter
            // The favorite star filter is sent as show-locked, so only favorited records come back
            // when it is on.
            eventRequest.setShowLocked(lockFilter != null && lockFilter.isSelectFavorite)
            val partitionFilter = requestBuilder.eventFilter
            if (partitionFilter?.partitionIds != null) {
                eventRequest.setPartitionIds(partitionFilter.partitionIds)
            }
        }
        // pageSize -1 counts as 10, giving 100 records. A pageSize of 5 gives 50. A pageSize of 0
        // gives 0, which becomes 100. A pageSize of 20 gives 200, which is capped at 100.
        val pageSize = scrollListener.pageSize
        // Ten pages of events, at most 100 records
        eventRequest.setMaxRecords(Math.min(if ((if (pageSize == -1) 10 else pageSize) * 10 == 0) 100 else (if (pageSize == -1) 10 else pageSize) * 10, 100))
        val eventsAdapter = mEventsAdapter
        if (eventsAdapter?.events != null && eventsAdapter.events.size != 0) {
            val extremeEvent: EventRecord
            // Scrolling down asks for records older than the last event (sort order 2; the loading
            // row, type -3, is passed over). Refresh asks for records newer than the first row
            // (sort order 1).
            if (isScrollDown) {
                val events = mEventsAdapter!!.events
                extremeEvent = events.last { it.eventType != -3L }
                eventRequest.setSortOrder(2)
            } else {
                extremeEvent = mEventsAdapter!!.events[0]
                eventRequest.setSortOrder(1)
            }
            // The chosen row's id marks where the server should continue, older or newer depending
            // on the sort order above.
            eventRequest.setLastEventIdReceived(extremeEvent.eventRecordId)
        } else {
            Logger2.debug(TAG, "requestMoreEvents$mEventsAdapter")
            // An empty list sends no marker, so the newest page is asked for.
            eventRequest.setSortOrder(2)
        }
        // The page is delivered through the view model's eventsListener, which onViewCreated
        // installs and onDestroy removes.
        EventsViewModel.fetchEvents(eventRequest)
    }

    override fun onReselected() {
        onTabFragmentReselected()
    }

    /**
     * A full reload from the top is done only while the tab is visible. This includes a tap on the
     * new-events badge.
     */
    override fun onTabFragmentReselected() {
        if (getIsVisible()) {
            Logger2.debug(TAG, "onTabFragmentReselected")
            showProgressCard(getString(R.string.loading))
            resetNewEventsBadge()
            requestEventsWithFilter()
            setViewVisibility(headerElevation, View.INVISIBLE)
        }
    }

    /**
     * Marks the request as a play, not a download, so the URL response opens the media. The list
     * position is stored on the record for the player.
     */
    override fun onVideoEventPlayClick(eventRecord: EventRecord, listPosition: Int) {
        if (!isPlaybackAllowed) {
            Logger2.debug(TAG, "Not allowed to play video in SPA mode")
            return
        }
        Logger2.debug(TAG, "onVideoEventPlayClick::" + eventRecord.eventRecordId)
        mPlayGrantedPermission = true
        eventRecord.setListPosition(listPosition)
        requestVideoUrl(eventRecord)
    }

    /**
     * The dialog has no listener, so its single OK button only closes it.
     */
    fun showErrorDialog(title: String?, message: String?) {
        Logger2.debug(TAG, "Enter showErrorDialog")
        val confirmationFragment = ConfirmationDialogFragment()
        confirmationFragment.setContent(title, message, null, getString(android.R.string.ok), null)
        confirmationFragment.show(activity!!.supportFragmentManager, "errorDialog")
    }

    /**
     * On becoming visible, the visit time is saved. If the session has no timezone yet (0), the
     * location is fetched first, and the key-11 result saves the time then. The presenter is
     * created under the same lock as in onCreate, so only one is made.
     */
    override fun setUserVisible(visible: Boolean) {
        super.setUserVisible(visible)
        if (visible) {
            if (SessionManager.getTimezoneId() == 0) {
                Logger2.debug(TAG, "timezoneID is 0, making api call")
                SubscriptionManager.makeRequest(GetLocationRequest(SessionManager.getLocationId()), EventsDataManager.getInstance(), this)
            } else {
                synchronized(this) {
                    if (mEventsTabPresenter == null) {
                        mEventsTabPresenter = EventsTabPresenter()
                        mEventsTabPresenter!!.view = this
                    }
                }
                mEventsTabPresenter!!.saveEventVisitedTime(mAppContext)
            }
        }
    }

    /**
     * Does nothing before onCreateView has bound progressText. The star and filter icons are set
     * INVISIBLE rather than GONE, so the header keeps its layout while loading.
     */
    fun showProgressCard(message: String) {
        Logger2.debug(TAG, "Enter showProgressCard")
        val text = progressText
        if (text != null) {
            text.setValidText(message)
            setViewVisibility(progressCard, View.VISIBLE)
            setViewVisibilityByMode(mFilterIcon)
            setVisibilityAll(View.INVISIBLE, favoriteIcon, filterButtonIcon)
        }
    }

    /**
     * Differs from onReselected: this tab-bar callback only resets the orientation and does not
     * reload.
     */
    override fun onTabReselected() {
        Logger2.debug(TAG, "onTabReselected: EventsTabFragment ")
        setActivityOrientation()
    }

    /**
     * Only a visible tab updates rows. A non-null path is scanned so the file shows in the
     * gallery. Only the first row with the id is reset, and the whole list is redrawn.
     */
    fun updateDownloadedEvent(eventRecordId: Long, mediaPath: String?) {
        if (getIsVisible()) {
            val eventsAdapter = mEventsAdapter!!
            if (mediaPath != null) {
                val adapterContext = eventsAdapter.context
                if (adapterContext != null) {
                    Logger2.debug("j", "Scanning downloaded media to show on gallery")
                    MediaUtils.scanFile(adapterContext, mediaPath)
                }
            }
            val events = eventsAdapter.events
            if (events != null) {
                val size = events.size
                for (i in 0 until size) {
                    if (eventsAdapter.events[i].eventRecordId == eventRecordId) {
                        val record = eventsAdapter.events[i]
                        record.setProgressStatus(false)
                        record.setEventDownload(false)
                        eventsAdapter.notifyDataSetChanged()
                        return
                    }
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter? {
        return mEventsTabPresenter
    }

    /**
     * Only logs. mPlayFromNotification stays set, so a later token or handleNotificationValue can
     * still play.
     */
    override fun onTokenFailed(token: String?) {
        Logger2.debug(TAG, "TMS token fetch failed")
        Logger2.debug(TAG, token)
    }

    /**
     * Rows are recycled, so the need-help view is hidden at the end for any download or event row
     * that needs no help. Download rows open clip help, and other event rows open help for their
     * event type. Other holder types are left untouched.
     */
    override fun onEventBound(holder: RecyclerView.ViewHolder?, eventRecord: EventRecord) {
        val baseHolder: EventBaseViewHolder
        if (holder is EventsAdapter.DownloadEventViewHolder) {
            val needsHelp = ViewFinder.needsHelp(eventRecord.eventType)
            baseHolder = holder
            if (needsHelp) {
                baseHolder.needHelpView.visibility = View.VISIBLE
                baseHolder.needHelpView.setOnClickListener {
                    BannerInfoHelper.launchHelpForClip(requireContext())
                }
                return
            }
        } else {
            if (holder !is EventsAdapter.EventViewHolder) {
                return
            }
            val needsHelp = ViewFinder.needsHelp(eventRecord.eventType)
            baseHolder = holder
            if (needsHelp) {
                baseHolder.needHelpView.visibility = View.VISIBLE
                baseHolder.needHelpView.setOnClickListener {
                    BannerInfoHelper.launchHelp(requireContext(), eventRecord.eventType)
                }
                return
            }
        }
        baseHolder.needHelpView.visibility = View.GONE
    }

    /**
     * Resets the view model's headRecordId, then asks with key 1005 for records newer than the
     * first row, because isScrollDown is false.
     */
    override fun onRefresh() {
        Logger2.debug(TAG, "Enter pull to refresh")
        mEventsViewModel!!.headRecordId = 0L
        requestMoreEvents(1005, false)
        resetNewEventsBadge()
        setViewVisibility(headerElevation, View.INVISIBLE)
    }

    /**
     * The no-events filter-button icon goes straight to the filters screen. The filter and
     * filter_no_events icons open the filter popup for non-regular users and the filters screen
     * for regular users. Any other view is ignored.
     */
    override fun onClick(v: View) {
        if (R.id.header_filterbutton_icon_no_events != v.id) {
            if (R.id.filter != v.id && R.id.filter_no_events != v.id) {
                return
            }
            if (!isRegularUser) {
                dismissPopupWindow()
                val popupMenu = PopupMenu(mAppContext!!, mFilterIcon!!)
                mPopupWindow = popupMenu
                popupMenu.menuInflater.inflate(R.menu.event_filter_menu, popupMenu.menu)
                val item = popupMenu.menu.findItem(R.id.filter_admin_logs_view)
                val eventFilter = mEventsViewModel!!.mEventFilter
                // The admin-log item's title names the mode that choosing it switches to, based on
                // whether the filter currently shows session events.
                item.setTitle(if (eventFilter != null && eventFilter.isSessionEvents) R.string.return_to_activity else R.string.admin_log)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    val itemId = menuItem.itemId
                    if (itemId == R.id.filter_admin_logs_view) {
                        dismissPopupWindow()
                        mEventsViewModel!!.handleAdminLogFilterApplied()
                        showProgressCard(getString(R.string.loading))
                        requestEventsWithFilter()
                        return@setOnMenuItemClickListener true
                    } else if (itemId == R.id.filter_events_view) {
                        openFiltersScreen()
                        dismissPopupWindow()
                    }
                    false
                }
                popupMenu.show()
                // A failure in any reflective step is only logged, and the popup stays where
                // show() first placed it. show() is called again so the new offset takes effect.
                try {
                    // Shift the shown popup to the left by its own width
                    @SuppressLint("DiscouragedPrivateApi") val fhField = PopupMenu::class.java.getDeclaredField("c")
                    fhField.isAccessible = true
                    val menuHelper = fhField[mPopupWindow]
                    val popupField = menuHelper.javaClass.getDeclaredField("mPopup")
                    popupField.isAccessible = true
                    val mPopup = popupField[menuHelper]
                    val method = mPopup.javaClass.getDeclaredMethod("setHorizontalOffset", *arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    val methodWidth = mPopup.javaClass.getDeclaredMethod("getWidth")
                    val popWidth = (methodWidth.invoke(mPopup) as Int)
                    method.invoke(mPopup, -popWidth)
                    val show = mPopup.javaClass.getDeclaredMethod("show")
                    show.invoke(mPopup)
                } catch (e: Exception) {
                    Logger2.error(TAG, "Unable to force offset", e)
                }
                return
            }
        }
        openFiltersScreen()
    }

    /**
     * Reports how long the tab was shown. Clearing the sign-out flag stops requestMoreEvents from
     * adding id 15 to later requests.
     */
    override fun onTabDeselected() {
        Logger2.debug(TAG, "onTabDeselected: EventsTabFragment ")
        AppHelper.tagEventSingle(context, "Events - Module View", "Duration", AppUtils.secondsSince(mScreenStartTime))
        val mainFragment = parentFragment
        if (mainFragment != null && mainFragment is MainFragment) {
            mainFragment.isSignoutPending = false
        }
    }

    override fun onCompleted(response: BaseResponseModel) {
        Logger2.debug(TAG, "Enter onCompleted")
        // The filter types (1006) may come back before the tab is first resumed; they are kept.
        if (getIsVisible() || response.apiKey == 1006) {
            headerFilterLayout?.bringToFront()
            when (response.apiKey) {
                // The location fetched by setUserVisible has arrived, so the visit time can now be
                // saved.
                11 -> {
                    Logger2.debug(TAG, "GET_LOCATION_INFO onCompleted")
                    mEventsTabPresenter!!.saveEventVisitedTime(mAppContext)
                }
                77 -> {
                    Logger2.debug(TAG, "FILE_DOWNLOAD_REQUEST success")
                    hideProgress()
                    mVideoDownloadHandler!!.handleDownloadComplete(response as DownloadResponse, mActivityResultLauncher)
                }
                136 -> {
                    // The deleted row stays in the list with an empty mediaId and is redrawn, if
                    // the returned position is still inside the list. The success toast always
                    // reports one clip.
                    dismissProgressDialog()
                    Logger2.debug(TAG, "Delete event completed")
                    val deleteResponse = response as EventDeleteResponse
                    val eventsAdapter = mEventsAdapter!!
                    val position = deleteResponse.position
                    if (eventsAdapter.events.size > position) {
                        eventsAdapter.events[position].setMediaId("")
                        eventsAdapter.notifyItemChanged(position)
                    }
                    val successMessage = String.format(mAppContext!!.getString(R.string.msg_clips_successfully_delete), 1)
                    Toast.makeText(mAppContext, successMessage, Toast.LENGTH_SHORT).show()
                    Logger2.debug(TAG, "Invalid subscription Id")
                }
                1065 -> {
                    Logger2.debug(TAG, "ACKNOWLEDGE_ALL_AWARENESS_EVENTS success")
                    // After a successful acknowledge, the button, the sign-out flag, the rows and
                    // the view model's eventFilter are cleared, then requestEventsIfEmpty reloads
                    // from the now empty list.
                    acknowledgeAllButton.visibility = View.GONE
                    val eventMain = parentFragment
                    if (eventMain != null && eventMain is MainFragment) {
                        eventMain.isSignoutPending = false
                    }
                    mEventsAdapter!!.events.clear()
                    mEventsViewModel!!.eventFilter = null
                    val appContext = mAppContext
                    if (appContext != null) Toast.makeText(
                            appContext,
                            appContext.resources.getString(R.string.msg_acknowledgement_sent),
                            Toast.LENGTH_SHORT).show()
                    requestEventsIfEmpty()
                }
                57 -> {
                    Logger2.debug(TAG, "VIDEO_URL_REQUEST success")
                    val videoUrlResponse = response as VideoUrlResponse
                    var imageDate: String? = null
                    if (videoUrlResponse.imageDate != null) {
                        // The time part is "hh:mm:ss a" (12-hour) when there is no location info
                        // or its timeFormatID is 0, and "HH:mm:ss" otherwise. For example,
                        // timeFormatID 1 gives "datePattern | HH:mm:ss".
                        val pattern = DateTimeUtils.getDatePattern() + " | " +
                                (if (CommonCache.getInstance().locationInfo == null || CommonCache.getInstance().locationInfo.timeFormatID == 0) "hh:mm:ss a" else "HH:mm:ss")
                        imageDate = DateTimeUtils.formatLocalDateTime(pattern, videoUrlResponse.imageDate)
                    }
                    mEventVideoUrlReceived = EventVideoURL(videoUrlResponse.videoUrl,
                            videoUrlResponse.eventRecord,
                            videoUrlResponse.imageCount,
                            videoUrlResponse.imageRequestID,
                            imageDate,
                            videoUrlResponse.snapShotList)
                    // A videoType 2 record is downloaded rather than opened: the receiver is
                    // registered again and downloadVideoWithPermission decides between opening and
                    // downloading, using mPlayGrantedPermission. Other types open at once.
                    if (videoUrlResponse.eventRecord.videoType == 2) {
                        mVideoDownloadHandler!!.registerDownloadReceiver()
                        downloadVideoWithPermission(mEventVideoUrlReceived!!.eventRecord)
                        return
                    }
                    val handler = mVideoDownloadHandler!!
                    handler.currentVideo = mEventVideoUrlReceived
                    handler.openEventMedia(mActivityResultLauncher)
                }
                58 -> {
                    Logger2.debug(TAG, "VIDEO_DOWNLOAD_URL_REQUEST success")
                    val videoUrlResponse1 = response as VideoUrlResponse
                    val pattern = DateTimeUtils.getDatePattern() + " | " +
                            (if (CommonCache.getInstance().locationInfo == null || CommonCache.getInstance().locationInfo.timeFormatID == 0) "hh:mm:ss a" else "HH:mm:ss")
                    val imgDate = DateTimeUtils.formatLocalDateTime(pattern, videoUrlResponse1.imageDate)
                    val url = videoUrlResponse1.videoUrl
                    val record = videoUrlResponse1.eventRecord
                    val imageCount = videoUrlResponse1.imageCount
                    val imageRequestId = videoUrlResponse1.imageRequestID
                    val snapShotList = videoUrlResponse1.snapShotList
                    val eventVideoUrl = EventVideoURL(url, record, imageCount, imageRequestId, imgDate, snapShotList)
                    mEventVideoUrlReceived = eventVideoUrl
                    val handler = mVideoDownloadHandler!!
                    // pendingMode 101 is set before any download starts. An empty or null URL
                    // downloads nothing.
                    handler.pendingMode = 101
                    if (url != null && !url.isEmpty()) {
                        if (record.eventType.toInt() != 60003 && record.eventType.toInt() != 60005) {
                            if (record.videoType == 2) {
                                handler.downloadImages(record.cameraType, false, false)
                                val size = snapShotList.size
                                if (size > 0) {
                                    for (i in 0 until size) {
                                        // The index is appended right after the record id, so
                                        // event 5, record 42, snapshot 0 gives "5_420.jpg", and a
                                        // video gives "5_42.mp4".
                                        val mediaName: String = record.event.toString() + "_" + record.eventRecordId + i + ".jpg"
                                        handler.downloadEventFile(record, snapShotList[i], mediaName, 1)
                                    }
                                }
                                return
                            }
                            handler.downloadImages(record.cameraType, false, true)
                            val mediaName: String = record.event.toString() + "_" + record.eventRecordId + ".mp4"
                            handler.downloadEventFile(record, url, mediaName, 1)
                            return
                        }
                        // Event types 60003 and 60005 are downloaded as image frames: all frames
                        // in the EMEA region, or by imageCount elsewhere.
                        if (LocationUtils.isEmeaRegion()) {
                            handler.downloadImageFrames(record, true, handler.currentVideo)
                            return
                        }
                        handler.downloadImageFramesByCount(imageCount, record, eventVideoUrl, true)
                    }
                }
                1006 -> {
                    Logger2.debug(TAG, "GET_EVENT_TYPE_FILTER success")
                    val eventMainFragment1 = parentFragment
                    if (eventMainFragment1 != null && eventMainFragment1 is MainFragment && !eventMainFragment1.isSignoutPending) {
                        // The selected filter is reset from the new types unless a sign-out is
                        // pending, in which case the forced id 15 is kept.
                        mEventsViewModel!!.initializeSelectedFilter()
                    }
                    KibanaLogManager.logSuccess(1, "ACTIVITY_FILTERS", SessionManager.getLocationId().toString(), "", "")
                    val eventTypeFilters = (response as EventTypeFilterResponse).eventTypeFilterArrayList
                    mEventFilterList = ArrayList()
                    var isAwarenessEventAvailable = false
                    for (eventTypeFilter in eventTypeFilters) {
                        // Security types are dropped while the "Security" flag is off. Awareness
                        // counts as available when any of ids 15, 16 or 17 is present and
                        // awareness is enabled.
                        if (!FeatureFlags.isEnabled("Security") && EventTypeFilter.getSecurityFilters().contains(eventTypeFilter.filterId)) continue
                        if (!isAwarenessEventAvailable
                                && (eventTypeFilter.filterId == 15L || eventTypeFilter.filterId == 16L || eventTypeFilter.filterId == 17L)
                                && ViewFinder.isAwarenessEnabled()) {
                            isAwarenessEventAvailable = true
                        }
                        mEventFilterList!!.add(eventTypeFilter)
                    }
                    // The doorbell entry uses id 10000, which requestMoreEvents sends as 11. It is
                    // offered only outside the admin log. The awareness entry uses id 9.
                    if (FeatureFlags.isEnabled("DoorBellSupported") && !mEventsViewModel!!.mEventFilter!!.isSessionEvents) {
                        mEventFilterList!!.add(EventTypeFilter(mAppContext!!.getString(R.string.video_doorbell), 10000L))
                    }
                    if (isAwarenessEventAvailable) {
                        mEventFilterList!!.add(EventTypeFilter(mAppContext!!.getString(R.string.awareness_event), 9L))
                    }
                    // The icon was made non-clickable in onCreateView, so the popup and filters
                    // screen open only once there are types to show.
                    mFilterIcon!!.isClickable = true
                }
                1007 -> {
                    Logger2.debug(TAG, "UPDATE_EVENT_RECORD_LOCK_STATE success")
                }
                else -> {
                    Logger2.debug(TAG, "Invalid subscription Id")
                }
            }
        }
    }

    /**
     * The downloader's receiver is registered here and unregistered in onDetach, so both live for
     * the attach period.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAppContext = context
        val downloadHandler = EventMediaDownloader(EventsDataManager.getInstance(), this, getContext(), this)
        mVideoDownloadHandler = downloadHandler
        downloadHandler.registerDownloadReceiver()
        Logger2.debug(TAG, "events tab fragment on attach")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view model is scoped to this fragment, so its filter outlives a recreated view.
        // onCreateView requests filter types only when it has no eventFilter.
        mEventsViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)
        synchronized(this) {
            if (mEventsTabPresenter == null) {
                mEventsTabPresenter = EventsTabPresenter()
                mEventsTabPresenter!!.view = this
            }
        }
        // The adapter is built with the context set in onAttach, which runs before onCreate.
        mEventsAdapter = EventsAdapter(mAppContext, this)
        Logger2.debug(TAG, "onCreate: EventsTabFragment")
        val broadcaster = EventsBroadcaster.instance
        val dispatcher = DispatcherType.IO
        // Each subscription delivers to onResponse2 on the IO dispatcher.
        broadcaster.subscribe("UNREGISTRATIONSUCCESS", dispatcher, this)
        broadcaster.subscribe("CLIPREMOVED", dispatcher, this)
        broadcaster.subscribe("MEDIADELETED", dispatcher, this)
        playFromNotification()
        // The launcher is registered during onCreate, before the fragment is started, as the
        // activity-result API requires.
        mActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
    }

    override fun onEventReceived() {
        Logger2.debug(TAG, "onEventReceived")
        setViewVisibility(newEventsBadge, View.VISIBLE)
    }

    /**
     * Binds the layout, listeners and list. It requests the filter types when the view model has
     * none, restores the saved state, and reattaches an adapter that already holds rows when only
     * the view is recreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.debug(TAG, "onCreateView: EventsTabFragment")
        val mEventsLayout = inflater.inflate(R.layout.fragment_events, container, false)
        progressCard = mEventsLayout.findViewById(R.id.progress_spinner_layout)
        progressText = mEventsLayout.findViewById(R.id.progress_text)
        eventsLayout = mEventsLayout.findViewById(R.id.events_layout)
        eventsListLayout = mEventsLayout.findViewById(R.id.events_list_layout)
        noEventsLayout = mEventsLayout.findViewById(R.id.layout_noevents)
        newEventsBadge = mEventsLayout.findViewById(R.id.new_events_badge)
        favoriteIcon = mEventsLayout.findViewById(R.id.header_fav_icon)
        filterButtonIcon = mEventsLayout.findViewById(R.id.header_filterbutton_icon)
        acknowledgeAllButton = mEventsLayout.findViewById(R.id.btnAcknowledgeAll)
        acknowledgeAllButton.setOnClickListener(acknowledgeAllListener)
        favoriteIcon.setOnClickListener(filterClickListener)
        filterButtonIcon.setOnClickListener(filterButtonListener)
        // A non-zero counter shows the badge and clears the parent's badge. This branch casts the
        // parent to MainFragment.
        if (NewEventsCounter.instance.count > 0) {
            setViewVisibility(newEventsBadge, View.VISIBLE)
            (parentFragment as MainFragment).clearEventsBadge()
        }
        newEventsBadge.setOnClickListener { onTabFragmentReselected() }
        recyclerView = mEventsLayout.findViewById(R.id.events_recycler_view)
        val refresh = mEventsLayout.findViewById<TCSwipeDownRefresh>(R.id.events_swipe_refresh)
        swipeRefresh = refresh
        refresh.refreshListener = this
        refresh.setOnRefreshListener(refresh)
        swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light,
                android.R.color.holo_green_light)
        // Pull to refresh is turned off for the legacy panel.
        swipeRefresh.isEnabled = !AppUtils.isLegacyPanel2002()
        Logger2.debug(TAG, "Enter initRecyclerView")
        recyclerView = mEventsLayout.findViewById(R.id.events_recycler_view)
        val filterIcon = mEventsLayout.findViewById<ImageView>(R.id.filter)
        mFilterIcon = filterIcon
        filterIcon.isClickable = false
        if (mFilterIcon != null && mFilterIcon!!.parent != null) {
            val parent = mFilterIcon!!.parent as View
            parent.post(TouchAreaExpander(mFilterIcon!!, parent))
        }
        headerElevation = mEventsLayout.findViewById(R.id.header_elevation)
        headerFilterLayout = mEventsLayout.findViewById(R.id.headerFilter)
        mFilterIcon?.setOnClickListener(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(TCItemDividerDecorationHorizontal(mAppContext, null))
        val eventError = mEventsLayout.findViewById<TCTextView>(R.id.event_error)
        eventError?.setOnClickListener(HelpClickListener(this))
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // The listener is given this tab and reads the layout manager. Its pageSize sizes each
        // request.
        scrollListener = EventsScrollListener(this, layoutManager, layoutManager)
        recyclerView.addOnScrollListener(scrollListener)
        if (mEventsViewModel!!.eventFilter == null) {
            Logger2.debug(TAG, "mSelectedEventFilter is null")
            requestEventFilterType()
        } else {
            Logger2.debug(TAG, "mSelectedEventFilter is not null")
        }
        if (savedInstanceState != null) {
            mEventRecordId = savedInstanceState.getLong("event_record_id", -111L)
            mEventVideoUrlReceived = savedInstanceState.getParcelable("event_record_url")
            mPlayGrantedPermission = savedInstanceState.getBoolean("grant_permission_for_play", false)
            mfavoriteSelected = savedInstanceState.getBoolean("header_fav", false)
            val mode = savedInstanceState.getInt("video_mode")
            val isImageViewer = savedInstanceState.getBoolean("is_image_viewer")
            // The saved map is copied into the downloader's existing map rather than replacing it,
            // so the downloader keeps the same map object.
            val events = savedInstanceState.getSerializable("event_map") as HashMap<*, *>?
            if (events != null && !events.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val copy = mVideoDownloadHandler!!.downloadIdToEventId as HashMap<Any?, Any?>
                copy.clear()
                copy.putAll(events)
            }
            val handler = mVideoDownloadHandler!!
            handler.pendingMode = mode
            handler.isPageViewer = isImageViewer
            val isLoading = savedInstanceState.getBoolean("is_loading")
            val reason = savedInstanceState.getString("progress_text", null)
            // The loading card is shown again with its saved text only if it was visible at save
            // time.
            if (isLoading && reason != null) {
                showProgressCard(reason)
            }
        }
        Logger2.debug(TAG, "setFragmentData")
        // A non-null list means only the view was recreated, so the existing rows and headers are
        // shown again without a request.
        if (mEventsAdapter!!.events != null) {
            Logger2.debug(TAG, "Events Records is  not null")
            setViewVisibility(swipeRefresh, View.VISIBLE)
            recyclerView.adapter = mEventsAdapter
            addHeaderLayout()
        }
        return mEventsLayout
    }

    /**
     * Downloads are confirmed only in app mode 2001. There a confirmed download sets the record's
     * download flag and clears the play flag before the permission check. Other modes play the
     * event instead.
     */
    override fun onDownloadClicked(record: EventRecord, listPosition: Int) {
        if (!isPlaybackAllowed) {
            Logger2.debug(TAG, "Not allowed to download video in SPA mode")
            return
        }
        if (AppHelper.appMode == 2001) {
            val mo = ConfirmationDialogFragment()
            mo.setContent(getString(R.string.download),
                    getString(R.string.msg_are_you_sure_you_want_to_download),
                    getString(R.string.no), getString(R.string.yes_caps), object : ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return 0
                }

                override fun onCancelled(dialog: DialogInterface) {
                    dialog.dismiss()
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    mPlayGrantedPermission = false
                    record.setEventDownload(true)
                    downloadVideoWithPermission(record)
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    Logger2.info(TAG, "writeToParcel")
                }
            })
            mo.setCancelable(true)
            mo.show(activity!!.supportFragmentManager, "download_confirmation_dialog")
        } else {
            onVideoEventPlayClick(record, listPosition)
        }
    }

    /**
     * The view model can outlive this fragment, so its listener and presenter are cleared to stop
     * it from calling back into a destroyed tab.
     */
    override fun onDestroy() {
        super.onDestroy()
        val eventsViewModel = mEventsViewModel!!
        eventsViewModel.eventsListener = null
        eventsViewModel.presenter = null
        mEventsViewModel = null
        Logger2.debug(TAG, "onDestroy: EventsTabFragment")
    }

    override fun onPermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        Logger2.debug(TAG, "Inside PermisisonResult $requestCode")
        if (requestCode == 111) {
            if (!PermissionUtils.allGranted(grantResults ?: intArrayOf(-1))) {
                val shouldShowError = PermissionUtils.arePermissionsGrantedForActivity(activity, permissions)
                hideProgress()
                val appContext = mAppContext!!
                UIUtils.showToast(Toast.LENGTH_SHORT, appContext, appContext!!.getString(R.string.msg_you_cant_download))
                // The settings dialog is not cancelable and opens the app settings on confirm. It
                // appears only when arePermissionsGrantedForActivity returns false.
                if (!shouldShowError) {
                    val confimDialog = ConfirmationDialogFragment()
                    confimDialog.setContent(getString(R.string.storage_permission),
                            getString(R.string.msg_to_download_a),
                            getString(R.string.no),
                            getString(R.string.go_to_settings), object : ConfirmationDialogFragment.OkCancelListener {
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun onCancelled(dialog: DialogInterface) {
                            dialog.dismiss()
                        }

                        override fun onConfirmed(dialog: DialogInterface) {
                            dialog.dismiss()
                            UIUtils.openAppSettings(appContext)
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                            Logger2.info(TAG, "writeToParcel")
                        }
                    })
                    confimDialog.setCancelable(false)
                    confimDialog.show(activity!!.supportFragmentManager, "go_to_settings_dialog")
                }
            } else {
                // Continues where downloadVideoWithPermission stopped: a play opens the media, and
                // a download marks the pending row busy and asks for its download URL (key 58).
                AppUtils.deletePlayerImages(mAppContext)
                mVideoDownloadHandler!!.registerDownloadReceiver()
                val downloadHandler = mVideoDownloadHandler!!
                downloadHandler.currentVideo = mEventVideoUrlReceived
                if (mPlayGrantedPermission) {
                    downloadHandler.openEventMedia(mActivityResultLauncher)
                } else {
                    val record = pendingDownloadRecord
                    if (record != null) {
                        record.setProgressStatus(true)
                        mEventsAdapter!!.notifyDataSetChanged()
                        SubscriptionManager.makeRequest(VideoUrlRequest(record, 58), EventsDataManager.getInstance(), this)
                    }
                }
            }
        }
    }

    private val isRegularUser: Boolean
        get() = AppUtils.isRegularUser()

    override fun onActivityResult(result: ActivityResult) {
        Logger2.debug(TAG, "on activity result launcher call back")
        val resultCode: Int = result.resultCode
        val data: Intent? = result.data
        if (data != null) {
            val requestCode: Int = data.getIntExtra("requestCode", -1)
            Logger2.debug(TAG, "result code $resultCode")
            Logger2.debug(TAG, "request code $requestCode and data is not null true")
            // Results without data or with another code are ignored.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    1 -> {
                        Logger2.debug(TAG, "request code LAUNCH_USERCODE_KEYPAD_REQUEST_CODE received")
                        // A keypad result carries the security code for acknowledge-all.
                        requestEventsWithDelete(data.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE"))
                    }
                    666 -> {
                        Logger2.debug(TAG, "request code FILTER_REQUEST_CODE received ")
                        if (data.extras != null) {
                            val isAndroid13 = AppUtils.isAndroid13OrLater()
                            val extras = data.extras!!
                            // On Android 13 and later the filter is read through ParcelableExtras;
                            // older versions use the plain getParcelable lookup.
                            val eventFilter: EventFilter? = if (isAndroid13) {
                                ParcelableExtras.getEventFilter(extras) as EventFilter?
                            } else {
                                extras.getParcelable("event_filter_tag")
                            }
                            // In app mode 2002 a returned filter is not applied. Dropping id 15
                            // hides the acknowledge-all button. Redrawing the star writes the
                            // current favorite choice into the new filter before the reload.
                            if (eventFilter != null && AppHelper.appMode != 2002) {
                                if (!eventFilter.eventIds.contains(15L) && acknowledgeAllButton.visibility == View.VISIBLE) {
                                    acknowledgeAllButton.visibility = View.GONE
                                }
                                mEventsViewModel!!.mEventFilter = eventFilter
                                setFavoriteState(favoriteIcon, mfavoriteSelected)
                                showProgressCard(getString(R.string.loading))
                                requestEventsWithFilter()
                            } else if (eventFilter == null && acknowledgeAllButton.visibility == View.VISIBLE) {
                                acknowledgeAllButton.visibility = View.GONE
                            }
                        }
                    }
                    4 -> {
                        Logger2.debug(TAG, "request code ACTIVITY_RESULT_CODE_FOR_EVENTTAB received")
                        // The image viewer can ask for the next onResume to skip its reload. A
                        // valid position with the viewed flag marks that row as viewed and redraws
                        // it.
                        skipEventsReload = data.getBooleanExtra("dont_load_events", false)
                        val listposition = data.getIntExtra("IMAGE_VIEWER_EVENT_RECORD_LIST_POSITION", -1)
                        val shouldFireViewedCallback = data.getBooleanExtra("IMAGE_VIEWER_SHOULD_FIRE_VIEWED_API", false)
                        if (-1 != listposition) {
                            if (mEventsAdapter != null && shouldFireViewedCallback) {
                                mEventsAdapter!!.events[listposition].setIsaViewedEvent(true)
                                mEventsAdapter!!.notifyItemChanged(listposition)
                            }
                        }
                    }
                    else -> Logger2.debug(TAG, "Unhandled request code received")
                }
            }
        }
    }

    /**
     * Stops observing EventDataManager's eventObservable once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger2.debug(TAG, "onDestroyView: EventsTabFragment")
        EventDataManager.eventObservable.removeObserver(this)
    }

    /**
     * The activity is cast to DashboardActivity to expand the app bar. The timer and badge reset
     * only when the activity tab is selected and no skip is pending. The downloader's id map is
     * emptied.
     */
    override fun onResumeFromBackground() {
        super.onResumeFromBackground()
        Logger2.debug(TAG, "onResumeFromBackground: EventsTabFragment")
        Logger2.info(TAG, "getActivity():" + activity)
        if (activity != null) {
            (activity as DashboardActivity).expandAppBar()
            val parent = parentFragment
            if (parent != null && parent is MainFragment) {
                val fragment = parent
                Logger2.debug(TAG, "mainFragment.getSelectedTab(): " + fragment.selectedTab)
                if (fragment.selectedTab == AppHelper.activityTabIndex && !skipEventsReload) {
                    mScreenStartTime = System.currentTimeMillis()
                    resetNewEventsBadge()
                }
            }
        }
        val downloadHandler = mVideoDownloadHandler
        if (downloadHandler != null) {
            downloadHandler.downloadIdToEventId.clear()
        }
    }

    /**
     * Unregisters the receiver registered in onAttach and drops the downloader, so later handlers
     * that use it with !! need a new attach.
     */
    override fun onDetach() {
        super.onDetach()
        Logger2.debug(TAG, "mVideoDownloadHandler unregisterd")
        val downloadHandler = mVideoDownloadHandler!!
        val receiver = downloadHandler.downloadReceiver
        if (receiver != null) {
            downloadHandler.context.unregisterReceiver(receiver)
        }
        downloadHandler.downloadReceiver = null
        mVideoDownloadHandler = null
    }

    /**
     * Reports the time since mScreenStartTime when the app is stopped on exit.
     */
    override fun onStopOnExit() {
        super.onStopOnExit()
        AppHelper.tagEventSingle(context, "Events - Module View", "Duration", AppUtils.secondsSince(mScreenStartTime))
    }

    /** The presenter's listener: gives the presenter this tab and receives loaded events. */
    open class EventsListenerImpl(@JvmField val eventsTabFragment: EventsTabFragment) : EventsViewModel.EventsListener {
        /** Shows the given events as the whole list. */
        fun updateEvents(events: ArrayList<EventRecord>?) {
            // Goes to onEventsLoaded, which the subclass made in onViewCreated overrides to fill
            // the list.
            onEventsLoaded(events)
        }
    }

    // The names the events presenter uses for this tab's members.
    val eventsAdapter: EventsAdapter
        get() = mEventsAdapter!!
    val eventsViewModel: EventsViewModel
        get() = mEventsViewModel!!
    val fragmentContext: Context
        get() = mAppContext!!
    val backgroundView: View
        get() = eventsLayout
    /**
     * A caller sets this to true and then calls handleNotificationValue, which plays only once the
     * tokens are available.
     */
    var notificationValue: Boolean
        get() = mPlayFromNotification
        set(value) {
            mPlayFromNotification = value
        }

    fun handleNotificationValue() {
        playFromNotification()
    }

    companion object {
        const val PARCEL_FLAG = 0
        private const val TAG = "EventsTabFragment"

        /**
         * Filter icons are shown to non-regular users and removed (GONE) for regular users.
         */
        @JvmStatic
        fun setViewVisibilityByMode(view: View?) {
            BaseFragment.setViewVisibility(view, if (!AppUtils.isRegularUser()) View.VISIBLE else View.GONE)
        }
    }
}
