/*
 * Drives the home tab screen. It inflates the cards and sends the home, lock, marketing,
 * dealer-branding, awareness and on-test requests, then routes each reply by its request key
 * through onCompleted, onCompletedWithError and onError. Panel status from PartitionSyncManager
 * goes through checkForProgrammingErrorAndAlarm, which sets the alarm and programming-error flags
 * that the header text methods check before showing events. It also goes through
 * findAlarmTriggerTime and handleRapidViewDisplay, which add or remove the rapid verify-and-cancel
 * view. Card order comes from HomeCardOrderViewModel LiveData, which replaces widgetModels and the
 * adapter on each emission, and camera push events subscribed in init refresh single cards.
 */
package com.caldeto.tc2.home.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics.AppHelper
import app.api.error.ApiFailedException
import app.automation.AutomationDeviceManager
import automation.AutomationAddDevicePresenter
import app.session.CommonCache
import app.camera2.CamerasManager
import com.caldeto.tc2.automation.common.view.ParcelableExtras
import com.caldeto.tc2.core.data.model.AutomationLockInfo
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.data.model.DialogDetail
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.data.model.response.events.EventsResponse
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.DateTimeUtils
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.BaseTabFragment
import com.caldeto.tc2.core.view.DashboardActivity
import com.caldeto.tc2.core.view.DialogQueueManager
import com.caldeto.tc2.core.view.MainFragment
import com.caldeto.tc2.core.view.RootFragment
import com.caldeto.tc2.core.view.customView.CustomNestedScrollView
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.home.data.model.response.EventsWrapperResponse
import com.caldeto.tc2.home.data.model.response.FlagMessageResponse
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.caldeto.tc2.login.view.NewUserWalkThroughActivity
import com.caldeto.tc2.network.partition.Partitions
import com.caldeto.tc2.network.signalr.models.SignalRConnectivityResponse
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import com.caldeto.tc2.network.signalr.models.SignalRPrivacyResponse
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment
import com.google.android.material.appbar.AppBarLayout
import com.northstar.connect.R
import config.ServerEnvironment
import app.dealer.model.DealerMessageDetailResponse
import app.dealer.model.DealerMessagesResponse
import dealer.DealerView
import dialogs.DialogListener
import app.events.EventsDataManager
import features.FeatureFlags
import app.location.GeoUtils
import geofence.GeofenceRegisterService
import app.home2.HomeCardOrderViewModel
import app.home.callbacks.DeviceType
import app.home.callbacks.HomeDataManager
import app.request2.ClientRequest
import app.request2.PanicAlarmRequest
import app.home.response.StatusResponse
import app.home.response.TypeReference
import lockrequests.AutomationLocksRequest
import pelvovik.AutomationLockResponse
import locks.AutomationLockManager
import logging.Logger2
import presenter.BasePresenter
import app.common.PanelStatusResponse2
import app.partition.PartitionSyncListener
import app.partition.PartitionSyncManager
import app.home.HomePresenter
import app.contracts.FeatureView
import callback2.ResponseCallback
import app.api2.SubscriptionManager
import session.SessionManager
import tabs.TabListener
import app.request.UserCodeLengthRequest
import widgetevents.WidgetItemListener
import app.widget.WidgetListAdapter
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer
import java.util.TimeZone
import kotlin.math.abs

/**
 * One screen object plays many listener roles: presenter view, partition sync listener, tab
 * listener, dialog listener and activity-result callback. Most entry points here are therefore
 * callbacks whose order is set by the framework and the managers. View references are nullable
 * fields filled in onCreateView, and several methods use them with !!, so those methods must only
 * run while the view exists.
 */
class HomeFragment : BaseTabFragment(), WidgetItemListener, PartitionGlobalStatusFragment.GlobalStatusListener, TabListener,
    PartitionSyncListener, RapidVerifyCancelAlarmView.ActionListener, View.OnClickListener,
    SecurityCardFragment.SecurityCardHost, DealerView, ActivityResultCallback<ActivityResult>, DialogListener,
    FeatureView {
    var mTimerText: TCTextView? = null
    var mAccountOnTestView: ViewGroup? = null
    @JvmField var mParentLayout: RelativeLayout? = null
    @JvmField var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /** The launcher of the migration screen; registered in onCreate, so set after that. */
    val migrationLauncher: ActivityResultLauncher<Intent>
        get() = activityResultLauncher!!

    /** The activity this fragment is attached to. */
    val activityContext: android.content.Context
        get() = requireActivity()

    /** Same as dismissProgressDialog. */
    fun dismissProgress() = dismissProgressDialog()
    var eventCard: View? = null
    var dealerMessagesCard: View? = null
    var dealerMessageText: TextView? = null
    var mEventMessageText: TextView? = null
    var noUpdatesText: TextView? = null
    var welcomeText: TextView? = null
    @JvmField
    var mErrorMessageText: TextView? = null
    var noWidgetsLayout: LinearLayout? = null
    var addWidgetsButton: Button? = null
    var sosButton: Button? = null
    /**
     * Set in onAttach and cleared in onDetach. Many methods dereference it with !!, so they assume
     * the fragment is attached.
     */
    var mContext: Context? = null
    /** The context the fragment was attached with (mContext). */
    val fragmentContext: Context?
        get() = mContext
    @JvmField var scrollView: CustomNestedScrollView? = null
    @JvmField var errorLayout: ConstraintLayout? = null
    @JvmField var defaultLayout: ConstraintLayout? = null
    @JvmField var dialog: AlertDialog? = null
    /**
     * Rewritten for each partition in checkForProgrammingErrorAndAlarm. When it is set,
     * updateEventMessage and updateWelcomeMessage show the error or alert text instead of events,
     * and onFullStatusReceived skips loading the security fragment.
     */
    var isProgrammingError: Boolean = false
    /**
     * Set only by handleAlarmState. It hides the awareness card, drives the dispatch-events
     * banner, and takes priority over the programming-error message in updateEventMessage.
     */
    var isAlarmPresent: Boolean = false
    /**
     * Number of partitions whose arming state is in the alarm list of
     * checkForProgrammingErrorAndAlarm; showAlarmMessage puts it at the front of the header text.
     */
    var alarmedPartitionsCount: Int = 0

    // Rapid Arm Changes - [Start]
    var rapidVerifyCancelView: RapidVerifyCancelAlarmView? = null
    /**
     * Read only by removeRapidView, which forwards the view to its onClick when a view is passed.
     * The calls in this class pass null, so it is skipped on them.
     */
    var rapidViewListener: SensorAlarmFragment? = null
    /**
     * The partition chosen by findAlarmTriggerTime, the one with the earliest alarm whose window
     * is still open. It is not cleared when no partition qualifies, so it can hold an older
     * partition. handleRapidViewDisplay and onPartitionsStatusReceived read its arming state.
     */
    var alarmedPartition: Partitions? = null
    /**
     * Non-null means findAlarmTriggerTime found an alarm whose two-minute window in
     * getRapidTimeDiff was still open when the last status arrived.
     */
    var alarmTriggerTime: String? = null
    // Rapid Arm Changes - [End]

    // Reorder Widgets Changes - [Start]
    @JvmField var widgetsMenuButton: ImageView? = null
    @JvmField var popupMenu: PopupMenu? = null
    @JvmField var widgetsRecyclerView: TCRecyclerView? = null
    /**
     * Copy of the last homeCards emission. The adapter is built over this list, and the confirm
     * button passes this same list to saveCardOrder. It is null until the first emission.
     */
    @JvmField var widgetModels: ArrayList<BaseWidgetModel>? = null
    @JvmField var widgetAdapter: WidgetListAdapter? = null
    @JvmField var callbacks: Callbacks? = null
    @JvmField var viewModel: HomeCardOrderViewModel? = null
    var rearrangeConfirmButton: TCTextView? = null
    var rearrangeCancelButton: TCTextView? = null
    var rearrangeConfirmLayout: LinearLayout? = null
    /**
     * Saved in onSaveInstanceState and restored in onCreate. onCreateView then calls
     * rearrangeWidgets again, so the confirm bar comes back after the fragment is recreated.
     */
    var isRearranging: Boolean = false
    // Reorder Widgets Changes - [End]

    var doorLowBatteryLayout: ConstraintLayout? = null
    var lowBatteryMessage: TextView? = null
    var doorLowBatteryImage: ImageView? = null
    var changeBatteryText: TextView? = null
    var dealerLogo: ImageView? = null
    var dealerCard: View? = null
    var dealerNameText: TextView? = null
    var dealerDescriptionText: TextView? = null
    /**
     * Set by the sub-brand reply (key 84). While it stays null, onResume asks branding to fetch
     * dealer info again.
     */
    var subBrandInfo: DealerMessageDetailResponse? = null
    /**
     * Pinned to the cache's session id by the first configureGeofence call that passes every
     * check, and kept across recreation through the saved state. Registration is skipped once the
     * cache reports a different session id.
     */
    var geofenceSessionId: String? = null
    var userCodeChangeDialog: ConfirmationDialogFragment? = null
    var awarenessEventLayout: RelativeLayout? = null
    @JvmField var dispatchEventsBanner: CardView? = null
    var awarenessMessageText: TCTextView? = null
    /**
     * Count from the awareness reply (key 1064), reset to 0 when an alarm appears. It picks the
     * plural form in updateAwarenessCountText.
     */
    var awarenessEventCount = 0

    /** The home tab container (RootFragment) that holds this screen. */
    @JvmField
    var listener: Callbacks? = null
    /**
     * Cancelled and replaced on each on-test reply, so at most one countdown started here runs at
     * a time.
     */
    var onTestTimer: HomeCountdownTimer? = null
    val handler = Handler(Looper.getMainLooper())

    /**
     * Created with the fragment. Its view is set again in onCreateView and onTabSelected.
     * presenter.callback is the response callback for the requests made here, and eventCount holds
     * the event tally that the header shows.
     */
    @JvmField
    val presenter = HomePresenter(this)

    /**
     * Attached to this fragment in onCreateView. fetchDealerInfo is called from onCreateView and
     * from onResume, and checkForSubDealer runs with each sub-brand reply.
     */
    val branding: AutomationAddDevicePresenter = AutomationAddDevicePresenter(1)

    /**
     * Runs at construction, before onAttach, so pushes can arrive before any view exists;
     * onDataReceived drops them while the fragment is not visible.
     */
    init {
        val subscriptions = EventsBroadcaster
        val thread = DispatcherType.IO
        // These keys are the objectType values handled in onDataReceived. Events arrive on
        // DispatcherType.IO.
        subscriptions.startCallJob("SIMPLEOFFLINEONLINESTATUS", thread, this)
        subscriptions.startCallJob("HOME.DO.PRIVACY", thread, this)
        subscriptions.startCallJob("SNAPSHOTREADY", thread, this)
    }

    /**
     * Action 9 is the key that onCompleted handles as GET_HOME_EVENTS. When that request starts,
     * the loading text goes into the header.
     */
    override fun onStarting(action: Int) {
        Logger2.verbose("HomeFragment", "onStarting: $action")
        if (action == 9) {
            showLoadingMessage()
        }
    }

    override fun dismissDialogFragment(tag: String?) {
        Logger2.debug(
            "HomeFragment",
            "dismissDialogFragment with dialog id == $tag"
        )
    }

    /**
     * Leaving the screen still sends a home request and switches the SignalR subscription with
     * argument 2; onResumeFromBackground passes 1. onTabUnselected calls this method too.
     */
    override fun onPause() {
        super.onPause()
        Logger2.debug("HomeFragment", "onPause: HomeFragment")
        presenter.makeHomeRequest(mContext)
        updateSignalRSubscription(2)
    }

    /**
     * Returns true in every case, including when the fragment is hidden and nothing is shown. Only
     * keys 2 and 1028 call the base handler. For 1028 the base runs first, then
     * showPanicAlarmMessage dismisses the progress dialog and shows the failure text. For key 2,
     * showEventCount receives null.
     */
    override fun onError(requestType: Int, e: Exception): Boolean {
        Logger2.debug("HomeFragment", "onError: $requestType")
        if (getIsVisible()) {
            when (requestType) {
                2 -> {
                    presenter.showEventCount(null, mContext)
                    super.onError(requestType, e)
                }

                1028 -> {
                    super.onError(requestType, e)
                    showPanicAlarmMessage(mContext!!.getString(R.string.msg_failed_to_send))
                }

                1088 -> {
                    Logger2.debug("HomeFragment", "onEror Get Account On test Status")
                    BaseFragment.setViewVisibility(mAccountOnTestView, View.GONE)
                }

                1089 -> {
                    Logger2.debug("HomeFragment", "onEror Post Account On test Status")
                    dismissProgressDialog()
                }
            }
        }
        return true
    }

    override fun onWidgetClicked(position: Int) {
    }

    /**
     * Registers as a partition listener each time; onDestroyView removes it. Dealer info is
     * fetched only while no sub-brand reply has been kept. The awareness and on-test requests here
     * are repeated in onResumeFromBackground.
     */
    override fun onResume() {
        super.onResume()
        Logger2.debug("HomeFragment", "onResume: HomeFragment")
        (activity as BaseActivity).refreshToolbar()
        if (PartitionSyncManager.getInstance() != null) PartitionSyncManager.getInstance().addListener(this)
        else Logger2.debug("HomeFragment", "onResume PartitionSyncManager instance is null")

        // Fetch branding data
        if (subBrandInfo == null && FeatureFlags.isEnabled("Dealer_branding")) {
            Logger2.debug("HomeFragment", "getDealerInfo")
            branding.fetchDealerInfo()
        }

        if (ServerEnvironment.isAwarenessEventsEnabled()) {
            val request = ClientRequest()
            SubscriptionManager.INSTANCE.makeRequest(request, EventsDataManager.getInstance(), presenter.callback)
        }

        if (CamerasManager.isOnTestStatusRequired()) {
            presenter.requestData()
        }
    }

    /**
     * Acts only inside DashboardActivity: it stores the drawer logo flag and shows the dealer
     * card. actionOnIsNotDealer does the reverse and also clears the stored dealer id set.
     */
    override fun actionOnIsDealer() {
        Logger2.debug("HomeFragment", "in actionOnIsDealer")
        if (activity != null && activity is DashboardActivity) {
            PreferenceHelper.putBoolean(context, "drawer_side_logo_state", true)
            dealerCard?.visibility = View.VISIBLE
        } else {
            Logger2.debug("HomeFragment", "activity is null")
        }
    }

    /**
     * These keys match the ones read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger2.debug("HomeFragment", "onSaveInstanceState: HomeFragment")
        outState.putString("geofence_id_geofence_registration", geofenceSessionId)
        outState.putBoolean("RE_ARRANGE_IN_PROGRESS", isRearranging)
    }

    /**
     * Partial status path. After the flags are refreshed, the choice for the rapid view depends on
     * the view's state and the alarmed partition's state. With no view, a view in state 1, or a
     * partition state other than 1 while the view is in state 2 or the partition is not in state
     * 2, updateRapidIfTimeOrRemove decides. Otherwise the view is kept only while getRapidTimeDiff
     * is positive, and handleRapidViewDisplay redraws it. Example: view state 3 with partition
     * state 2 reaches the time check; a diff of 45000 redraws, and a diff of -1000 falls through
     * to removeRapidView.
     */
    override fun onPartitionsStatusReceived(status: PanelStatusResponse2) {
        Logger2.debug("HomeFragment", "status received")
        checkForProgrammingErrorAndAlarm(status)
        val partitionsList = status.getPanelStatus().getPartitions()
        if (getIsVisible()) {
            PartitionSyncManager.getInstance().isStatusUpdating = false
            updateDispatchEventsBanner()
        }
        if (partitionsList != null) {
            alarmTriggerTime = findAlarmTriggerTime(partitionsList)
            if (alarmTriggerTime != null) {
                val armingStatus = alarmedPartition!!.armingState
                val alarmState = SessionManager.toArmingState(armingStatus)
                Logger2.debug("HomeFragment", "arming status $armingStatus")
                val rapidView = rapidVerifyCancelView
                if (rapidView == null || rapidView.state == 1 ||
                    alarmState != 1 && (rapidVerifyCancelView!!.state == 2 || alarmState != 2)
                ) {
                    updateRapidIfTimeOrRemove(alarmState)
                    return
                }
                val triggerTime = alarmTriggerTime ?: return
                val timeDiff = getRapidTimeDiff(triggerTime)
                Logger2.debug("HomeFragment", "time diff onPartitionsStatusReceived == $timeDiff")
                if (timeDiff > 0) {
                    handleRapidViewDisplay()
                    return
                }
            } else {
                // With no open alarm, the view is removed only when an alarm is still flagged, the
                // view is on screen, and some partition maps to arming state 4 in
                // hasAlarmedPartition. In every other case the view is left as it is.
                if (!isAlarmPresent) return
                val rapidView = rapidVerifyCancelView
                if (rapidView == null || !rapidView.isShown || !hasAlarmedPartition(partitionsList)) return
            }
            removeRapidView(null)
        }
    }

    /**
     * Full status path. The walkthrough opens for a partition-manager location with a camera user,
     * an app model other than 2002, and the CameraPartitionFTUE flag off. alarmTriggerTime is
     * updated only for a non-empty partition list, so an empty list keeps the previous value. The
     * rapid view is then shown when a trigger time is held, and removed when no alarm is flagged
     * or some partition maps to state 4.
     */
    override fun onFullStatusReceived(status: PanelStatusResponse2) {
        Logger2.debug("HomeFragment", "FULL status received")
        if (SessionManager.getCurrentLocation().isPartitionManager && AppHelper.appModel != 2002 && AppUtils.isCameraUser() &&
            !FeatureFlags.isEnabled("CameraPartitionFTUE")
        ) {
            val intent = Intent(
                context,
                NewUserWalkThroughActivity::class.java
            )
            intent.putExtra("is_from_location_change", true)
            startActivity(intent)
        }
        checkForProgrammingErrorAndAlarm(status)
        val partitionsList = status.getPanelStatus().getPartitions()
        if (partitionsList != null && partitionsList.size > 0) {
            Logger2.debug(
                "HomeFragment",
                "inside partitions != null && partitions.size() > 0"
            )
            // Partitions are named by the status (the events filter lists them); a single one keeps
            // the unnamed entry that loadRequiredSecurityFragment gave it.
            if (partitionsList.size > 1) SessionManager.getCurrentLocation()?.setPartitionNameMap(
                SparseArray<String>().apply { partitionsList.forEach { put(it.partitionId, it.partitionName) } })
            alarmTriggerTime = findAlarmTriggerTime(partitionsList)
        }
        if (getIsVisible() && null != alarmTriggerTime) {
            Logger2.debug(
                "HomeFragment",
                "inside getIsVisible() && null != alarmTriggerTime"
            )
            handleRapidViewDisplay()
        }
        if (getIsVisible()) updateDispatchEventsBanner()
        if (!isAlarmPresent) {
            Logger2.debug("HomeFragment", "inside if (!isAlarmPresent)")
            removeRapidView(null)
        } else if (rapidVerifyCancelView != null) {
            if (rapidVerifyCancelView!!.isShown) {
                if (hasAlarmedPartition(partitionsList!!)) removeRapidView(null)
            }
        }
        // The size check needs a non-null partition list. With several partitions and neither an
        // alarm nor a programming error, the security fragment is loaded.
        if (!isProgrammingError && !isAlarmPresent
            && partitionsList!!.size > 1
        ) {
            loadRequiredSecurityFragment()
        }
    }

    /**
     * Shows the dialog for a queued tag; the tags are those passed to DialogQueueManager.addDialog
     * in this class. An unknown tag does nothing.
     */
    override fun showDialogFragment(tag: String?) {
        Logger2.debug("HomeFragment", "showDialogFragment with dialog id == $tag")
        if ("location_dialog" == tag) {
            if (activity != null) {
                val mainFragment = activity!!.supportFragmentManager.findFragmentByTag(
                    "MainFragment"
                ) as MainFragment?
                if (mainFragment != null) {
                    // Marking the explanation as shown before asking keeps onCreate from queuing
                    // the location dialog again for this location.
                    SessionManager.getCurrentLocation().setLocationPermissionExplanationDialogShown(true)
                    PermissionUtils.requestLocationPermissionExplanation(
                        mainFragment,
                        GeoUtils.getLocationPermissions(),
                        -1L, activityResultLauncher
                    )
                }
            }
        } else if ("shown_geofence_location_alert" == tag) {
            // The preference is written before the dialog appears, so it is recorded whichever
            // button the user presses.
            PreferenceHelper.putBoolean(
                mContext, "shown_geofence_location_alert",
                true
            )
            val dialogFragment = ConfirmationDialogFragment()
            dialogFragment.setDialogData(
                getString(R.string.turn_on_location),
                getString(R.string.msg_turn_on_location_services_to),
                getString(R.string.dont_allow), getString(R.string.allow),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun onCancelButtonClick(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun onOkButtonClick(dialog: DialogInterface) {
                        val intent = Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS
                        )
                        startActivity(intent)
                    }

                    // describeContents and writeToParcel are required because the listener type is
                    // Parcelable; here they write no data.
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(
                        dest: Parcel,
                        flags: Int
                    ) {
                    }
                })
            dialogFragment.show(childFragmentManager, "geofence_location_alert")
        } else if ("ftue_video_on_panel".equals(
                tag, ignoreCase = true
            )
        ) {
            if (mContext != null) {
                Logger2.debug("HomeFragment", "inside startNewUserWalkthrough")
                val intent =
                    Intent(mContext, NewUserWalkThroughActivity::class.java)
                intent.putExtra("is_from_location_change", true)
                startActivity(intent)
            }
        } else if ("usercode_length_change_dialog".equals(
                tag, ignoreCase = true
            )
        ) {
            // The dialog is not cancelable, so it ends only through OK. OK tells
            // DialogQueueManager the dialog was dismissed and sends UserCodeLengthRequest with
            // false as the last argument.
            userCodeChangeDialog = ConfirmationDialogFragment()
            userCodeChangeDialog!!.setDialogData(
                null, getString(R.string.msg_your_user_code),
                null, getString(R.string.ok),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun onCancelButtonClick(dialog: DialogInterface) {
                        Logger2.info("HomeFragment", "onCancelButtonClick")
                    }

                    override fun onOkButtonClick(dialog: DialogInterface) {
                        dialog.dismiss()
                        DialogQueueManager.getInstance().onDialogDismissed()
                        SubscriptionManager.INSTANCE.makeRequest(
                            UserCodeLengthRequest(),
                            HomeDataManager.getInstance(),
                            presenter.callback,
                            false
                        )
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        Logger2.info("HomeFragment", "writeToParcel")
                    }
                }
            )
            userCodeChangeDialog!!.setCancelable(false)
            userCodeChangeDialog!!.show(parentFragmentManager, "master_user_code_change_dialog")
        }
    }

    /**
     * Unlike onError, nothing runs while the fragment is hidden, and the base class is not called.
     * The sub-brand failure (84) clears the drawer logo flag. The on-test failures hide the
     * on-test view or drop the progress dialog, and the other keys only log.
     */
    override fun onCompletedWithError(apiKey: Int, e: ApiFailedException?) {
        Logger2.debug("HomeFragment", "onCompletedWithError: ")
        if (!getIsVisible()) return
        when (apiKey) {
            2 -> {
                presenter.showEventCount(null, mContext)
            }

            1028 -> {
                Logger2.debug("HomeFragment", "onCompletedWithError: PANIC_ALARM ")
                showPanicAlarmMessage(mContext!!.getString(R.string.msg_failed_to_send))
            }

            1064 -> {
                Logger2.debug("HomeFragment", "OnCompletedWithError Get Awareness Events")
            }

            84 -> {
                Logger2.debug("HomeFragment", "OnCompletedWithError Sub brand API")
                PreferenceHelper.putBoolean(context, "drawer_side_logo_state", false)
            }

            85 -> {
                Logger2.debug("HomeFragment", "OnCompletedWithError Get Dealer Messages")
            }

            1088 -> {
                Logger2.debug("HomeFragment", "OnCompletedWithError Get Account On test Status")
                BaseFragment.setViewVisibility(mAccountOnTestView, View.GONE)
            }

            1089 -> {
                Logger2.debug("HomeFragment", "OnCompletedWithError Stop Account On test")
                dismissProgressDialog()
            }
        }
    }

    /**
     * Walks the partitions in order. isProgrammingError is rewritten for each one, and the first
     * partition in state 1000 shows the error text and stops the loop. For every other partition,
     * the alarm count is recounted over all partitions and handleAlarmState runs. Example: states
     * [10104, 3] with the fragment attached give two passes that each count 1 and call
     * handleAlarmState(true), and isProgrammingError ends false.
     */
    fun checkForProgrammingErrorAndAlarm(status: PanelStatusResponse2) {
        val partitions = status.getPanelStatus().getPartitions()
        Logger2.debug(
            "HomeFragment",
            "checkForProgrammingErrorAndAlarm partitions size:" + partitions.size
        )
        for (partition in partitions) {
            isProgrammingError = partition.armingState == 1000
            // While detached, only the flag is updated and no view is touched.
            if (activity == null || !isAdded) continue
            if (isProgrammingError) {
                showProgrammingErrorMessage()
                break
            }
            var alarmCount = 0
            for (item in status.getPanelStatus().getPartitions()) {
                Logger2.debug("a", "getAlarmedPartitionsCount partition.getArmingState():" + item.armingState)
                // Arming states that report an alarm on the partition
                when (item.armingState) {
                    10104, 10207, 10212, 10215, 10123, 10124, 10125 -> {
                        alarmCount++
                        Logger2.debug("a", "getAlarmedPartitionsCount alarmCount:$alarmCount")
                    }
                }
            }
            Logger2.debug("a", "getAlarmedPartitionsCount alarmCount at last:$alarmCount")
            alarmedPartitionsCount = alarmCount
            Logger2.debug(
                "HomeFragment",
                "checkForProgrammingErrorAndAlarm mAlarmedPartitionsCount Count:$alarmedPartitionsCount"
            )
            handleAlarmState(alarmedPartitionsCount > 0)
        }
    }

    override fun onWidgetMoved(startLongPress: Int, endLongPress: Int) {
    }

    override fun isEditMode(): Boolean {
        return false
    }

    /**
     * Registers geofences only when every gate holds: attached, a current location, user info with
     * push notification status 2, the location GeofenceStatus flag, and location permission. It is
     * called after location services turn on and after a granted permission.
     */
    fun configureGeofence() {
        val location = SessionManager.getCurrentLocation()
        if (mContext != null && location != null && CommonCache.getInstance().userInfo != null &&
            FeatureFlags.isLocationFeatureEnabled("GeofenceStatus") &&
            CommonCache.getInstance().userInfo.pushNotificationStatus == 2 &&
            PermissionUtils.hasPermissions(mContext, GeoUtils.getLocationPermissions())
        ) {
            Logger2.debug("HomeFragment", "Check permission : OKAY")
            Logger2.debug(
                "HomeFragment",
                "geofenceConfigurations == mSessionID = " + geofenceSessionId + " : Common = " +
                        CommonCache.getInstance().sessionId
            )
            if (geofenceSessionId == null) {
                geofenceSessionId = CommonCache.getInstance().sessionId
            }
            if (geofenceSessionId == CommonCache.getInstance().sessionId && AppHelper.appModel != 2002) {
                Logger2.info("HomeFragment", "Inside configure locations.")
                GeofenceRegisterService.INSTANCE.setContextAndRegister(activity!!.applicationContext)
            }
        }
    }

    // Rapid Arm Changes - [Start]
    @Synchronized
    fun findAlarmTriggerTime(partitions: ArrayList<Partitions>): String? {
        // Keeps the earliest trigger time among partitions in an alarm state whose window is still
        // open: a later partition replaces the held time only if its time is strictly before it.
        // Example: open alarms at 10:01:00 and 10:00:30 give 10:00:30, and that partition becomes
        // alarmedPartition. Partitions past their window are ignored. If none qualify, it returns
        // null and leaves alarmedPartition unchanged.
        var lastAlarmTime: String? = null
        for (partition in partitions) {
            if (SessionManager.isAlarmState(partition.armingState)) {
                val timeDiff = getRapidTimeDiff(partition.alarmTriggerTime)
                Logger2.debug("HomeFragment", "time diff onPartitionsStatusReceived == $timeDiff")
                if (timeDiff > 0) {
                    if (lastAlarmTime != null) {
                        val date1 = DateTimeUtils.getCalendar(lastAlarmTime)
                        val date2 = DateTimeUtils.getCalendar(partition.alarmTriggerTime)
                        if (!date2.before(date1)) continue
                    }
                    lastAlarmTime = partition.alarmTriggerTime
                    alarmedPartition = partition
                }
            }
        }
        return lastAlarmTime
    }

    /**
     * The banner shows only during an alarm, once the sync manager is no longer updating status,
     * and with dispatch events on. The partial status path clears isStatusUpdating just before
     * calling this.
     */
    fun updateDispatchEventsBanner() {
        BaseFragment.setViewVisibility(
            dispatchEventsBanner,
            if (isAlarmPresent && !PartitionSyncManager.getInstance().isStatusUpdating &&
                CamerasManager.isDispatchEventsEnabled()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    /**
     * When the dialog field is showing, its default layout is hidden and the error layout shows
     * the message; otherwise a standalone alert shows it. The progress dialog from sendPanicAlarm
     * is dismissed first in both cases.
     */
    fun showPanicAlarmMessage(message: String) {
        dismissProgressDialog()
        if (dialog != null && dialog!!.isShowing) {
            BaseFragment.setViewVisibility(defaultLayout, View.INVISIBLE)
            BaseFragment.setViewVisibility(errorLayout, View.VISIBLE)
            mErrorMessageText!!.text = message
        } else {
            UIUtils.showAlert(1, mContext, message)
        }
    }

    /**
     * Adds or removes the rapid verify-and-cancel view. Without a current location nothing
     * happens, and without an alarmed partition the sync manager is asked to refresh. Feature
     * flags, a restricted user, partition state 4 or a transition state stop the method here, and
     * state 4 also removes the view.
     */
    fun handleRapidViewDisplay() {
        Logger2.debug("HomeFragment", "display rapid view")
        val currentLocation: Location = SessionManager.getCurrentLocation() ?: return
        if (alarmedPartition != null) {
            val alarmState = SessionManager.toArmingState(alarmedPartition!!.armingState)
            Logger2.debug("HomeFragment", "display rapid view - Alarm State: $alarmState")
            if (!FeatureFlags.isEnabled("Security") || !FeatureFlags.isEnabled("rapid_alarm_view") ||
                AppUtils.isRapidViewRestricted() || alarmState == 4 || SessionManager.isTransitionState(alarmState)
            ) {
                if (4 == alarmState) removeRapidView(null)
                return
            }

            if (PartitionSyncManager.getInstance() != null) {
                alarmTriggerTime = alarmedPartition!!.alarmTriggerTime
            } else {
                Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
            }

            if (alarmTriggerTime != null) {
                Logger2.debug(
                    "HomeFragment",
                    "alarmTriggerTime has value == $alarmTriggerTime"
                )
                val timeDiff = getRapidTimeDiff(alarmTriggerTime!!)
                Logger2.debug("HomeFragment", "time diff handleRapidViewDisplay == $timeDiff")
                // rapidViewState values other than -99 and -1 count as set during the session.
                // With such a value the view is rebuilt even when shouldDisplay is false; without
                // one, a false shouldDisplay ends the method.
                val isTimedOutInSession =
                    currentLocation.rapidViewState != -99 && currentLocation.rapidViewState != -1
                val shouldDisplay: Boolean
                if (PartitionSyncManager.getInstance() != null) {
                    // shouldDisplay needs time left and a last status that is not marked as
                    // cancelled. With no last status or no panel status, it is true.
                    shouldDisplay = if (timeDiff > 0) {
                        val syncManager = PartitionSyncManager.getInstance()
                        val lastStatus = syncManager.lastStatus
                        if (lastStatus != null && lastStatus.getPanelStatus() != null) {
                            !syncManager.lastStatus.isRapidViewCancelled()
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                } else {
                    Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
                    shouldDisplay = false
                }
                Logger2.debug("HomeFragment", "should display $shouldDisplay")
                Logger2.debug("HomeFragment", "isTimedOutInSession $isTimedOutInSession")
                if (!isTimedOutInSession && !shouldDisplay) {
                    return
                }
                // The widgets menu is hidden while the view is up. This method makes it visible
                // again only on the path with no trigger time.
                widgetsMenuButton!!.visibility = View.GONE
                if (shouldDisplay) {
                    // Setting -1 puts the location in the not-set group, so a later call with no
                    // time left returns early instead of rebuilding the view.
                    currentLocation.rapidViewState = -1
                }
                if (PartitionSyncManager.getInstance() != null) {
                    val zones = PartitionSyncManager.getInstance().getZones()
                    if (zones != null) {
                        Logger2.debug(
                            "HomeFragment",
                            "null != rapidVerifyCancelAlarm && rapidVerifyCancelAlarm.isShown() == " +
                                    (rapidVerifyCancelView != null && rapidVerifyCancelView!!.isShown)
                        )
                        if (rapidVerifyCancelView != null && rapidVerifyCancelView!!.isShown) {
                            // Clearing it keeps the removed view from saving its state
                            rapidVerifyCancelView!!.stateListener = null
                            Logger2.debug("HomeFragment", "removing already displayed rapid view")
                            mParentLayout!!.removeView(rapidVerifyCancelView)
                        }
                        // Only the arming state of partition 1 is passed to the view, or 0 when
                        // the location has no arm map. The map must then hold key 1.
                        val partitionState =
                            if (currentLocation.partitionArmMap != null) SessionManager.toArmingState(
                                currentLocation.partitionArmMap[1]!!
                            ) else 0
                        // The view receives the zone list and the time left in milliseconds; this
                        // fragment is its action listener.
                        rapidVerifyCancelView = RapidVerifyCancelAlarmView(
                            mContext, childFragmentManager,
                            activity, partitionState, zones, timeDiff, this
                        )
                        if (activity != null) {
                            (activity as BaseActivity).pushNotificationReceiver?.setRapidViewShown(true)
                        }
                    }
                } else {
                    Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
                }

                // Add the view to the parent layout, below the account on test view.
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val margin = resources.getDimension(R.dimen.detail_msg_margin).toInt()
                params.setMargins(margin, margin, margin, 0)
                params.addRule(RelativeLayout.BELOW, R.id.account_on_test_view)
                if (rapidVerifyCancelView != null) {
                    mParentLayout!!.addView(rapidVerifyCancelView, params)
                    // Scrolling stays off while the view is in place; removeRapidView turns it
                    // back on.
                    scrollView!!.setEnableScrolling(false)
                    AppHelper.trackEvent(mContext, "Alarm Verify and Cancel - Received")
                }
                return
            }
            // With no trigger time, the menu comes back and the sync manager is told that a
            // refresh is needed.
            widgetsMenuButton!!.visibility = View.VISIBLE
            if (PartitionSyncManager.getInstance() != null) {
                PartitionSyncManager.getInstance().setRefreshRequired(true)
                return
            }
        } else if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().setRefreshRequired(true)
            return
        }
        Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
    }

    /**
     * Does nothing when there are no cards. It puts the adapter in rearrange mode with a new
     * LiveData flag observed forever, and when that flag turns true the confirm bar hides and
     * isRearranging clears. The item touch helper is detached and attached again with swipe off.
     * Cancel sets the flag and refetches the cards, while confirm hides the bar and saves
     * widgetModels in its current order through the view model.
     */
    fun rearrangeWidgets() {
        Logger2.debug("HomeFragment", "Rearrange widgets initiated.")
        val models = widgetModels
        if (models != null && models.size != 0) {
            isRearranging = true
            val rearrangeState = MutableLiveData(false)
            rearrangeState.observeForever { finished ->
                if (finished == true) {
                    isRearranging = false
                    rearrangeConfirmLayout?.visibility = View.GONE
                }
            }
            widgetAdapter?.setRearrangeMode(true, rearrangeState)
            // Cards are dragged by their long press while rearranging (WidgetViewHolder), not swiped.
            widgetsRecyclerView?.itemTouchHelper?.attachToRecyclerView(null)
            widgetsRecyclerView?.attachItemTouchHelper(widgetAdapter!!, widgetsRecyclerView!!)
            widgetsRecyclerView?.selectionState?.swipeEnabled = false
            widgetsRecyclerView?.selectionState?.dragging = false
            rearrangeConfirmLayout?.visibility = View.VISIBLE
            rearrangeCancelButton?.setOnClickListener {
                widgetAdapter?.setRearrangeMode(false, rearrangeState)
                rearrangeState.value = true
                // The cards go back to the order the server keeps (a drag moved them on screen only).
                viewModel?.fetchHomeCards()
            }
            rearrangeConfirmButton?.setOnClickListener {
                isRearranging = false
                rearrangeConfirmLayout?.visibility = View.GONE
                viewModel?.saveCardOrder(widgetModels)
            }
        }
    }

    /* Multiple Alarm Filter Changes- [Start] */
    fun handleAlarmState(isAlarm: Boolean) {
        // An alarm clears the awareness count and card and puts the alarm text in the header. With
        // no alarm, the welcome text is rebuilt. The event line then shows today's label when the
        // presenter has counted events, or the no-events message otherwise. updateEventMessage
        // still shows the programming-error text if that flag is set.
        if (isAlarm) {
            isAlarmPresent = true
            Logger2.debug("HomeFragment", "hideAwarenssCard")
            awarenessEventCount = 0
            BaseFragment.setViewVisibility(awarenessEventLayout, View.GONE)
            showAlarmMessage()
        } else {
            isAlarmPresent = false
            updateWelcomeMessage()
            BaseFragment.setViewVisibility(welcomeText, View.VISIBLE)
            val context = getContext()
            Logger2.debug("a", "updateEventReceived mEventCount: " + presenter.eventCount)
            if (presenter.eventCount > 0) {
                updateEventMessage(presenter.getTodayLabel(context), true)
            } else {
                presenter.eventCount = 0
                updateEventMessage(context!!.getString(R.string.msg_you_have_no), false)
            }
        }
    }
    /* Multiple Alarm Filter Changes- [End] */

    fun loadRequiredSecurityFragment() {
        // Puts one fragment in the security_card container, found by tag so an existing one is not
        // replaced. With the partitions flag it is the global status fragment, committed with
        // commitAllowingStateLoss, which does not throw after the state is saved. Otherwise it is
        // the single-partition card, added with a plain commit after partition 1 is given an empty
        // name.
        Logger2.debug("HomeFragment", "loadRequiredSecurityFragment")
        if (FeatureFlags.isEnabled("Security")) {
            if (FeatureFlags.isEnabled("partitions")) {
                Logger2.debug("HomeFragment", "Load GlobalStatusFragment")
                if (childFragmentManager.findFragmentByTag("universalstatusfragment") as PartitionGlobalStatusFragment? == null) {
                    val globalStatusFragment = PartitionGlobalStatusFragment()
                    globalStatusFragment.listener = this@HomeFragment
                    if (activity != null) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.replace(
                            R.id.security_card,
                            globalStatusFragment,
                            "universalstatusfragment"
                        )
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            } else {
                Logger2.debug("HomeFragment", "Load SecurityCardFragment")
                val partitionNames = SparseArray<String>()
                partitionNames.put(1, "")
                if (SessionManager.getCurrentLocation() != null) {
                    SessionManager.getCurrentLocation().setPartitionNameMap(partitionNames)
                }
                if (childFragmentManager.findFragmentByTag("SecurityCard") as SecurityCardFragment? == null) {
                    val securityCardFragment = SecurityCardFragment()
                    securityCardFragment.homeHost = this@HomeFragment
                    if (activity != null) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.replace(
                            R.id.security_card,
                            securityCardFragment,
                            "SecurityCard"
                        )
                        fragmentTransaction.commit()
                    }
                }
            }
        }
    }

    /**
     * Counts messages with readStatus 0 in the current location's list. A missing location or list
     * gives 0 and hides the card. Example: statuses [0, 1, 0] give 2, which picks the plural
     * string and shows the card.
     */
    override fun updateDealerMessages() {
        val messages = if (SessionManager.getCurrentLocation() != null) {
            SessionManager.getCurrentLocation().dealerMessagesList
        } else {
            null
        }
        var count = 0
        if (messages == null) {
            count = 0
        } else {
            for (item in messages) {
                if (item.readStatus == 0) {
                    count++
                }
            }
            Logger2.debug("a", "Number of unread messages: $count")
        }
        if (count > 0) {
            val message = mContext!!.resources.getQuantityString(
                R.plurals.unread_dealer_messages,
                count,
                count
            )
            BaseFragment.setViewVisibility(dealerMessagesCard, View.VISIBLE)
            dealerMessageText!!.text = message
        } else {
            BaseFragment.setViewVisibility(dealerMessagesCard, View.GONE)
        }
    }

    /**
     * The request code travels in the intent. onActivityResult reads it back from the result data,
     * so WidgetActivity must return it for the widget data to be applied.
     */
    fun editWidgets() {
        Logger2.debug("HomeFragment", "Editing widgets initiated")
        val intent = Intent(mContext, WidgetActivity::class.java)
        intent.putExtra("requestCode", 7777)
        activityResultLauncher!!.launch(intent)
    }

    override fun getResponseListener(): ResponseCallback = this

    /**
     * Shows the loading text and hides the event card. It runs when action 9 starts and on each
     * return from background.
     */
    fun showLoadingMessage() {
        BaseFragment.setViewsVisibility(View.VISIBLE, noUpdatesText, welcomeText)
        noUpdatesText!!.text = mContext!!.getString(R.string.msg_loading_your_home)
        BaseFragment.setViewVisibility(eventCard, View.GONE)
    }

    /**
     * Updates the first card whose type is CAMERA and whose device id matches; no match does
     * nothing. The change is posted to the UI thread because the SignalR events arrive on the IO
     * dispatcher. widgetModels must already be loaded.
     */
    fun refreshCameraWidget(id: Int) {
        for (i in widgetModels!!.indices) {
            val model = widgetModels!![i]
            Logger2.debug(
                "HomeFragment",
                "base model type: " + model.type + " and deviceId: " + model.deviceId
            )
            if (model.type != DeviceType.CAMERA || model.deviceId != id.toLong()) continue
            Logger2.debug("HomeFragment", "Found camera and refreshing item")
            val activity = activity
            if (activity != null) {
                activity.runOnUiThread { widgetAdapter?.notifyItemChanged(i) }
            } else {
                Logger2.debug("HomeFragment", "activity not found")
            }
            break
        }
    }

    /**
     * Push events for the three keys subscribed in init. A hidden fragment ignores them after the
     * base class has seen them. A payload of the wrong type ends handling, and a snapshot without
     * entity info is only logged.
     */
    override fun onDataReceived(info: BaseResponseModel) {
        super.onDataReceived(info)
        if (!getIsVisible()) return

        Logger2.debug("HomeFragment", "onDataReceived HomeFragment response : $info")
        when (info.objectType) {
            "HOME.DO.PRIVACY" -> {
                if (info !is SignalRPrivacyResponse) return
                Logger2.debug("HomeFragment", "SignalR Connectivity response: $info")
                refreshCameraWidget(info.deviceId)
                refreshCameraWidget(info.deviceId)
            }

            "SNAPSHOTREADY" -> {
                Logger2.debug("HomeFragment", "SignalR Snapshot response")
                if (info !is SignalREventResponse) return
                Logger2.debug(
                    "HomeFragment",
                    "SignalR Snapshot Event response: $info"
                )
                val entity = info.entityInfo
                if (entity == null) {
                    Logger2.debug(
                        "HomeFragment",
                        "SignalR Snapshot response not found $info"
                    )
                    return
                }
                refreshCameraWidget(entity.deviceId)
            }

            "SIMPLEOFFLINEONLINESTATUS" -> {
                if (info !is SignalRConnectivityResponse) return
                Logger2.debug("HomeFragment", "SignalR Connectivity response: $info")
                refreshCameraWidget(info.deviceId)
            }

            else -> Logger2.debug("HomeFragment", "Do Nothing")
        }
    }

    /**
     * Works with no view present. It always turns scrolling back on, resets the location's
     * rapidViewState to -1, clears the reference and tells the push receiver the view is gone.
     * Passing a view also forwards it to rapidViewListener.
     */
    fun removeRapidView(view: View?) {
        if (rapidVerifyCancelView != null && rapidVerifyCancelView!!.isShown) {
            Logger2.debug("HomeFragment", "remove rapid view $view")
            mParentLayout!!.removeView(rapidVerifyCancelView)
        }
        scrollView!!.setEnableScrolling(true)
        val currentLocation = SessionManager.getCurrentLocation()
        currentLocation?.rapidViewState = -1
        rapidVerifyCancelView = null
        if (rapidViewListener != null && view != null) rapidViewListener!!.onClick(view)
        if (activity != null) (activity as BaseActivity).pushNotificationReceiver?.setRapidViewShown(false)
    }

    /**
     * Goes up two levels, from the RootFragment parent to its parent, and opens tab 18 only if
     * that is a MainFragment. If the parent is not a RootFragment, the cast throws.
     */
    fun navigateToAutomation() {
        val fragment = (parentFragment as RootFragment).parentFragment
        if (fragment != null && fragment is MainFragment) {
            fragment.navigateToTab(18)
        }
    }

    /** The door lock battery line opens the automation tab, where the locks are. */
    fun openDashboardTab() = navigateToAutomation()

    /**
     * Shows the awareness card only when there is no alarm, but refreshes its text in every case.
     */
    fun updateAwarenessCountText() {
        Logger2.debug("HomeFragment", "updateAwarenessCountText")
        if (null != awarenessEventLayout && !isAlarmPresent) {
            BaseFragment.setViewVisibility(awarenessEventLayout, View.VISIBLE)
        }
        awarenessMessageText!!.text = mContext!!.resources.getQuantityString(
            R.plurals.msg_awareness_events,
            awarenessEventCount, awarenessEventCount
        )
    }

    /**
     * Example: with alarmedPartitionsCount 2, the header becomes the alert title and the text
     * joins "2", the plural alarms word for 2 and the generated message with spaces. The event
     * card hides.
     */
    fun showAlarmMessage() {
        welcomeText!!.text = getString(R.string.alert)
        val alertString = resources.getQuantityText(
            R.plurals.alarms,
            alarmedPartitionsCount
        ).toString()
        val message = getString(R.string.msg_generated_in_your)
        noUpdatesText!!.text = alarmedPartitionsCount.toString().plus(" ")
            .plus(alertString).plus(" ").plus(message)
        BaseFragment.setViewVisibility(eventCard, View.GONE)
        BaseFragment.setViewVisibility(noUpdatesText, View.VISIBLE)
    }

    /**
     * Takes back the presenter's view, redraws the cards and runs the background-return refresh
     * again.
     */
    override fun onTabSelected() {
        presenter.view = this
        widgetAdapter?.notifyDataSetChanged()
        onResumeFromBackground()
        refreshTitle()
    }

    fun showProgrammingErrorMessage() {
        welcomeText!!.text = getString(R.string.alert)
        BaseFragment.setViewVisibility(noUpdatesText, View.VISIBLE)
        noUpdatesText!!.text = getString(R.string.msg_error_in_your)
        BaseFragment.setViewVisibility(eventCard, View.GONE)
    }

    override fun getPresenter(): BasePresenter = presenter

    /**
     * The empty-state layout shows only when there are no cards and one of these holds: the user
     * is widget-only; the user has neither security nor video-only access, with automation on; or
     * the user has neither, with automation off but GPS on. widgetModels is read only when one of
     * these holds, and it must then be set.
     */
    fun updateNoWidgetsLayout() {
        Logger2.debug("HomeFragment", "updateNoWidgetsLayout")
        var visible = View.GONE
        val showNoWidgets = AppUtils.isWidgetOnlyUser() ||
                (!FeatureFlags.isEnabled("Security") && !AppUtils.hasVideoOnlyAccess() &&
                        FeatureFlags.isEnabled("Automation")) ||
                (!FeatureFlags.isEnabled("Security") && !AppUtils.hasVideoOnlyAccess() &&
                        !FeatureFlags.isEnabled("Automation") && FeatureFlags.isEnabled("GPS"))
        if (showNoWidgets && widgetModels!!.isEmpty()) visible = View.VISIBLE
        noWidgetsLayout!!.visibility = visible
    }

    // The presenter shows the event line and refreshes the dealer card through FeatureView.
    override fun showMessage(message: String, flag: Boolean) = updateEventMessage(message, flag)

    override fun dismissDialog() = updateDealerMessages()

    /**
     * Priority is the alarm, then the programming error, then the message. The flag picks the
     * event card (true) or the plain text line (false), and the welcome line is made visible in
     * every case.
     */
    fun updateEventMessage(message: String?, isDealerMessage: Boolean) {
        if (isAlarmPresent) {
            showAlarmMessage()
        } else if (isProgrammingError) {
            showProgrammingErrorMessage()
        } else {
            if (isDealerMessage) {
                BaseFragment.setViewVisibility(noUpdatesText, View.GONE)
                BaseFragment.setViewVisibility(eventCard, View.VISIBLE)
                mEventMessageText!!.text = message
            } else {
                BaseFragment.setViewVisibility(noUpdatesText, View.VISIBLE)
                noUpdatesText!!.text = message
                BaseFragment.setViewVisibility(eventCard, View.GONE)
            }
        }
        BaseFragment.setViewVisibility(welcomeText, View.VISIBLE)
    }

    /**
     * With no trigger time, nothing happens. With time left, a shown view receives the latest
     * zones and refreshes. Once the window has passed, a shown view is removed when its state
     * differs from the given one or its problem sensor count differs from the number of zones now
     * reporting a problem. Example: zones with flags {256}, {256, 1} and {} give 1, so a view
     * holding 2 is removed.
     */
    fun updateRapidIfTimeOrRemove(state: Int) {
        Logger2.debug("HomeFragment", "updateRapidIfTimeOrRemove")
        val triggerTime = alarmTriggerTime ?: return
        val timeDiff = getRapidTimeDiff(triggerTime)
        Logger2.debug("HomeFragment", "time diff updateRapidIfTimeOrRemove == $timeDiff")
        var problemCount = 0
        if (timeDiff > 0) {
            if (rapidVerifyCancelView != null && rapidVerifyCancelView!!.isShown) {
                if (PartitionSyncManager.getInstance() != null) {
                    val zones = PartitionSyncManager.getInstance().getZones()
                    if (zones != null) {
                        val rapidView = rapidVerifyCancelView!!
                        rapidView.zones = zones
                        rapidView.refresh()
                    }
                } else {
                    Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
                }
            }
        } else if (PartitionSyncManager.getInstance() != null) {
            val zones = PartitionSyncManager.getInstance().getZones()
            if (zones != null) {
                if (rapidVerifyCancelView != null && rapidVerifyCancelView!!.isShown) {
                    if (!zones.isEmpty()) {
                        // Zones reporting a problem (256) without status 1
                        for (info in zones) {
                            if (info.statusFlags.contains(256) && !info.statusFlags.contains(1)) {
                                problemCount++
                            }
                        }
                    }
                    val problemSensorCount = rapidVerifyCancelView!!.problemSensorCount
                    if (state != rapidVerifyCancelView!!.state || problemCount != problemSensorCount) {
                        Logger2.debug("HomeFragment", "removing rapid view from update")
                        removeRapidView(null)
                    }
                }
            }
        } else {
            Logger2.debug("HomeFragment", "PartitionSyncManager instance is null")
        }
    }

    /**
     * Uses the first whitespace-separated word of the full name, cut to ten characters plus the
     * ellipsis string, so a 12-letter first word keeps its first 10. With no name, the plain
     * greeting string is used. With an alarm or a programming error, the alert title is used.
     */
    fun updateWelcomeMessage() {
        val text: String
        if (!isAlarmPresent && !isProgrammingError) {
            val context = mContext!!
            val userInfo = CommonCache.getInstance().userInfo
            if (userInfo != null && userInfo.fullname != null && !userInfo.fullname.isEmpty()) {
                val firstName = StringTokenizer(userInfo.fullname).nextToken()
                val displayName = if (firstName.length > 10) {
                    StringBuilder(firstName.substring(0, 10))
                        .append(context.getString(R.string.ellipsis)).toString()
                } else {
                    firstName
                }
                text = String.format(context.getString(R.string.hi), displayName)
            } else {
                text = context.getString(R.string.hi)
            }
        } else {
            text = getString(R.string.alert)
        }
        welcomeText!!.text = text
    }

    override fun onTabReselected() {
    }

    override fun onSyncError(requestType: Int, e: Exception?) {
    }

    /**
     * Only the lock alert layout is given this listener, in onCreateView.
     */
    override fun onClick(v: View) {
        if (R.id.door_low_batter_layout == v.id) {
            navigateToAutomation()
        }
    }

    /**
     * Runs this fragment's onPause, including the base call, when the tab loses selection.
     */
    override fun onTabUnselected() {
        onPause()
    }

    /**
     * dealerCard is used with !!, so this needs the view to have been created.
     */
    override fun actionOnIsNotDealer() {
        Logger2.debug("HomeFragment", "in actionOnIsNotDealer")
        if (activity != null && activity is DashboardActivity) {
            PreferenceHelper.putBoolean(context, "drawer_side_logo_state", false)
            PreferenceHelper.putStringSet("key_dealers_list", null, mContext)
            dealerCard!!.visibility = View.GONE
        } else {
            Logger2.debug("HomeFragment", "activity is null")
        }
    }

    //region CALLBACKS
    override fun onCompleted(baseResponse: BaseResponseModel) {
        // Success replies by apiKey, dropped while hidden. Key 2 shows the event count and, inside
        // DashboardActivity, reloads the dealer interface and the drawer. Key 9 shows the event
        // count, 60 builds the lock alert, and 1028 reports the panic alarm as sent. Key 1089
        // calls presenter.requestData again, the same call onResume makes for the on-test status.
        Logger2.debug("HomeFragment", "onCompleted: Homefragment ${baseResponse.apiKey}")
        if (!getIsVisible()) return
        when (baseResponse.apiKey) {
            2 -> {
                Logger2.debug("HomeFragment", "onCompleted: GET_HOME_DATA ${baseResponse.apiKey}")
                presenter.showEventCount((baseResponse as EventsWrapperResponse).eventsResponse, mContext)
                val location = SessionManager.getCurrentLocation()
                if (location != null && activity != null && activity is DashboardActivity) {
                    (activity as DashboardActivity).fetchDealerInterface(location)
                    (activity as DashboardActivity).updateDrawer()
                }
            }

            9 -> {
                Logger2.debug("HomeFragment", "onCompleted: GET_HOME_EVENTS ${baseResponse.apiKey}")
                presenter.showEventCount(baseResponse as EventsResponse, mContext)
            }

            60 -> {
                if (baseResponse is AutomationLockResponse) {
                    showLockAlert(baseResponse)
                }
            }

            1002 -> {
                Logger2.debug("HomeFragment", "onCompleted HomeCard GET_AUTOMATION_DEVICES")
            }

            1028 -> {
                Logger2.debug("HomeFragment", "onCompleted PANIC_ALARM: " + baseResponse.apiKey)
                showPanicAlarmMessage(mContext!!.getString(R.string.msg_your_alarm_has))
            }

            1064 -> {
                Logger2.debug("HomeFragment", "onCompleted HomeCard AWARENESS_EVENTS")
                val statusResponse = baseResponse as StatusResponse
                // The awareness card shows only when there is no alarm, and the count is displayed
                // through updateAwarenessCountText.
                if (statusResponse.isEnabled && !isAlarmPresent) {
                    BaseFragment.setViewVisibility(awarenessEventLayout, View.VISIBLE)
                    awarenessEventCount = statusResponse.count
                    updateAwarenessCountText()
                } else {
                    BaseFragment.setViewVisibility(awarenessEventLayout, View.GONE)
                }
            }

            84 -> {
                Logger2.debug("HomeFragment", "onCompleted HomeCard GET_INTERFACE_SCHEMA")
                // Stores the company name, logo flag and logo URL in preferences. It then shows
                // the bundled branding logo when a logo is wanted and the URL is non-empty, shows
                // the company name when the logo is off and a name exists, or hides the dealer
                // card when neither applies. The dealer id is added only when a stored id set
                // already exists.
                if (baseResponse is DealerMessageDetailResponse) {
                    subBrandInfo = baseResponse
                    PreferenceHelper.putString(
                        mContext,
                        "key_sub_brand_company_name",
                        baseResponse.companyName
                    )
                    PreferenceHelper.putBoolean(
                        mContext,
                        "key_sub_brand_useLogo",
                        baseResponse.useLogo
                    )
                    PreferenceHelper.putString(
                        mContext,
                        "key_sub_brand_logourl",
                        baseResponse.logoUrl
                    )
                    Logger2.debug("HomeFragment", "onCompleted HomeCard checkForSubDealer")
                    branding.checkForSubDealer(baseResponse)
                    if (baseResponse.useLogo) {
                        if (baseResponse.logoUrl != null && !baseResponse.logoUrl.isEmpty()) {
                            dealerLogo!!.visibility = View.VISIBLE
                            dealerLogo!!.setImageResource(R.drawable.branding_logo)
                        }
                    } else {
                        if (baseResponse.companyName != null && !baseResponse.companyName.isEmpty()) {
                            dealerNameText!!.text = baseResponse.companyName
                            dealerNameText!!.visibility = View.VISIBLE
                            dealerLogo!!.visibility = View.GONE
                        } else {
                            dealerCard!!.visibility = View.GONE
                        }
                    }
                    val mutableSet = PreferenceHelper.getStringSet(
                        mContext, "key_dealers_list"
                    )
                    if (mutableSet != null && !mutableSet.contains(
                            baseResponse.dealerId.toString()
                        )
                    ) {
                        Logger2.debug(
                            "HomeFragment",
                            "Adding new dealer id in the list"
                        )
                        mutableSet.add(baseResponse.dealerId.toString())
                        PreferenceHelper.putStringSet(
                            "key_dealers_list", mutableSet, mContext
                        )
                    }
                    if (baseResponse.description != null && !baseResponse.description.isEmpty()) {
                        dealerDescriptionText!!.text = baseResponse.description
                    } else {
                        dealerDescriptionText!!.text = getString(R.string.msg_see_imp)
                    }
                    baseResponse.companyName?.let {
                        CommonCache.getInstance().hasSubBrandName =
                            !it
                                .isEmpty()
                    }
                }
            }

            85 -> {
                val messageResponse = baseResponse as DealerMessagesResponse
                // A reply for another location is discarded, and the marketing request is sent
                // again.
                if (messageResponse.locationId != null &&
                    SessionManager.getCurrentLocationId() == messageResponse.locationId.toLong()
                ) {
                    val messagesList = messageResponse.messages
                    Logger2.debug(
                        "a",
                        "Recieved dealer response" + messagesList.size
                    )
                    if (SessionManager.getCurrentLocation() != null) {
                        SessionManager.getCurrentLocation().setDealerMessagesList(messagesList)
                        updateDealerMessages()
                    }
                } else {
                    presenter.requestMarketing()
                }
            }

            1088 -> {
                Logger2.debug("HomeFragment", "onCompleted HomeCard Account On Test data")
                val flagMessageResponse = baseResponse as FlagMessageResponse
                // When the account is on test, the start time is parsed as UTC with the pattern
                // yyyy-MM-dd HH:mm:ss and compared with now to seed a new countdown, after any
                // running one is cancelled. A missing or unparsable start gives 0.
                CommonCache.getInstance().isAccountOnTest = flagMessageResponse.isOnTest
                if (CommonCache.getInstance().isAccountOnTest) {
                    var timeDiff = 0.0
                    flagMessageResponse.startTime?.let {
                        val simpleFormat: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
                        simpleFormat.isLenient = true
                        try {
                            val date = simpleFormat.parse(it)
                            val seconds = Date().time - date.time
                            timeDiff = Duration.ofSeconds(seconds).seconds.toDouble()
                        } catch (e: ParseException) {
                            timeDiff = 0.0
                        }
                    }
                    onTestTimer?.cancel()
                    // abs keeps the value non-negative when the start lies ahead of the device
                    // clock.
                    onTestTimer = HomeCountdownTimer(this, abs(timeDiff.toInt()))
                    onTestTimer!!.start()
                } else {
                    onTestTimer?.cancel()
                }

                BaseFragment.setViewVisibility(
                    mAccountOnTestView,
                    if (CommonCache.getInstance().isAccountOnTest) View.VISIBLE else View.GONE
                )
                dismissProgressDialog()
            }

            1089 -> {
                presenter.requestData()
            }
        }
    }
    //endregion

    // Builds the lock alert card from low battery, offline and inaccessible locks
    private fun showLockAlert(lockResponse: AutomationLockResponse) {
        // Only device types 1 and 3 count, and each lock lands in at most one list. A type 3 lock
        // without lock access for this location is restricted; otherwise a non-zero lockStatus is
        // offline; otherwise battery state 0 is low battery.
        val context = mContext!!
        val message = StringBuilder()
        val action = StringBuilder()
        val lowBatteryLocks = ArrayList<AutomationLockInfo>()
        val offlineLocks = ArrayList<AutomationLockInfo>()
        val restrictedLocks = ArrayList<AutomationLockInfo>()
        val locks = lockResponse.locks
        val size = locks.size
        val lockPermissions = CommonCache.getInstance().lockPermissionMap
        val hasLockAccess = lockPermissions != null &&
                lockPermissions[SessionManager.getCurrentLocationId()] == true
        for (index in 0 until size) {
            if (locks[index].deviceType == 1 || locks[index].deviceType == 3) {
                val info = locks[index]
                if (info.deviceType == 3 && !hasLockAccess) {
                    restrictedLocks.add(info)
                } else if (info.lockStatus != 0) {
                    offlineLocks.add(info)
                } else if (info.batteryState == 0) {
                    lowBatteryLocks.add(info)
                }
            }
        }
        val iconRes: Int
        // Message priority is low battery together with offline, then restricted, then low battery
        // alone, then offline. One restricted lock plus one low battery lock therefore gives the
        // multiple locks text. Only the low battery case adds the change battery subtitle.
        // Example: one low battery lock named Front Door gives "Front Door - " plus the low
        // battery text, the battery icon and the subtitle.
        if (lowBatteryLocks.size > 0 && offlineLocks.size > 0) {
            message.append(context.getString(R.string.multiple_locks))
            message.append(" - ")
            message.append(context.getString(R.string.issues))
            iconRes = R.drawable.ic_exclaimation
        } else if (restrictedLocks.size > 0) {
            val issues = context.getString(R.string.issues)
            val lockName = if (restrictedLocks.size != 1 || lowBatteryLocks.size != 0 || offlineLocks.size != 0) {
                context.getString(R.string.multiple_locks)
            } else {
                restrictedLocks[0].lockName
            }
            message.append(lockName)
            message.append(" - ")
            message.append(issues)
            iconRes = R.drawable.ic_exclaimation
        } else if (lowBatteryLocks.size > 0) {
            action.append(AppUtils.formatLabel(context.getString(R.string.change_battery)))
            val lowBattery = context.getString(R.string.low_battery)
            message.append(
                if (lowBatteryLocks.size == 1) lowBatteryLocks[0].lockName
                else context.getString(R.string.multiple_locks)
            )
            message.append(" - ")
            message.append(lowBattery)
            iconRes = R.drawable.ic_battery_1
        } else if (offlineLocks.size > 0) {
            val offline = AppUtils.formatLabel(context.getString(R.string.offline))
            val lockName = if (offlineLocks.size != 1) {
                context.getString(R.string.multiple_locks)
            } else {
                offlineLocks[0].lockName
            }
            message.append(lockName)
            message.append(" - ")
            message.append(offline)
            iconRes = R.drawable.ic_exclaimation
        } else {
            iconRes = -1
        }
        val typeReference: TypeReference?
        if (!message.toString().isEmpty()) {
            typeReference = TypeReference(0)
            typeReference.title = message.toString()
            if (!action.toString().isEmpty()) {
                typeReference.subtitle = action.toString()
            }
            if (iconRes != -1) {
                typeReference.iconRes = iconRes
            }
        } else {
            typeReference = null
        }
        // With no alert, the whole layout hides. An alert with a subtitle shows everything, and an
        // alert without one shows the layout but hides the subtitle text.
        var hiddenView: View? = doorLowBatteryLayout
        if (typeReference != null) {
            BaseFragment.setViewVisibility(hiddenView, View.VISIBLE)
            lowBatteryMessage!!.text = typeReference.title as String
            doorLowBatteryImage!!.setImageResource(typeReference.iconRes as Int)
            val subtitle = typeReference.subtitle as String?
            if (subtitle != null) {
                changeBatteryText!!.text = subtitle
                return
            }
            hiddenView = changeBatteryText
        }
        BaseFragment.setViewVisibility(hiddenView, View.GONE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The activity-result API requires registration before the fragment is started;
        // migrationLauncher and editWidgets depend on this launcher.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

        Logger2.debug("HomeFragment", "onCreate: HomeFragment")
        if (bundle != null) {
            geofenceSessionId = bundle.getString("geofence_id_geofence_registration")
            isRearranging = bundle.getBoolean("RE_ARRANGE_IN_PROGRESS")
        }
        // Loading here puts a security card in place before any status arrives;
        // onFullStatusReceived loads one again only for several partitions.
        loadRequiredSecurityFragment()
        AutomationDeviceManager.refreshDevices(false, false)
        val currentLocation: Location? = SessionManager.getCurrentLocation()
        val displayLocationDialog: Boolean
        // A true value here stops the queue. Dialogs are queued only when GeofenceStatus is on,
        // the location's geofence status is not 3, the explanation has not been shown, and the
        // location GeofenceStatus flag is on. Missing permission queues the explanation;
        // otherwise, disabled location services queue the alert.
        displayLocationDialog = if (currentLocation == null) {
            Logger2.debug("d", "current location is null - cannot check for geofence status")
            false
        } else {
            !FeatureFlags.isEnabled("GeofenceStatus") || currentLocation.locationModuleFlags
                .geofenceStatusForLocation.toInt() == 3
        }
        if (!displayLocationDialog && SessionManager.getCurrentLocation() != null && !SessionManager.getCurrentLocation()
                .isLocationPermissionExplanationDialogShown && FeatureFlags.isLocationFeatureEnabled("GeofenceStatus")
        ) {
            if (!PermissionUtils.hasPermissions(context, GeoUtils.getLocationPermissions())
            ) {
                DialogQueueManager.getInstance()
                    .addDialog(
                        DialogDetail(
                            3,
                            "location_dialog", this@HomeFragment
                        )
                    )
            } else if (GeoUtils.isLocationServiceDisabled(mContext)) {
                DialogQueueManager.getInstance().addDialog(
                    DialogDetail(
                        4,
                        "shown_geofence_location_alert",
                        this@HomeFragment
                    )
                )
            }
        }

        // Fetch cameras when home module loads.
        val cameras = CamerasManager
        cameras.fetchCameraList()

        // The maps are created only when absent, so earlier entries are kept; snapshotMap is
        // backed by the file-level holder below.
        if (CamerasManager.deviceStatusMap == null) CamerasManager.deviceStatusMap = HashMap()
        if (CamerasManager.snapshotMap == null) CamerasManager.snapshotMap = HashMap()

        // The three sources feed homeCards through the view model's loaders, and the observer
        // below turns homeCards into cards.
        val model = ViewModelProvider(this).get(HomeCardOrderViewModel::class.java)
        viewModel = model
        val homeCards = model.homeCards
        homeCards.addSource(model.cardDevices) { devices -> model.onCardDevicesLoaded(devices) }
        homeCards.addSource(model.cameras) { cameraList -> model.onCamerasLoaded(cameraList) }
        homeCards.addSource(model.scenes) { scenes -> model.onScenesLoaded(scenes) }
        // Each emission replaces the list with a copy and swaps in a new adapter that keeps the
        // shown card views (rebound in place). While the view is destroyed, only the fields change.
        homeCards.observe(this) { widgets ->
            widgetModels = ArrayList(widgets)
            widgetAdapter = WidgetListAdapter(widgetModels!!, this, this)
            widgetsRecyclerView?.swapAdapter(widgetAdapter, false)
            updateNoWidgetsLayout()
        }
        // Any emitted order result closes the progress dialog.
        viewModel!!.orderResult.observe(this) { dismissProgressDialog() }

        val mSBMigrationShownCount =
            PreferenceHelper.getInt(mContext, "preference_sb_migration_login_count")
        Logger2.debug(
            "HomeFragment",
            "[Force_PelvoVik_Migration] Check for migration shopwn count: $mSBMigrationShownCount"
        )
        // Runs for stored counts 0 to 2 while the migration check has not been done. The progress
        // dialog closes on the first camera list emission, which can be the value LiveData already
        // holds.
        if (mSBMigrationShownCount <= 2 && !CamerasManager.isMigrationChecked) {
            // Observe cameras loading for the migration check.
            showProgressDialog()
            cameras.getCamerasLiveData().observe(this) { dismissProgressDialog() }
            Logger2.debug("HomeFragment", "[PelvoVik_Migration] fetching")
            cameras.fetchCameras()
        } else {
            Logger2.debug(
                "HomeFragment",
                "[Force_PelvoVik_Migration] returning since Migration instructions attempted"
            )
        }
    }

    /**
     * Each pushed event adds one to the presenter's count and redraws the event line with today's
     * label; alarm or error text still wins in updateEventMessage.
     */
    override fun onEventReceived() {
        super.onEventReceived()
        Logger2.debug("HomeFragment", "onEventReceived HomeFragment")
        val context = mContext
        Logger2.debug("a", "handleNewEventReceived mEventCount: " + presenter.eventCount)
        presenter.eventCount++
        updateEventMessage(presenter.getTodayLabel(context), true)
    }

    override fun onLocationServicesEnabled() {
        super.onLocationServicesEnabled()
        configureGeofence()
    }

    /**
     * Binds every view, then restores state: rearrange mode if it was active, and the existing
     * adapter if cards were loaded before the view was destroyed. It then sends the home, lock
     * (for a panel device id above 0), marketing and dealer requests, and queues the user code
     * dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger2.debug("HomeFragment", "onCreateView: HomeFragment")
        presenter.view = this
        branding.attachView(this)
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)

        eventCard = rootView.findViewById(R.id.home_event_card)
        mEventMessageText = rootView.findViewById(R.id.event_message)

        dealerMessagesCard = rootView.findViewById(R.id.home_dealer_messages)
        dealerMessageText = rootView.findViewById(R.id.dealer_message)

        noUpdatesText = rootView.findViewById(R.id.no_updates_today_view)
        welcomeText = rootView.findViewById(R.id.welcome_message_view)
        noWidgetsLayout = rootView.findViewById(R.id.no_widgets_layout)
        addWidgetsButton = rootView.findViewById(R.id.add_widgets_button)
        scrollView = rootView.findViewById(R.id.scrollView)
        sosButton = rootView.findViewById(R.id.btn_sos)

        // Reorder Widgets Changes - [Start]
        widgetsMenuButton = rootView.findViewById(R.id.widgets_menu)
        widgetsRecyclerView = rootView.findViewById(R.id.widgets_recycle_view)
        rearrangeConfirmButton = rootView.findViewById(R.id.rearrange_confirm)
        rearrangeCancelButton = rootView.findViewById(R.id.rearrange_cancel)
        rearrangeConfirmLayout = rootView.findViewById(R.id.rearrage_widgets_confirm_layout)
        // Reorder Widgets Changes - [End]

        changeBatteryText = rootView.findViewById(R.id.txt_change_battery)
        doorLowBatteryImage = rootView.findViewById(R.id.door_low_battery_img)
        lowBatteryMessage = rootView.findViewById(R.id.low_battery_msg)
        doorLowBatteryLayout = rootView.findViewById(R.id.door_low_batter_layout)

        dealerLogo = rootView.findViewById(R.id.dealer_logo)
        dealerCard = rootView.findViewById(R.id.dealer_card)
        dealerNameText = rootView.findViewById(R.id.dealer_name)
        dealerDescriptionText = rootView.findViewById(R.id.dealer_description)
        doorLowBatteryLayout!!.setOnClickListener(this)

        awarenessEventLayout = rootView.findViewById(R.id.awareness_event_layout)
        dispatchEventsBanner = rootView.findViewById(R.id.cv_dispatch_events_banner)
        awarenessMessageText = rootView.findViewById(R.id.awareness_message)

        mAccountOnTestView = rootView.findViewById(R.id.account_on_test_view)
        mTimerText = rootView.findViewById(R.id.account_on_test_timer)

        // On Test Mode
        val stopTest = rootView.findViewById<View>(R.id.stop_test_button)
        stopTest.setOnClickListener {
            presenter.stopAccountOnTest()
        }
        val viewDispatchEventsButton = rootView.findViewById<View>(R.id.btn_view_dispatch_events)
        viewDispatchEventsButton.setOnClickListener {
            ((parentFragment as RootFragment).parentFragment as? MainFragment)?.navigateToTab(23)
        }

        // The listeners are cleared before rearrangeWidgets sets new ones bound to a new flag.
        if (isRearranging) {
            rearrangeConfirmButton!!.setOnClickListener(null)
            rearrangeCancelButton!!.setOnClickListener(null)
            rearrangeWidgets()
        }

        if (widgetAdapter != null) {
            Logger2.debug(
                "HomeFragment",
                "Widget data already exists, no need to make api call"
            )
            widgetsRecyclerView!!.setAdapter(widgetAdapter)
            updateNoWidgetsLayout()
        }
        mParentLayout = rootView.findViewById(R.id.home_fragment_parent_layout)

        val viewButton = rootView.findViewById<View>(R.id.view_button)
        viewButton.setOnClickListener(HomeDialogClickListener(this, 0))

        val viewMessageButton = rootView.findViewById<View>(R.id.messages_view_button)
        viewMessageButton.setOnClickListener(HomeFragmentClickListener(this, 0))

        val dealerLink = rootView.findViewById<View>(R.id.explore_dealer)
        dealerLink.setOnClickListener(HomeExploreClickListener(this, 0))
        awarenessEventLayout!!.setOnClickListener { ((parentFragment as RootFragment).parentFragment as? MainFragment)?.run { signoutPending = true; navigateToTab(20) } }
        // The panic button appears only with the panic_alarm flag. OK in the confirmation sends
        // the alarm through sendPanicAlarm, whose reply is handled under key 1028.
        if (FeatureFlags.isEnabled("panic_alarm")) {
            sosButton!!.visibility = View.VISIBLE
            sosButton!!.setOnClickListener {
                val dialogFragment = ConfirmationDialogFragment()
                dialogFragment.setDialogData(
                    null, getString(R.string.msg_send_panic_alarm),
                    getString(R.string.cancel), getString(R.string.ok),
                    object : ConfirmationDialogFragment.OkCancelListener {
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun onCancelButtonClick(dialog: DialogInterface) {
                            dialog.dismiss()
                        }

                        override fun onOkButtonClick(dialog: DialogInterface) {
                            sendPanicAlarm(this@HomeFragment)
                        }

                        override fun writeToParcel(dest: Parcel, flags: Int) {
                        }
                    })
                dialogFragment.show(childFragmentManager, "panic_alarm_dialog")
            }
        }

        updateWelcomeMessage()
        presenter.makeHomeRequest(mContext)
        if (FeatureFlags.isEnabled("Automation")) {
            val deviceId = SessionManager.getPanelDeviceId()
            if (deviceId > 0) {
                val locksRequest = AutomationLocksRequest(deviceId)
                SubscriptionManager.INSTANCE.makeRequest(
                    locksRequest,
                    AutomationLockManager.getInstance(),
                    presenter.callback
                )
            }
        }
        presenter.requestMarketing()

        if (FeatureFlags.isEnabled("Dealer_branding")) {
            Logger2.debug("HomeFragment", "getDealerInfo")
            branding.fetchDealerInfo()
        }

        Logger2.debug("HomeFragment", "displayUserCodeLengthChangePopup")
        val currentLocation = SessionManager.getCurrentLocation()
        val isDisplayed = currentLocation != null && currentLocation.isUsecodeLengthChangedDialogDisplayed

        // The dialog is queued when the location has not recorded it as displayed and its device
        // of class 1 reports a changed user code length.
        val panelUserCodeChanged =
            currentLocation?.getDeviceFromDeviceClass(1)?.deviceFlags?.isUserCodeLengthChanged == true

        if (!isDisplayed && panelUserCodeChanged) {
            Logger2.debug("HomeFragment", "UserCode Length Changed")
            DialogQueueManager.getInstance()
                .addDialog(
                    DialogDetail(
                        0,
                        "usercode_length_change_dialog", this@HomeFragment
                    )
                )
        }

        // Reorder Widgets Changes - [Start]
        addWidgetsButton!!.setOnClickListener {
            editWidgets()
        }
        // The popup is built on the first tap and reused. onDestroyView clears it, so a new view
        // builds a new popup anchored to its own button.
        widgetsMenuButton!!.setOnClickListener { anchor ->
            if (popupMenu == null) {
                popupMenu = PopupMenu(requireContext(), anchor)
                popupMenu!!.menuInflater.inflate(R.menu.home_card_menu, popupMenu!!.menu)
                popupMenu!!.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.rearrange_widgets -> {
                            rearrangeWidgets()
                            true
                        }

                        R.id.edit_widgets -> {
                            editWidgets()
                            true
                        }

                        else -> false
                    }
                }
            }
            popupMenu!!.show()
        }
        // Reorder Widgets Changes - [End]
        return rootView
    }

    /**
     * Sends the home request again and rebuilds the rapid view unless the location's
     * rapidViewState is -99.
     */
    override fun onOrientationChanged() {
        super.onOrientationChanged()
        Logger2.debug("HomeFragment", "onOrientationChanged: HomeFragment")
        presenter.makeHomeRequest(mContext)

        val currentLocation: Location? = SessionManager.getCurrentLocation()
        if (currentLocation != null && currentLocation.rapidViewState != -99) {
            handleRapidViewDisplay()
        }
    }

    /**
     * Only request code 112 is handled. Disabled location services queue the alert whatever the
     * result. Any entry equal to PackageManager.PERMISSION_GRANTED (0) configures geofences.
     */
    override fun onPermissionResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray?) {
        if (requestCode == 112) {
            if (GeoUtils.isLocationServiceDisabled(mContext)) {
                DialogQueueManager.getInstance().addDialog(
                    DialogDetail(4, "shown_geofence_location_alert", this@HomeFragment)
                )
            }
            if (grantResults != null) {
                PreferenceHelper.putBoolean(mContext, "location_permission_determined", true)
                var granted = false
                for (result in grantResults) {
                    if (result == 0) {
                        granted = true
                        break
                    }
                }
                if (granted) {
                    Logger2.debug("HomeFragment", "Permission Granted..")
                    configureGeofence()
                }
                return
            }
        }
    }

    /**
     * Results with no data are dropped, so the request code must come back inside the result
     * intent. 7777 passes the edited widget data, which may be null, to the view model. 1001 shows
     * the progress dialog and fetches cameras again.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data == null) {
            Logger2.debug("HomeFragment", "returning since data is null")
            return
        }
        val requestCode = data.getIntExtra("requestCode", -1)
        Logger2.debug("HomeFragment", "onActivityResult: $requestCode")
        if (requestCode == 7777) {
            // Android 13 and above read the extra through ParcelableExtras. Older versions use the
            // untyped getParcelableExtra.
            val widgetData = (if (AppUtils.isTiramisuOrAbove()) ParcelableExtras.getWidgetData(data)
            else data.getParcelableExtra<WidgetData>("widget_data")) as WidgetData?
            viewModel!!.updateWidgetData(widgetData)
        } else if (requestCode == 1001) {
            showProgressDialog()
            Logger2.debug("HomeFragment", "[PelvoVik_Migration] observing for cameras")

            // LiveData delivers its held value at once; that value equals previousCameras, so the
            // observer keeps the dialog until a different list arrives. With no LiveData, the
            // previous list is an empty one.
            val defaultCameras = ArrayList<Any>()
            // Get cameras from singleton rather than making duplicate api call.
            val cameras = CamerasManager
            val previousCameras: List<*> =
                if (cameras.getCamerasLiveData() != null) cameras.getCamerasLiveData().value as List<*> else defaultCameras
            cameras.getCamerasLiveData().observe(this@HomeFragment) { updatedCameras ->
                if (updatedCameras != previousCameras) {
                    dismissProgressDialog()
                }
            }
            Logger2.debug("HomeFragment", "[PelvoVik_Migration] fetching")
            cameras.fetchCameras()
        }
    }

    /**
     * Drops the popup and the sync listener added in onResume; the view fields stay set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupMenu = null
        if (PartitionSyncManager.getInstance() != null) PartitionSyncManager.getInstance()
            .removeListener(this@HomeFragment)
    }

    /**
     * Clears the toolbar scroll flags, reloads home data and the welcome text, and switches the
     * SignalR subscription with argument 1. With Security on, it asks for full status. The
     * activity must be a DashboardActivity or the cast throws.
     */
    override fun onResumeFromBackground() {
        super.onResumeFromBackground()
        Logger2.debug("HomeFragment", "onResumeFromBackground: HomeFragment")
        val toolbar = (activity as DashboardActivity).toolbar
        if (toolbar != null) {
            val params = toolbar.layoutParams as AppBarLayout.LayoutParams?
            if (params != null) {
                params.scrollFlags = 0
            }
        }
        showLoadingMessage()
        presenter.makeHomeRequest(mContext)
        updateWelcomeMessage()
        updateSignalRSubscription(1)
        dismissProgressDialog()
        if (FeatureFlags.isEnabled("Security")) {
            PartitionSyncManager.getInstance()?.fetchFullStatus(false)
        }
        updateDealerMessages()

        if (ServerEnvironment.isAwarenessEventsEnabled()) {
            val request = ClientRequest()
            SubscriptionManager.INSTANCE.makeRequest(request, EventsDataManager.getInstance(), presenter.callback)
        }
        if (CamerasManager.isOnTestStatusRequired()) {
            presenter.requestData()
        }
    }

    /**
     * Methods that use mContext with !! must not run after this.
     */
    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * Declares no members; it only types the listener and callbacks fields.
     */
    interface Callbacks

    companion object {
        const val INITIAL_STATE = 0

        /** The same starting value, under the name the home screen's listeners read it. */
        const val DEFAULT_STATE = INITIAL_STATE

        /**
         * Shows the progress dialog before sending; showPanicAlarmMessage dismisses it on both
         * success and failure.
         */
        @JvmStatic
        fun sendPanicAlarm(fragment: HomeFragment) {
            fragment.showProgressDialog()
            val request = PanicAlarmRequest()
            SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), fragment.presenter.callback)
        }

        // Time left before the rapid view expires: two minutes after the trigger time,
        // shifted by the location's timezone offset.
        @JvmStatic
        fun getRapidTimeDiff(timeString: String?): Long {
            // The result is in milliseconds, and a positive value means the window is still open.
            // Example: a trigger at 10:00:00 with offset 5.5 becomes 10:02:00 minus 19800 seconds,
            // which is 04:32:00; compared with a current time of 04:31:30 from getCalendar(null),
            // the result is 30000. With no location flags there is no shift.
            Logger2.debug("HomeFragment", "getRapidTimeDiff")
            val alarmTime = DateTimeUtils.getCalendar(timeString)
            alarmTime.add(Calendar.MINUTE, 2)
            val currentLocation = SessionManager.getCurrentLocation()
            var timeOffset = 0f
            if (currentLocation?.locationModuleFlags != null) {
                timeOffset = currentLocation.locationModuleFlags.timezoneOffSet
            }
            alarmTime.add(Calendar.SECOND, -(timeOffset * 60 * 60).toInt())
            val currentTime = DateTimeUtils.getCalendar(null)

            return alarmTime.timeInMillis - currentTime.timeInMillis
        }

        @JvmStatic
        fun hasAlarmedPartition(partitions: ArrayList<Partitions>): Boolean {
            // True as soon as one partition's arming state maps to 4; an empty list gives false.
            for (partition in partitions) {
                if (4 == SessionManager.toArmingState(partition.armingState)) return true
            }
            return false
        }
    }
}

/*
 * What the home screen reads from CamerasManager, under the names it uses.
 */

private var migrationChecked = false
/**
 * Holds the map behind CamerasManager.snapshotMap. It lives at file level rather than in the
 * manager, and onCreate creates it when null.
 */
private var homeSnapshots: HashMap<Long, android.graphics.Bitmap>? = null

/** The account is on test: the home screen asks for the test status. */
fun CamerasManager.isOnTestStatusRequired(): Boolean = hasAccountOnTest()

/** The dispatch-events service is on: the banner shows during an alarm. */
fun CamerasManager.isDispatchEventsEnabled(): Boolean = hasDispatchEvents()

/** The camera list (fetched when nothing is loaded yet). */
fun CamerasManager.getCamerasLiveData(): MutableLiveData<List<com.caldeto.tc2.video.model.camera.ICamera>> = getCameraListLiveData()

/** Asks the server for the camera list. */
fun CamerasManager.fetchCameras() {
    // The same call as fetchCameraList, so both names send one request.
    fetchCameraList()
}

/** Whether the camera migration check ran in this session. */
var CamerasManager.isMigrationChecked: Boolean
    get() = migrationChecked
    set(value) {
        // The flag lives in the file-level variable, so it is shared across the process rather
        // than held per manager.
        migrationChecked = value
    }

/** The cameras' status by device id (the manager's camera status map). */
var CamerasManager.deviceStatusMap: HashMap<Long, com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo>?
    get() = cameraStatusMap
    set(value) {
        // Writes through to the manager's cameraStatusMap.
        cameraStatusMap = value
    }

/** The home cards' last snapshots by device id. */
var CamerasManager.snapshotMap: HashMap<Long, android.graphics.Bitmap>?
    get() = homeSnapshots
    set(value) {
        // Writes the file-level holder, not a field of the manager.
        homeSnapshots = value
    }
