/*
 * Shows an alarm's verify-or-cancel panel: it lists the zones whose status flags mark them as
 * problem sensors, runs a countdown while the user can still act, and reports the user's choice to
 * the server. A completed swipe calls submitRapidAction, which sends the partition ids of those
 * zones through SubscriptionManager with this view as the callback. onCompleted for key 1027
 * switches the panel to its result layout, while errors open a retry-free error dialog. The chosen
 * state is written to the selected location, so a view built later for that location skips the
 * countdown and shows the result at once. loadProblemSensors must run before showZoneInfo, and
 * init and refresh call them in that order.
 */
package com.caldeto.tc2.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.media3.ui.ScreenClickListener
import androidx.media3.ui.PageClickListener
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.MainFragment
import com.caldeto.tc2.core.view.RootFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.SwipeButton
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.home.data.model.response.ZoneInfo
import com.northstar.connect.R
import app.analytics.AppHelper
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.home.callbacks.DeviceCommandDispatcher
import app.api.error.ApiFailedException
import features.FeatureFlags
import app.helpshift.ExternalActivityLauncher
import logging.Logger2
import app.partition.PartitionSyncManager
import progress.ProgressDialogFragment
import app.location.LocationUtils
import app.request2.AlarmCancelVerifyBody
import app.request2.ErrorReportRequest
import compat.ColorResources
import session.SessionManager
import text.TextComparator
import app.common.ZoneStatusUtils

/**
 * The listener is cast to HomeFragment wherever it is used, so any non-null listener must be a
 * HomeFragment, or those casts throw. mAlarmTimeRemaining is in milliseconds and is only read in
 * init.
 */
class RapidVerifyCancelAlarmView(context: Context,
                                 private val fragmentManager: FragmentManager,
                                 private val activity: FragmentActivity, private val mAlarmType: Int,
                                 private var mZoneInfoList: ArrayList<ZoneInfo>,
                                 mAlarmTimeRemaining: Long,
                                 private var listener: ActionListener?) : FrameLayout(context), SubscriptionCallback,
        View.OnClickListener, SwipeButton.SwipeButtonListener {
    private val mContext: Context = context
    /**
     * Despite its name, this set holds the partition ids of the problem sensors. Being a set,
     * duplicates collapse, so three sensors in partitions 1, 1 and 2 give {1, 2}. It is the
     * payload of the verify or cancel request.
     */
    private val mZoneIds = HashSet<Int>()
    /**
     * This is null only until loadProblemSensors first runs, which init does before anything reads
     * it; getProblemSensorCount relies on that.
     */
    private var mProblemSensors: ArrayList<ZoneInfo>? = null
    private var mConfirmationDialog: ConfirmationDialogFragment? = null
    private var mProgressDialog: ProgressDialogFragment? = null
    private var mCountDownTimer: ActionCountdownTimer? = null
    /**
     * This is only initialized when init sees a positive time remaining; nothing outside init
     * touches it.
     */
    private lateinit var mProgressAnimator: ObjectAnimator
    private lateinit var mCountDownTimerTextView: TCTextView
    private var mActionInfoLayout: RelativeLayout? = null
    private var mIncludePostActionLayout: LinearLayout? = null
    private var mRapidViewParentLayout: RelativeLayout? = null
    private var mClearAlarmTextView: TCTextView? = null
    private var mViewSensorsTextView: TCTextView? = null
    private var mFollowingSensorTrippedTextView: TCTextView? = null
    private var mAlarmImageView: ImageView? = null
    private var mAlarmTextView: TCTextView? = null
    private var mPeopleSafetySubTextView: TCTextView? = null
    private lateinit var mUserActionResultTextView: TCTextView
    private lateinit var mVerifyAlarmButton: SwipeButton
    private lateinit var mCancelAlarmTextView: TCTextView
    private var mLearnMoreImageView: ImageView? = null
    private var mPressForFalseTextView: TCTextView? = null
    private var mRootView: RelativeLayout? = null
    private var mFirstZoneInfoTextView: TCTextView? = null
    private var mSecondZoneInfoTextView: TCTextView? = null
    private var mThirdZoneInfoTextView: TCTextView? = null
    private var mMoreSensorTextView: TCTextView? = null
    private var mNoEmergencyAlarmTextView: TCTextView? = null
    private var mCancelMessageCentralStationTextView: TCTextView? = null
    private var mCentralStationNoResponseTextView: TCTextView? = null
    /**
     * This is -1 until a state is restored from the location or set by submitRapidAction or the
     * setter. 1 and 2 follow the meanings given at submitRapidAction.
     */
    private var mRapidViewState: Int = -1

    /** The state shown, as the countdown timer sets it when the time runs out. */
    var rapidViewState: Int
        get() = mRapidViewState
        set(value) {
            mRapidViewState = value
        }

    /** The view's context, for the countdown timer's analytics tag. */
    val customContext: Context
        get() = mContext

    /**
     * Order matters here: the views are looked up first, then the problem sensors are loaded, then
     * zones are shown, and only then is the active or finished layout chosen.
     */
    init {
        View.inflate(context, R.layout.rapid_verify_cancel_alarm_layout, this)
        this.mCountDownTimerTextView = findViewById(R.id.verify_alarm_countdown_timer_text_view)
        this.mActionInfoLayout = findViewById(R.id.action_info_layout)
        this.mIncludePostActionLayout = findViewById(R.id.include_post_action_layout)
        this.mRapidViewParentLayout = findViewById(R.id.rapid_view_parent_layout)
        this.mClearAlarmTextView = findViewById(R.id.clear_alarm_text_view)
        this.mViewSensorsTextView = findViewById(R.id.view_sensors_text_view)
        this.mFollowingSensorTrippedTextView = findViewById(R.id.following_sensor_tripped_text)
        this.mAlarmImageView = findViewById(R.id.alarm_image_view)
        this.mAlarmTextView = findViewById(R.id.alarm_text_view)
        this.mPeopleSafetySubTextView = findViewById(R.id.people_safety_text_view)
        this.mPeopleSafetySubTextView = findViewById(R.id.people_safety_sub_text_view)
        mClearAlarmTextView?.setOnClickListener(this)
        mViewSensorsTextView?.setOnClickListener(this)
        this.mUserActionResultTextView = findViewById(R.id.alarm_action_text_view)
        this.mVerifyAlarmButton = findViewById(R.id.verify_alarm_button)
        this.mCancelAlarmTextView = findViewById(R.id.cancel_alarm_text_view)
        mVerifyAlarmButton.setListner(this)
        this.mLearnMoreImageView = findViewById(R.id.learn_more_helpshift_image_view)
        mLearnMoreImageView?.setOnClickListener(this)
        this.mPressForFalseTextView = findViewById(R.id.press_for_false_text)
        this.mRootView = findViewById(R.id.root_view)
        this.mFirstZoneInfoTextView = findViewById(R.id.first_zone_info_text_view)
        this.mSecondZoneInfoTextView = findViewById(R.id.second_zone_info_text_view)
        this.mThirdZoneInfoTextView = findViewById(R.id.third_zone_info_text_view)
        this.mMoreSensorTextView = findViewById(R.id.more_sensor_text_view)
        // The third zone line is followed by a "more sensors" text, which is wired to a click
        // listener tagged 8 with this view.
        mMoreSensorTextView?.setOnClickListener(PageClickListener(8, this))
        this.mNoEmergencyAlarmTextView = findViewById(R.id.no_emergency_alarm_text)
        this.mCancelMessageCentralStationTextView = findViewById(R.id.cancel_message_central_station_text)
        this.mCentralStationNoResponseTextView = findViewById(R.id.central_station_no_response_text)
        // This must precede showZoneInfo, which reads mProblemSensors and would otherwise see
        // null.
        loadProblemSensors()
        showZoneInfo()
        Logger2.log("q", "displayRequiredView")
        val location = SessionManager.getSelectedLocation()
        // A state of 1 or 2 already stored on the location means the user acted earlier, so the
        // result is shown without restarting the countdown or the animator.
        if (location != null && (location.getRapidViewState() == 1 || location.getRapidViewState() == 2)) {
            this.mRapidViewState = location.getRapidViewState()
            showUserActionResult()
        } else {
            setAlarmIconAndText(true)
            // With no time left (zero or negative), the countdown text, the animator and the timer
            // are all skipped.
            if (mAlarmTimeRemaining > 0) {
                // The text view's "progress" runs from 0 to the remaining milliseconds over that
                // same duration, linearly. For example, 30000 ms gives progress 0 to 30000 over 30
                // seconds, so the value equals the elapsed milliseconds.
                this.mProgressAnimator = ObjectAnimator.ofInt(mCountDownTimerTextView, "progress",
                        0, mAlarmTimeRemaining.toInt())
                mProgressAnimator.duration = mAlarmTimeRemaining
                mProgressAnimator.interpolator = LinearInterpolator()
                showCountdown(mAlarmTimeRemaining)
                this.mCountDownTimer = ActionCountdownTimer(mAlarmTimeRemaining, this)
                mProgressAnimator.start()
                mCountDownTimer?.start()
            }
            mPeopleSafetySubTextView?.visibility = View.VISIBLE
            val keyForInflator: String?
            if (this.mAlarmType == SENSOR_ALARM_TYPE) {
                mCancelAlarmTextView.setOnClickListener(ScreenClickListener(10, this))
                keyForInflator = context.getString(R.string.msg_for_everyones_safety)
            } else {
                mPressForFalseTextView?.visibility = View.GONE
                mCancelAlarmTextView.visibility = View.GONE
                keyForInflator = context.getString(R.string.msg_for_everyones_safety_you)
            }
            mPeopleSafetySubTextView?.setValidText(keyForInflator)
        }
    }

    /**
     * This maps alarm type 0, 1 or 2 to a sensor, fire or carbon monoxide icon and title. The
     * white icon is used while the alarm is active and after state 1, the red one after state 2.
     * Any other type returns early and leaves the image and title as inflated.
     */
    private fun setAlarmIconAndText(useWhiteIcon: Boolean) {
        val drawableId: Int
        val stringKey: Int
        val c = this.mContext
        val alarmType = this.mAlarmType
        if (alarmType == 0) {
            drawableId = if (useWhiteIcon) {
                R.drawable.ic_rapid_sensor_alarm_white
            } else {
                R.drawable.ic_rapid_sensor_alarm_red
            }
            stringKey = R.string.sensor_alarm
        } else if (alarmType == 1) {
            if (useWhiteIcon) {
                drawableId = R.drawable.ic_rapid_fire_alarm_white
            } else {
                drawableId = R.drawable.ic_rapid_fire_alarm_red
            }
            stringKey = R.string.fire_alarm
        } else if (alarmType == 2) {
            drawableId = if (useWhiteIcon) {
                R.drawable.ic_rapid_co_alarm_white
            } else {
                R.drawable.ic_rapid_co_alarm_red
            }
            stringKey = R.string.carbon_monoxide_alarm
        } else {
            return
        }
        this.mAlarmImageView?.setImageDrawable(ColorResources.DrawableLoader.getDrawable(c, drawableId))
        mAlarmTextView?.setValidText(c.getString(stringKey))
    }

    override fun onSubscribed(i: Int) {

    }

    /**
     * Any error for any request shows the error dialog, and returning true reports the error as
     * handled.
     */
    override fun onError2(apiKey: Int, e: Exception): Boolean {
        showSecurityErrorDialog()
        return true
    }

    /**
     * Only the key that onCompleted also checks (1027) leads to the dialog; failures for other
     * keys are ignored.
     */
    override fun onApiFailed(apiKey: Int, error: ApiFailedException) {
        if (apiKey == 1027) {
            showSecurityErrorDialog()
        }
    }

    /**
     * While the swipe button is being dragged, the main pager's swiping is locked so the two
     * gestures do not compete. This needs the listener's parent to be a RootFragment inside a
     * MainFragment; a null listener makes this do nothing.
     */
    override fun onSlideStateChanged(state: Boolean) {
        val homeFragment = listener as HomeFragment? ?: return
        val rootFragment = homeFragment.parentFragment as RootFragment
        val mainFragment = rootFragment.parentFragment as MainFragment
        val locked = state
        mainFragment.viewPager.setSwipeLocked(locked)
    }

    /**
     * A finished swipe always submits state 1, then hides the cancel text and the countdown so
     * neither can be used while the request runs.
     */
    override fun onSwipeComplete() {
        submitRapidAction(1)
        mCancelAlarmTextView.visibility = View.INVISIBLE
        mCountDownTimerTextView.visibility = View.INVISIBLE
    }

    /**
     * An empty list shows nothing. One or two sensors fill that many lines. Three or more fill all
     * three lines, and above three the rest are counted: five sensors show three lines plus "more
     * sensors" with 2. Lines made visible earlier are not hidden again by this method.
     */
    fun showZoneInfo() {
        if (mProblemSensors != null && mProblemSensors!!.isEmpty()) {
            return
        }
        val problemSensorsCount = if (mProblemSensors == null) 0 else mProblemSensors!!.size
        when (problemSensorsCount) {
            1 -> {
                showFirstZone()
            }
            2 -> {
                showFirstZone()
                showSecondZone()
            }
            else -> {
                showFirstZone()
                showSecondZone()
                showThirdZone()
                if (problemSensorsCount != 3) {
                    mMoreSensorTextView?.visibility = View.VISIBLE
                    val moreSensors = mContext.getString(R.string.more_sensors,
                            if (mProblemSensors == null) null else mProblemSensors!!.size - 3)
                    mMoreSensorTextView?.text = moreSensors
                }
            }
        }
    }

    /**
     * The first line names the partition through the selected location's partition map. Without a
     * location it falls back to the numeric id.
     */
    fun showFirstZone() {
        mFirstZoneInfoTextView?.visibility = View.VISIBLE
        val zoneInfo = mProblemSensors?.get(0)
        if (zoneInfo != null) {
            mFirstZoneInfoTextView?.text = mContext.getString(
                    R.string.text_hypen_text, zoneInfo.getZoneDescription(),
                    zoneInfo.partitionId.let { partitionId ->
                        val partitions = SessionManager.getSelectedLocation()
                        if (partitions == null) partitionId.toString()
                        else partitions.getPartitionNameMap()[partitionId]
                    }
            )
        }
    }

    /**
     * Unlike the first line, the second and third show the partition id as a number rather than a
     * mapped name.
     */
    fun showSecondZone() {
        mSecondZoneInfoTextView?.visibility = View.VISIBLE
        mSecondZoneInfoTextView?.text = mContext.getString(
                R.string.text_hypen_text,
                mProblemSensors?.get(1)?.getZoneDescription(),
                mProblemSensors?.get(1)?.partitionId.toString())
    }

    fun showThirdZone() {
        mThirdZoneInfoTextView?.visibility = View.VISIBLE
        mThirdZoneInfoTextView?.text = mContext.getString(
                R.string.text_hypen_text,
                mProblemSensors?.get(2)?.getZoneDescription(),
                mProblemSensors?.get(2)?.partitionId.toString())
    }

    /**
     * The list is reused rather than replaced, so references to it stay valid. A zone counts as a
     * problem sensor when its flags contain 256 but not 1. Both the list and the id set are
     * rebuilt from scratch, so a refresh never keeps stale entries.
     */
    fun loadProblemSensors() {
        if (this.mProblemSensors == null) {
            this.mProblemSensors = ArrayList()
        } else {
            mProblemSensors?.clear()
        }
        mZoneIds.clear()
        for (zone in mZoneInfoList) {
            if (zone.statusFlags.contains(256) && !zone.statusFlags.contains(1)) {
                mProblemSensors?.add(zone)
                zone.partitionId.let { mZoneIds.add(it) }
            }
        }
    }

    /**
     * This relies on loadProblemSensors having run, as init does; before that the !! would throw.
     */
    fun getProblemSensorCount(): Int {
        return mProblemSensors!!.size
    }

    /**
     * This returns the alarm type passed to the constructor, not the rapid view state.
     */
    fun getState(): Int {
        return mAlarmType
    }

    /**
     * This is reached from init for a restored state and from onCompleted after the server accepts
     * the action. It stops the countdown and progress dialog, swaps the action controls for the
     * post-action layout, and persists mRapidViewState on the location for the next view built.
     */
    fun showUserActionResult() {
        Logger2.log("q", "onUserActionSuccess")
        if (PartitionSyncManager.getInstance() != null) {
            val instance = PartitionSyncManager.getInstance()
            // The alarm is only marked as responded when a full status with a panel status is
            // present.
            if (instance.fullStatus != null && instance.fullStatus!!.panelStatus != null) {
                instance.fullStatus!!.markAlarmResponded()
            }
        }
        mCountDownTimer?.cancel()
        mProgressDialog?.dismiss()
        mVerifyAlarmButton.visibility = View.GONE
        mCancelAlarmTextView.visibility = View.GONE
        mIncludePostActionLayout?.visibility = View.VISIBLE
        mActionInfoLayout?.visibility = View.GONE
        val location = SessionManager.getSelectedLocation()
        location?.rapidViewState = this.mRapidViewState
        if (mRapidViewState == 1) {
            mPeopleSafetySubTextView?.visibility = View.VISIBLE
            mPeopleSafetySubTextView?.text = mContext.getString(R.string.msg_your_alarm_has_been)
        }
        // State 2 turns the panel white with gray, disabled texts and the red icon, and shows the
        // zones again. Every other state keeps the white icon and shows the "you reported"
        // message.
        if (mRapidViewState == 2) {
            setAlarmIconAndText(false)
            mLearnMoreImageView?.setImageDrawable(ColorResources.DrawableLoader.getDrawable(context, R.drawable.ic_question_black))
            mAlarmTextView?.setTextColor(ColorResources.ColorResolver.getColor(mContext, R.color.verify_cancel_bg_color))
            mUserActionResultTextView.setValidText(mContext.getString(R.string.msg_the_alarm_was))
            mRapidViewParentLayout?.background = ColorResources.DrawableLoader.getDrawable(mContext,
                    R.color.white)
            mRootView?.background = ColorResources.DrawableLoader.getDrawable(mContext,
                    R.color.white)
            mIncludePostActionLayout?.background = ColorResources.DrawableLoader.getDrawable(mContext,
                    R.color.white)
            mUserActionResultTextView.setTextColor(ColorResources.ColorResolver.getColor(mContext,
                    R.color.verify_cancel_text_color_gray))
            mClearAlarmTextView?.setTextColor(ColorResources.ColorResolver.getColor(mContext,
                    R.color.verify_cancel_text_color_gray))
            mClearAlarmTextView?.background = ColorResources.DrawableLoader.getDrawable(mContext, R.drawable
                    .verify_cancel_button_stroke_gray)
            mUserActionResultTextView.setValidText(mContext.getText(R.string.msg_press_to_silence))
            mUserActionResultTextView.setTextColor(ColorResources.ColorResolver.getColor(mContext,
                    R.color.verify_cancel_text_color_gray))
            mNoEmergencyAlarmTextView?.visibility = View.VISIBLE
            mNoEmergencyAlarmTextView?.isEnabled = false
            mCentralStationNoResponseTextView?.visibility = View.VISIBLE
            mCentralStationNoResponseTextView?.isEnabled = false
            mCancelMessageCentralStationTextView?.visibility = View.VISIBLE
            mCancelMessageCentralStationTextView?.isEnabled = false
            showZoneInfo()
            mFollowingSensorTrippedTextView?.isEnabled = false
            mFirstZoneInfoTextView?.isEnabled = false
            mSecondZoneInfoTextView?.isEnabled = false
            mThirdZoneInfoTextView?.isEnabled = false
            mMoreSensorTextView?.isEnabled = false
        } else {
            setAlarmIconAndText(true)
            mNoEmergencyAlarmTextView?.visibility = View.VISIBLE
            mNoEmergencyAlarmTextView?.setValidText(mContext.getString(R.string
                    .msg_you_reported_an))
            // For non-sensor alarms, the clear-alarm text is replaced by the view-sensors text,
            // and the result text is hidden.
            if (mAlarmType != SENSOR_ALARM_TYPE) {
                mClearAlarmTextView?.visibility = View.GONE
                mViewSensorsTextView?.visibility = View.VISIBLE
                mUserActionResultTextView.visibility = View.GONE
            }
        }
        // With partitions enabled, the clear-alarm text shows the view-partitions label. Its text
        // then no longer matches the clear-alarm string, which steers onClick into its partitions
        // branch.
        if (FeatureFlags.isEnabled("partitions")) {
            mClearAlarmTextView?.text = mContext.getString(R.string.view_partitions)
        }
    }

    // Resources this view names across line breaks: R.drawable.verify_cancel_button_stroke_gray,
    // R.string.msg_you_reported_an and R.string.hh_mm_formatter (two numbers, minutes and seconds).
    fun showCountdown(millis: Long) {
        // For example, 125000 ms gives 2 minutes and 5 seconds; the minutes are not capped at 59.
        val minutes = millis / 60 / 1000
        val seconds = millis / 1000 % 60
        mCountDownTimerTextView.setValidText(String.format(mContext.getString(R.string
                .hh_mm_formatter),
                *arrayOf<Any>(minutes, seconds)))
    }

    // 1 = verified, 2 = cancelled
    fun submitRapidAction(rapidViewState: Int) {
        // The state is stored before the request is sent, so onCompleted's call to
        // showUserActionResult renders and persists this value.
        this.mRapidViewState = rapidViewState
        val context = this.mContext
        if (rapidViewState == 2) {
            // A single progress dialog is reused across calls. It cannot be dismissed by the user;
            // showUserActionResult and showSecurityErrorDialog close it.
            if (this.mProgressDialog == null) {
                mProgressDialog = ProgressDialogFragment()
            }
            mProgressDialog?.setTitleAndMessage(null, getContext().getString(R.string.cancelling_alarm))
            mProgressDialog?.isCancelable = false
            mProgressDialog?.show(fragmentManager, "progressBar")
            AppHelper.tagAlarmVerifyAndCancel(context, "Cancelled")
        } else if (rapidViewState == 1) {
            AppHelper.tagAlarmVerifyAndCancel(context, "Verified")
        }
        // The set is copied into a list for the request body, so the id order follows the set's
        // iteration order. Any other state value still sends a request, just without an analytics
        // tag.
        val arr = java.util.ArrayList<Int>()
        val iterator: Iterator<*> = mZoneIds.iterator()
        while (iterator.hasNext()) {
            arr.add(iterator.next() as Int)
        }
        SubscriptionManager.INSTANCE.makeRequest(ErrorReportRequest(AlarmCancelVerifyBody(arr, this.mRapidViewState)), DeviceCommandDispatcher.getInstance(), this)
    }

    /**
     * The progress dialog is closed and any dialog still showing is dismissed first, so only one
     * error dialog is on screen. It is shown on the activity's fragment manager, not the one
     * passed to the constructor.
     */
    fun showSecurityErrorDialog() {
        mProgressDialog?.dismiss()
        val context = this.mContext
        val title = context.getString(R.string.request_failed)
        val msg = context.getString(R.string.unable_to_process_msg)
        val dialog = this.mConfirmationDialog?.getDialog()
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        this.mConfirmationDialog = ConfirmationDialogFragment()
        mConfirmationDialog!!.setContent(title, msg, null,
                context.getString(android.R.string.ok), RapidVerifyCancelAlarmSecurityErrorListener(this))
        mConfirmationDialog?.show(activity.supportFragmentManager, "securityErrorDialog")
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        val context = this.mContext
        if (viewId == R.id.learn_more_helpshift_image_view) {
            LocationUtils.isEmeaRegion()
            ExternalActivityLauncher.startExternalActivity(context, "387")
        } else if (viewId == R.id.view_sensors_text_view || viewId == R.id.clear_alarm_text_view) {
            // The clear-alarm check goes by the view's current text, not its id. Plain strings go
            // through TextComparator, other character sequences are compared character by
            // character ignoring case, and the identical object counts as equal. So "CLEAR ALARM"
            // matches "Clear alarm".
            if (view is TCTextView) {
                val sequence = view.text
                val mClearAlarm = context.getString(R.string.clear_alarm)
                // Case-insensitive comparison of the button text with the "clear alarm" label
                var result = true
                if (sequence is String) {
                    val str = sequence
                    result = TextComparator.areEqual(str, mClearAlarm, true)
                } else if (sequence !== mClearAlarm) {
                    if (sequence != null && sequence.length == mClearAlarm.length) {
                        var i = 0
                        while (i < sequence.length) {
                            result = ZoneStatusUtils.charEqualsIgnoreCase(sequence[i], mClearAlarm[i], true)
                            if (!result) {
                                break
                            }
                            i++
                        }
                        // The loop stops early on the first mismatch, leaving i below the length,
                        // so the result is true only when every character matched.
                        result = i >= sequence.length
                    } else {
                        result = false
                    }
                }

                // A matching label cancels the countdown and asks the home screen to remove this
                // view. Otherwise the view is removed with null, and then either message 22 is
                // scheduled on the main fragment (partitions enabled) or the sensor list is
                // opened.
                if (result) {
                    mCountDownTimer?.cancel()
                    (listener as HomeFragment?)?.removeRapidView(view)
                } else if (FeatureFlags.isEnabled("partitions")) {
                    (listener as HomeFragment?)?.removeRapidView(null)
                    val homeFragment = listener as HomeFragment?
                    if (homeFragment != null) {
                        // This cast assumes the home fragment's parent is a RootFragment; the
                        // MainFragment check below is only on the grandparent.
                        val localView = (homeFragment.parentFragment as RootFragment).parentFragment
                        if (localView is MainFragment) {
                            val mainFragment = localView as MainFragment?
                            mainFragment?.scheduleMessage(22)
                        }
                    }
                } else {
                    (listener as HomeFragment?)?.removeRapidView(null)
                    UIUtils.openSensorList(getContext(), false, "-1", 0)
                }
            }
        }
    }

    /**
     * Only responses for key 1027 switch to the result layout; other responses, and a null
     * response, are ignored.
     */
    override fun onCompleted(responseModel: BaseResponseModel?) {
        if (responseModel?.getApiKey() == 1027) {
            showUserActionResult()
        }
    }

    /** The "cancel alarm" text under the swipe button. */
    val cancelAlarmTextView: TCTextView
        get() = mCancelAlarmTextView

    /** The countdown of the verify window. */
    val countDownTimerTextView: TCTextView
        get() = mCountDownTimerTextView

    /** The swipe-to-verify button. */
    val confirmAlarmButton: SwipeButton
        get() = mVerifyAlarmButton

    /** The screen told about the view's actions (null once the view is taken off the screen). */
    var stateListener: ActionListener?
        get() = listener
        set(value) {
            listener = value
        }

    /** The zones of the alarm; set a new list and call refresh to show it. */
    var zones: ArrayList<ZoneInfo>
        get() = mZoneInfoList
        set(value) {
            mZoneInfoList = value
        }

    /** Reads the problem sensors of the zones again and shows them. */
    fun refresh() {
        // Loading before showing is required, since showZoneInfo reads the list that
        // loadProblemSensors rebuilds.
        loadProblemSensors()
        showZoneInfo()
    }

    interface ActionListener

    companion object {

        /**
         * Type 0 is the sensor alarm, the type that keeps the cancel text in init and the
         * clear-alarm text in showUserActionResult.
         */
        const val SENSOR_ALARM_TYPE = 0
    }
}

/** The alarm type shown (getState), as a property. */
val RapidVerifyCancelAlarmView.state: Int
    get() = getState()

/** The number of problem sensors shown (getProblemSensorCount), as a property. */
val RapidVerifyCancelAlarmView.problemSensorCount: Int
    get() = getProblemSensorCount()

/** Builds the view from a fragment's (nullable) context and activity; both must be set. */
fun RapidVerifyCancelAlarmView(
    context: Context?, fragmentManager: FragmentManager, activity: FragmentActivity?, alarmType: Int,
    zones: ArrayList<ZoneInfo>, alarmTimeRemaining: Long, listener: RapidVerifyCancelAlarmView.ActionListener?
): RapidVerifyCancelAlarmView =
    RapidVerifyCancelAlarmView(context!!, fragmentManager, activity!!, alarmType, zones, alarmTimeRemaining, listener)
