/*
 * Gathers static helpers that screens call to show confirmation dialogs through
 * ConfirmationDialogFragment, to build and start intents for the stream, keypad, sensor, web view,
 * system settings and store screens, to animate a layout's height, to style sensor text and to
 * schedule the inactivity alarm. @JvmStatic lets Java call them without the object instance. The
 * object holds no mutable state: helpers work on the context, activity or view they are given, and
 * a few read globals such as AppHelper.appModel, LogFileUploader and ServerEnvironment. Several
 * helpers only forward to another one (openAppStorePage, launchGoogleHome, launchSensors,
 * getDensity), so changes in behaviour belong in the target. showFirmwareStatusDialog either shows
 * the error dialog or calls startUnicornWatchLive, which builds its intent with
 * createUnicornWatchLiveIntent.
 */
package com.caldeto.tc2.core.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcel
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import app.analytics.AppHelper
import app.camera.device.CameraDevice
import app.unicorn.settings.SignoutEvent
import app.helpshift.ExternalActivityLauncher
import app.location.LocationUtils
import logging.Logger2
import session.SessionManager
import config.ServerEnvironment

import com.caldeto.tc2.core.broadcast.InactivityTimeoutReceiver
import com.caldeto.tc2.core.view.TransitionActivity
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.core.webview.view.WebViewActivity
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.geofence.view.GeoFencingActivity
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.caldeto.tc2.keypad.view.KeyPadActivity
import com.caldeto.tc2.sensors.view.SensorListActivity
import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamActivity
import com.caldeto.tc2.video.model.camera.Camera
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.unicorn.view.PelvoVikGen5WatchLiveStreamActivity
import com.caldeto.tc2.video.unicorn.view.UnicornWatchLiveStreamActivity
import com.caldeto.tc2.ellefen.watchlive.view.WatchLiveActivity
import com.northstar.connect.R

object UIUtils {

    /**
     * Returned from the dialog listeners' describeContents; 0 tells Android the listener holds no
     * file descriptors.
     */
    const val DEFAULT_VALUE = 0

    /**
     * Shows an informational dialog tagged "LiveStreamErrorDialog"; both confirm and cancel only
     * dismiss it, so it triggers nothing else.
     */
    @JvmStatic
    fun showLiveStreamErrorDialog(
        activity: FragmentActivity, titleText: String?, message: String?,
        buttonText: String?
    ) {
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.setContentWithTag("LiveStreamErrorDialog", titleText, message,
            null, buttonText, object: ConfirmationDialogFragment.OkCancelListener {
                // OkCancelListener also requires Parcelable's describeContents and writeToParcel;
                // this writeToParcel only logs, so the listener writes nothing into a parcel.
                override fun describeContents(): Int {
                    return DEFAULT_VALUE
                }

                override fun onCancelled(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }

                override fun onConfirmed(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }

                override fun writeToParcel(p0: Parcel, p1: Int) {
                    Logger2.debug("UIUtils", "writeToParcel")
                }
            }
        )
        // Cancelable, so back or a tap outside also closes it.
        confirmationDialogFragment.isCancelable = true
        confirmationDialogFragment.show(activity.supportFragmentManager, "LiveStreamErrorDialog")
    }

    /**
     * Confirm dismisses the dialog and opens this app's page in system settings via
     * openAppSettings; cancel only dismisses. context supplies the strings and starts the settings
     * screen, while activity only supplies the fragment manager.
     */
    @JvmStatic
    fun showGoToSettingsDialog(
        context: Context,
        activity: FragmentActivity,
        titleId: Int,
        messageId: Int
    ) {
        val confirmationDialogFragment = ConfirmationDialogFragment()
        confirmationDialogFragment.setContent(
            context.getString(titleId), context.getString(messageId),
            context.getString(R.string.no), context.getString(R.string.go_to_settings),
            object: ConfirmationDialogFragment.OkCancelListener {
                override fun describeContents(): Int {
                    return DEFAULT_VALUE
                }

                override fun onCancelled(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }

                override fun onConfirmed(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                    openAppSettings(context)
                }

                override fun writeToParcel(p0: Parcel, p1: Int) {
                    Logger2.info("UIUtils", "writeToParcel")
                }
            }
        )
        // Not cancelable: back and outside taps are ignored, so the user must pick one of the two
        // buttons.
        confirmationDialogFragment.isCancelable = false
        confirmationDialogFragment.show(activity.supportFragmentManager, "util_goto_settings_dialog")
    }

    /**
     * Shows dialog asking for the scan and connect permission.
     *
     * @param applicationContext Context to get the dialog texts
     * @param activity Activity to get Fragment Manager
     * @param onOkCancelListener   confirmation dialog listeners.
     */
    @JvmStatic
    fun showScanConnectInfoDialog(
        applicationContext: Context?, activity: FragmentActivity?,
        onOkCancelListener: ConfirmationDialogFragment.OkCancelListener?
    ) {
        // Both arguments are nullable; if either is null, nothing is shown and the listener is
        // never called.
        val context = applicationContext ?: return
        val fAct = activity ?: return
        Logger2.debug("UIUtils", "on showScanConnectInfoDialog")
        val scanConnectDialog = ConfirmationDialogFragment()
        // Set dialog fragment title and content dynamically.
        scanConnectDialog.setContent(
            context.getString(R.string.msg_scan_and_connect_permission),
            context.getString(R.string.msg_the_application_requires),
            context.getString(R.string.cancel_caps),
            context.getString(R.string.okay_caps),
            onOkCancelListener
        )
        // Not cancelable, so the dialog only ends through its buttons, which report to the
        // caller's listener.
        scanConnectDialog.isCancelable = false
        // Display confirmation dialog
        scanConnectDialog.show(fAct.supportFragmentManager, "scanConnectDialog")
    }

    @JvmStatic
    fun openGeoFencing(context: Context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an activity.
        val startGeoFencing = Intent(context, GeoFencingActivity::class.java)
        context.startActivity(startGeoFencing)
    }

    /**
     * Start Watch live video activity by the clicked PelvoVik doorbell devices.
     *
     * @param context      - <Activity> instance
     * @param signalStrength    - Doorbell signal strength value
     * @param accessedFrom - Caller class
     * @param doorBell     - Selected doorbell object
     */
    @JvmStatic
    fun startWatchLive(
        context: Context,
        signalStrength: Int,
        accessedFrom: String?,
        doorBell: DoorBell
    ) {
        // WatchLiveActivity finds these values only under these exact key strings, so any renamed
        // key must be matched where the intent is read.
        val watchlive = Intent(context, WatchLiveActivity::class.java)
        // -1 means no strength is known; the extra is then left out, so the receiver sees it as
        // absent rather than as -1.
        if (signalStrength != -1) {
            watchlive.putExtra("PelvoVik_signal_strength", signalStrength)
        }
        watchlive.putExtra("watch_live_accessed_from", accessedFrom)
        watchlive.putExtra("doorbell_camera_name", doorBell.deviceName)

        // doorBell.camera must be set; otherwise !! throws NullPointerException before anything is
        // started.
        val camera = doorBell.camera!!
        watchlive.putExtra("doorbell_partner_id", camera.device.partnerInfo.id)
        watchlive.putExtra("doorbell_selected_partition", doorBell.partitionId)
        watchlive.putExtra("doorbell_existing_user", doorBell.slot)
        watchlive.putExtra("doorbell_lock_id", doorBell.lastSeen)
        watchlive.putExtra("deviceid", doorBell.deviceType)
        watchlive.putExtra("doorbell_firmware_version", camera.firmwareState.version)
        watchlive.putExtra("doorbell_serial_id", camera.device.serialId)
        watchlive.action = "action_watch_live"
        context.startActivity(watchlive)
    }

    /**
     * Start unicorn Watch live video activity by the clicked PelvoVik camera devices.
     *
     * @param context      - <Activity> instance
     * @param cameraDevice - Selected camera device
     */
    @JvmStatic
    fun startUnicornWatchLive(
        context: Context?,
        cameraDevice: CameraDevice,
        isFromUnicornNotification: Boolean
    ) {
        // A null context is logged and ignored instead of throwing, so a call made after a
        // fragment has lost its context simply does nothing.
        if (null == context) {
            Logger2.debug("UIUtils", "startUnicornWatchLive context is null")
            return
        }
        // -1 goes in as the list position; createUnicornWatchLiveIntent stores it unchanged under
        // key_unicorn_list_position.
        val watchLiveIntent = createUnicornWatchLiveIntent(
            context, cameraDevice,
            -1, isFromUnicornNotification
        )
        context.startActivity(watchLiveIntent)
    }

    /**
     * To do logout action
     *
     * @param context activity reference
     */
    @JvmStatic
    fun appLogout(context: Context, isSetAppLoggedInState: Boolean, isSessionGoneInvalid: Boolean) {
        // SignoutEvent is emitted first. LogoutCleanupTask then runs on the main thread at least
        // 500 ms later, even when appLogout is called from a background thread. Both flags are
        // handed to the task unchanged.
        Logger2.debug("UIUtils", "appLogout")
        EventsBroadcaster.emitEvent(SignoutEvent())
        // delayed performing actions.
        Handler(Looper.getMainLooper()).postDelayed(
            LogoutCleanupTask(
                context, isSetAppLoggedInState,
                isSessionGoneInvalid
            ), 500
        )
    }

    /**
     * Show application permission dialog.
     *
     * @param activity                     - Activity to get Fragment Manager.
     * @param permissionName               - Permission title to be displayed on dialog
     * @param onOkCancelListener - confirmation dialog listeners.
     */
    @JvmStatic
    fun showAppAccessPermissionDialog(
        activity: FragmentActivity?,
        permissionName: String?,
        onOkCancelListener: ConfirmationDialogFragment.OkCancelListener?
    ) {
        // The title is msg_app_access_near_by formatted with the app name, and the message is
        // msg_you_must_allow formatted with permissionName. The dialog reuses the
        // "scanConnectDialog" tag of showScanConnectInfoDialog, so a tag lookup cannot tell the
        // two apart.
        if (null == activity) return
        Logger2.debug("UIUtils", "on showScanConnectInfoDialog")
        val scanConnectDialog = ConfirmationDialogFragment()
        // Set dialog fragment title and content dynamically.
        scanConnectDialog.setContent(
            String.format(
                activity.getString(R.string.msg_app_access_near_by),
                activity.getString(R.string.app_name)
            ),
            String.format(activity.getString(R.string.msg_you_must_allow), permissionName),
            activity.getString(R.string.cancel_caps),
            activity.getString(R.string.enable),
            onOkCancelListener
        )
        scanConnectDialog.isCancelable = false
        // Display confirmation dialog
        scanConnectDialog.show(activity.supportFragmentManager, "scanConnectDialog")
    }

    /**
     * Shows dialog asking to allow the app to post notifications.
     * @param activity - Activity to get Fragment Manager.
     * @param onOkCancelListener - confirmation dialog listeners.
     */
    @JvmStatic
    fun showPostNotificationDialog(
        activity: FragmentActivity?,
        onOkCancelListener: ConfirmationDialogFragment.OkCancelListener?
    ) {
        // The title is msg_allow_app_to_send formatted with the app name; both buttons report only
        // to the caller's listener.
        if (null == activity) return
        Logger2.debug("UIUtils", "on displayPostNotificationInfoDialog")
        val postNotificationDialog = ConfirmationDialogFragment()
        // Set dialog fragment title and content dynamically.
        postNotificationDialog.setContent(
            String.format(
                activity.getString(R.string.msg_allow_app_to_send),
                activity.getString(R.string.app_name)
            ),
            activity.getString(R.string.msg_allowing_access_will),
            activity.getString(R.string.cancel_caps),
            activity.getString(R.string.allow),
            onOkCancelListener
        )
        postNotificationDialog.isCancelable = false
        // Display confirmation dialog
        postNotificationDialog.show(activity.supportFragmentManager, "postNotificationDialog")
    }

    /**
     * Shows a toast.
     *
     * @param length    - Duration to show toast [Toast.LENGTH_SHORT] or [Toast.LENGTH_LONG].
     * @param context - App context
     * @param text    - Text to be displayed on toast
     */
    /** A toast of [text] (length as for showToast); nothing without a context. */
    @JvmStatic
    fun showAlert(length: Int, context: Context?, text: String?) {
        if (context != null) Toast.makeText(context, text, length).show()
    }

    /**
     * Unlike showAlert, there is no null guard, so context must be present. length goes straight
     * to Toast.makeText as LENGTH_SHORT or LENGTH_LONG.
     */
    @JvmStatic
    fun showToast(length: Int, context: Context, text: String?) {
        Toast.makeText(context, text, length).show()
    }

    /**
     * Opens [TransitionActivity] for an external activity, or shows a toast when the feature is not available.
     *
     * @param context
     */
    @JvmStatic
    fun launchTransitionActivity(context: Context) {
        LocationUtils.isEmeaRegion()
        val isEmea: Boolean = LocationUtils.isEmeaRegion()
        // Outside the EMEA region, the transition screen starts with the external-activity extra
        // "153" and should_calculate_duration set to true. Inside EMEA, only a
        // feature-not-available toast appears and nothing is started.
        if (!isEmea) {
            try {
                val transitionActiv = Intent(context, TransitionActivity::class.java)
                transitionActiv.putExtra(
                    "com.caldeto.tc2.START_EXTERNAL_ACTIVITY",
                    "153"
                )
                transitionActiv.putExtra("should_calculate_duration", true)
                context.startActivity(transitionActiv)
            } catch (e: ActivityNotFoundException) {
                // A missing activity is only logged under ExternalActivityLauncher.TAG; the user
                // gets no message in that case.
                Logger2.error(ExternalActivityLauncher.TAG, e.message)
            }
        } else {
            Toast.makeText(
                context, context.getString(R.string.msg_feature_not_available), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Animates the view's height from startHeight to endHeight over the
     * security_card_animation_duration resource, with accelerate-decelerate easing. context!!
     * throws at setup if context is null, and view!! throws on the first frame if view is null.
     * animListener.onAnimEnd runs on every frame with the current height, not only once at the
     * end.
     */
    @JvmStatic
    fun animateLayoutHeight(
        context: Context?, view: LinearLayout?, startHeight: Int, endHeight: Int,
        animListener : SecurityCardFragment.AnimationListener?
    ) {


        // Example: startHeight 0 and endHeight 240 grow the view from 0 to 240 px, slow at both
        // ends; swapping the two values collapses it instead.
        val heightValueAnimator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(
            context!!.resources.getInteger(R.integer.security_card_animation_duration).toLong()
        )
        heightValueAnimator.addUpdateListener { valueAnimator ->
            val `val` = valueAnimator.animatedValue as Int
            val layoutParams = view!!.layoutParams
            // Setting the height as per animation value.
            layoutParams.height = `val`
            // Assigning layoutParams back makes the view request a new layout; changing the height
            // field alone would not redraw it.
            view.layoutParams = layoutParams

            if (animListener!=null){
                animListener!!.onAnimEnd(`val`) }


        }
        val animatorSet = AnimatorSet()
        animatorSet.play(heightValueAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * As above, but [listener] is added to the animation itself, so it hears of its start and end
     * (the security card turns its arrow and hides its options when the animation ends).
     */
    @JvmStatic
    fun animateLayoutHeight(
        context: Context?, view: LinearLayout?, startHeight: Int, endHeight: Int,
        listener: android.animation.Animator.AnimatorListener?
    ) {
        // Same duration and easing as the other overload, but with no per-frame callback; only the
        // height is applied on each frame.
        val heightValueAnimator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(
            context!!.resources.getInteger(R.integer.security_card_animation_duration).toLong()
        )
        heightValueAnimator.addUpdateListener { valueAnimator ->
            val layoutParams = view!!.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            view.layoutParams = layoutParams
        }
        val animatorSet = AnimatorSet()
        animatorSet.play(heightValueAnimator)
        // A null listener is skipped; otherwise it is attached to the set, so it hears the set's
        // start and end rather than each frame.
        listener?.let { animatorSet.addListener(it) }
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    @JvmStatic
    fun getDisplayDensity(context: Context): Float {
        // Reads the default display's metrics through WindowManager; density is the dp-to-px
        // scale, so 2.0 means 10 dp is 20 px.
        val dm = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(dm)
        return dm.density
    }

    /** getDisplayDensity under the name the motion area view uses. */
    @JvmStatic
    fun getDensity(context: Context): Float = getDisplayDensity(context)

    /**
     * Get Garmetra watch live video page intent
     *
     * @param context      - <Activity> instance
     * @param garmeTraCamera - Garmetra camera object
     */
    @JvmStatic
    fun createGarmetraWatchLiveIntent(context: Context, garmeTraCamera: GarmeTraCamera): Intent {
        // Builds the Garmetra stream intent without starting it. garmeTraCamera.camera must be
        // non-null, or !! throws. When avStreamConfiguration is null, garmetra_url is stored as
        // null.
        val watchLiveIntent = Intent(context, GarmetraVideoLiveStreamActivity::class.java)
        watchLiveIntent.putExtra("garmetra_camera_name", garmeTraCamera.deviceName)
        val camera: Camera = garmeTraCamera.camera!!
        watchLiveIntent.putExtra("garmetra_camera_model", camera.model)
        watchLiveIntent.putExtra("garmetra_access_token", garmeTraCamera.accessToken)
        val device = camera.device
        watchLiveIntent.putExtra("garmetra_dev_id",  device.serialId)
        val avStreamConfiguration = camera.avStreamConfiguration
        watchLiveIntent.putExtra("garmetra_url",  avStreamConfiguration?.streamUrl)
        return watchLiveIntent
    }

    /* Everything from 0-44 is portrait
            Everything from 45 to 134 is right landscape
            everything from 135-224 is portrait upside down
            everything from 225-314 is left landscape
            everything from 315 to 359 is portrait*/
    @JvmStatic
    fun getOrientation(angle: Int): Orientation? {
        // Angles outside 0..359, such as 360 or -10, pass every branch and return null, so callers
        // must handle null. Example: 100 falls in 45..134 and gives RIGHT_LANDSCAPE.
        if (angle >= 0 && angle < 45) {
            return Orientation.PORTRAIT
        } else if (angle >= 45 && angle < 135) {
            return Orientation.RIGHT_LANDSCAPE
        } else if (angle >= 135 && angle < 225) {
            return Orientation.PORTRAIT_UPSIDE_DOWN
        } else if (angle >= 225 && angle < 315) {
            return Orientation.LEFT_LANDSCAPE
        } else if (angle >= 315 && angle < 360) {
            return Orientation.PORTRAIT
        }
        return null
    }

    /**
     * Builds the intent without starting it; position and isFromUnicornNotification are stored
     * exactly as given.
     */
    @JvmStatic
    fun createUnicornWatchLiveIntent(
        context: Context, cameraDevice: CameraDevice,
        position: Int, isFromUnicornNotification: Boolean
    ): Intent {
        // An online device opens the PelvoVikGen5 stream screen; any other device opens the Unicorn
        // stream screen.
        val activityClass: Class<*> = if (cameraDevice.isOnline()) {
            PelvoVikGen5WatchLiveStreamActivity::class.java
        } else UnicornWatchLiveStreamActivity::class.java
        val watchLiveIntent = Intent(context, activityClass)
        // Values are copied from cameraDevice when the intent is built and are not refreshed
        // later; each goes under the key string the stream screen looks up, so keys must stay in
        // step with that screen.
        watchLiveIntent.putExtra("key_unicorn_camera_name", cameraDevice.getName())
        watchLiveIntent.putExtra("key_unicorn_camera_device_id", cameraDevice.getDeviceTcid())
        watchLiveIntent.putExtra("key_unicorn_camera_partition_id", cameraDevice.getQuality())
        watchLiveIntent.putExtra("key_unicorn_camera_lock_id", cameraDevice.getLastSeen())
        watchLiveIntent.putExtra("key_unicorn_camera_mac_id", cameraDevice.getFirmwareVersion())
        watchLiveIntent.putExtra("key_unicorn_camera_fov", cameraDevice.getRecordingSchedule())
        watchLiveIntent.putExtra(
            "key_unicorn_camera_geometry_details",
            cameraDevice.getGeometry()
        )
        watchLiveIntent.putExtra(
            "key_unicorn_camera_crop_details",
            cameraDevice.getCropDetails()
        )
        watchLiveIntent.putExtra("key_unicorn_list_position", position)
        watchLiveIntent.putExtra("key_is_from_unicorn_notification", isFromUnicornNotification)
        watchLiveIntent.putExtra("key_unicorn_firmware_upgrade", cameraDevice.isFirmwareUpgrading())
        watchLiveIntent.putExtra("key_unicorn_volume_details", cameraDevice.getVolumes())
        watchLiveIntent.putExtra("key_unicorn_camera_device_variant", cameraDevice.getDescription())
        watchLiveIntent.putExtra(
            "key_unicorn_camera_vop_id",
            cameraDevice.getSerialNumber()
        )
        // A null getLocation() is stored as an empty string, so this extra is never null.
        watchLiveIntent.putExtra(
            "key_unicorn_streaming_protocol",
            cameraDevice.getLocation() ?: ""
        )
        return watchLiveIntent
    }

    /**
     * Invoking the Android system app settings page to manually turn ON/OFF permissions from our App.
     *
     * @param context
     */
    @JvmStatic
    fun openAppSettings(context: Context) {
        // Opens the system App info page for this package through a "package:" URI. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list once
        // the user leaves it. No ActivityNotFoundException is caught here.
        val mIntent = Intent()
        mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        mIntent.addCategory("android.intent.category.DEFAULT")
        mIntent.data = Uri.parse("package:" + context.packageName)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(mIntent)
    }

    @JvmStatic
    fun hideKeyboard(context : Context?, view: View) {
        // A null context does nothing. HIDE_NOT_ALWAYS leaves the keyboard up when the user opened
        // it explicitly, and hiding is tried only while the input method is active.
        context?.apply {
            val imm: InputMethodManager = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    @JvmStatic
    fun hideKeyboardFromActivity(activity: FragmentActivity?) {

        activity?.apply {
            // A focused view is needed for its window token; with no focus, nothing is hidden even
            // if the keyboard is showing.
            if (currentFocus != null) {
                val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    @JvmStatic
    fun initLogger(context: Context?) {
        // Skipped when AppHelper.appModel is 2002 or context is null. Otherwise starts a new
        // HandlerThread, stores it on the LogFileUploader singleton and posts sendLogsTask to it,
        // so the upload runs off the caller's thread. Each call starts another thread.
        if (AppHelper.appModel == 2002) {
            return
        }
        if (context == null) {
            return
        }
        val logFileUploader =
            LogFileUploader.instance
        val handlerThread = HandlerThread("MyLoggerrThread")
        logFileUploader.handlerThread = handlerThread
        handlerThread.start()
        // getLooper returns null on a thread that was never started, so start() must come before
        // this line.
        val looper = handlerThread.looper
        val handler = Handler(looper)
        handler.post(logFileUploader.sendLogsTask)
    }

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        // Returns true only when a running process with IMPORTANCE_FOREGROUND is named exactly
        // like the package, ignoring case; a process with a suffix such as ":remote" never
        // matches. A null ActivityManager or a null process list gives false.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo>? =
            activityManager?.runningAppProcesses
        if (runningProcesses != null) {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && context.packageName.equals(
                        processInfo.processName,
                        ignoreCase = true
                    )) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Open WebView URL logged in to the app.
     * @param context - App Context
     * @param webViewTitle - Title of the web view page.
     */
    @JvmStatic
    fun openWebView(
        context: Context,
        webViewTitle: String?,
        launcher: androidx.activity.result.ActivityResultLauncher<Intent>
    ) {
        // The result comes back through launcher. requestCode 998 travels only as an extra for
        // WebViewActivity, and should_finish_activity_on_cancel_callback is always true from here.
        val webViewIntent = Intent(context, WebViewActivity::class.java)
        // The URL always comes from ServerEnvironment.webViewUrl; callers choose only the title.
        webViewIntent.putExtra("URL", ServerEnvironment.webViewUrl)
        webViewIntent.putExtra("webview_title", webViewTitle)
        webViewIntent.putExtra(
            "should_finish_activity_on_cancel_callback",
            true
        )
        webViewIntent.putExtra("requestCode", 998)
        launcher.launch(webViewIntent)
    }

    /**
     * Get into play store listing page of the application using a valid app id.
     *
     * @param context - <Activity> instance
     * @param appId   - App id that is published in google play store console.
     */
    @JvmStatic
    fun openPlayStoreListing(context: Context, appId: String?) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appId)
            )
        )
    }

    /**
     * Open key pad from this screen.
     *
     *
     * @param context
     */
    @JvmStatic
    fun openKeyPad(context: Context) {
        // NEW_TASK lets a non-activity context start the keypad. SINGLE_TOP reuses a keypad
        // already on top, delivering the intent to onNewIntent instead of stacking a copy. Both
        // extras are always true from here.
        val keyPadIntent = Intent(context, KeyPadActivity::class.java)
        keyPadIntent.putExtra("SECURITY_KEYPAD", true)
        keyPadIntent.putExtra("isFromNavBar", true)
        keyPadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        try {
            context.startActivity(keyPadIntent)
        } catch (e: ActivityNotFoundException) {
            Logger2.error("UIUtils", "Activity not found")
        }
    }

    /**
     * Show alert dialog when live stream is not available for respective services.
     * 1. Firmware updating
     * 2. Offline
     * 3. Privacy on
     *
     * @param cameraDevice Camera object.
     * @param activity  The respective activity.
     */
    @JvmStatic
    fun showFirmwareStatusDialog(
        cameraDevice: CameraDevice, activity: FragmentActivity
    ) {
        val message: String
        val titleText: String
        val buttonText: String
        // Only the first matching branch runs, so the order sets priority: isFirmwareUpgrading, then not
        // connected, then isStreaming, and only then is the stream opened.
        if (cameraDevice.isFirmwareUpgrading()) {
            titleText = activity.getString(R.string.firmware_updating)
            message = if (cameraDevice.isLive()) {
                activity.getString(R.string.msg_vx3_firmware_updating)
            } else {
                activity.getString(R.string.msg_vx1_firmware_updating)
            }
            buttonText = activity.getString(R.string.ok)
            showLiveStreamErrorDialog(activity, titleText, message, buttonText)
        } else if (!cameraDevice.isConnected()) {
            titleText = activity.getString(R.string.camera_disconnected)
            message = activity.getString(R.string.msg_your_camera_has)
            buttonText = activity.getString(R.string.ok)
            showLiveStreamErrorDialog(activity, titleText, message, buttonText)
        } else if (cameraDevice.isStreaming()) {
            titleText = activity.getString(R.string.privacy_on)
            message = activity.getString(R.string.msg_your_camera_is)
            buttonText = activity.getString(R.string.ok)
            showLiveStreamErrorDialog(activity, titleText, message, buttonText)
        } else if (cameraDevice.isConnected()) {
            Logger2.debug("LiveStreamErrorDialog", "opened the stream")
            startUnicornWatchLive(activity, cameraDevice, false)
        }
    }

    /** openPlayStore under the name the partner enrollment screen uses. */
    @JvmStatic
    fun openAppStorePage(context: Context, appId: String?) = openPlayStore(context, appId)

    @JvmStatic
    fun openPlayStore(context: Context, appId: String?) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appId)
                )
            )
        } catch (activityNotFoundException: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appId)
                )
            )
        }
    }

    /**
     * Open Chromecast app.
     *
     * @param context - App Context.
     */
    @JvmStatic
    fun openChromecastApp(context: Context?) {
        // getLaunchIntentForPackage returns null when the package has no launchable activity for
        // this app to see, which sends the user to its store listing instead. A null context does
        // nothing.
        context?.apply {
            val intent = packageManager.getLaunchIntentForPackage("com.google.android.apps.chromecast.app")
            intent?.apply {
                context.startActivity(intent)
            }?: run {
                // Chromecast app is not installed. So, open playstore links.
                openPlayStore(context, "com.google.android.apps.chromecast.app")
            }
        }

    }

    /**
     * Open sensor list screen.
     *
     * @param fromSensorBypassNavBar - Whether the sensor bypass info is to be displayed.
     */
    @JvmStatic
    fun openSensorList(context: Context?, fromSensorBypassNavBar: Boolean, displayPartitionId: String?, launchedFrom:Int){
        // context must be non-null, or !! throws at startActivity. launchedFrom and
        // displayPartitionId are stored unchanged under the filter_sensor_list and
        // filter_partition_id keys.
        val startSensorListActivityIntent = Intent(context, SensorListActivity::class.java)
        startSensorListActivityIntent.putExtra("com.caldeto.tc2.INTENT_DISPLAY_SENSOR_BYPASS_INFO", fromSensorBypassNavBar)
        startSensorListActivityIntent.putExtra("filter_sensor_list", launchedFrom)
        startSensorListActivityIntent.putExtra("filter_partition_id", displayPartitionId)
        context!!.startActivity(startSensorListActivityIntent)
    }

    /** openChromecastApp under the name the settings screen uses (the Google Home entry). */
    @JvmStatic
    fun launchGoogleHome(context: Context?) {
        openChromecastApp(context)
    }

    /** openSensorList under the name the sensor alarm card uses. */
    @JvmStatic
    fun launchSensors(context: Context?, fromSensorBypassNavBar: Boolean, displayPartitionId: String?, launchedFrom: Int) {
        openSensorList(context, fromSensorBypassNavBar, displayPartitionId, launchedFrom)
    }

    /** Opens the keypad screen. */
    @JvmStatic
    fun launchKeypad(context: Context?) {
        // Unlike openKeyPad, this adds no extras or flags and catches no
        // ActivityNotFoundException; a null context does nothing.
        context?.startActivity(Intent(context, com.caldeto.tc2.keypad.view.KeyPadActivity::class.java))
    }

    /**
     * Start Inactivity time out receiver.
     *
     * @param context
     * @param triggerAlarmAfterMilliSeconds
     */
    @JvmStatic
    fun restartInactivityTimer(context: Context, triggerAlarmAfterMilliSeconds: Long) {
        Logger2.debug(
            "UIUtils",
            "restartInactivityTimer triggerAlarmAfterMilliSeconds: $triggerAlarmAfterMilliSeconds"
        )
        // Skipped entirely when AppHelper.appModel is 2002. Request code 0 and the same receiver
        // intent return the same PendingIntent on every call, and AlarmManager.set replaces any
        // alarm already scheduled with it. So calling again restarts the countdown instead of
        // adding a second alarm. FLAG_IMMUTABLE satisfies the mutability flag that newer Android
        // versions require.
        if (AppHelper.appModel != 2002) {
            val intent = Intent(context, InactivityTimeoutReceiver::class.java)
            val senderService = PendingIntent.getBroadcast(
                context, 0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmMgr: AlarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The index operator calls AlarmManager.set(type, triggerAt, operation). RTC_WAKEUP
            // counts wall-clock time and wakes the device, so 300000 ms fires
            // InactivityTimeoutReceiver about five minutes from now.
            alarmMgr[AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + triggerAlarmAfterMilliSeconds] =
                senderService
        }
    }

    @JvmStatic
    fun highlightBypassedText(context: Context, sensorName: String): SpannableStringBuilder {
        val bypassedLabel = context.getString(R.string.bypassed)
        // Splits a name that contains the bypassed label onto two lines: the text before the label
        // in bold, then the label at 0.65 size. Anything after the label's first occurrence is
        // dropped. Example with label "Bypassed": "Front Door Bypassed" becomes "Front Door
        // \nBypassed"; the bold span covers 0..12 (the name plus the newline) and the size span
        // covers 12..20.
        if (sensorName.contains(bypassedLabel)) {
            val name = sensorName.substring(0, sensorName.indexOf(bypassedLabel))
            val nameTemp = "$name\n$bypassedLabel"
            val spannableStringBuilder = SpannableStringBuilder(nameTemp)
            val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            val sizeSpan: RelativeSizeSpan = RelativeSizeSpan(0.65f)
            var start = 0
            var end = nameTemp.indexOf(bypassedLabel) + start
            if (end > 0) {
                spannableStringBuilder.setSpan(
                    boldSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            Logger2.debug("UIUtils", "start :: $start end :: $end")
            start = nameTemp.indexOf(bypassedLabel)
            end = bypassedLabel.length + start
            Logger2.debug("UIUtils", "start2 :: $start end2 :: $end")
            if (start > 0 && end > 0) {
                spannableStringBuilder.setSpan(
                    sizeSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            return spannableStringBuilder
        }
        // Names without the label come back unstyled.
        return SpannableStringBuilder(sensorName)
    }

    @JvmStatic
    fun getBypassedLabel(sensorItemIndex: Int, context: Context): String {
        // Looks up the status label for sensorItemIndex and keeps only the text before the first
        // occurrence of the bypassed string. For example, "Closed Bypassed" with "Bypassed" gives
        // "Closed ", trailing space included; a label without it comes back whole.
        val bypassLabel = context.resources.getString(SessionManager.getSensorStatusLabelRes(sensorItemIndex))
        val bypassed = context.resources.getString(R.string.bypassed)
        return if (bypassLabel.contains(bypassed)) {
            bypassLabel.substring(0, bypassLabel.indexOf(bypassed))
        } else bypassLabel
    }


    /** The time of day of an event's local date, as the event list's rows show it (ViewFinder.formatRecDate). */
    @JvmStatic
    fun getEventTime(recDateLocal: String?): String? = eventtypes.ViewFinder.formatRecDate(recDateLocal)

    /** Shows a location's photo from its URL, or the default location picture when it has none. */
    @JvmStatic
    fun loadImage(imageView: android.widget.ImageView, imageUrl: String?) {
        // The default picture is set first, so it stays when imageUrl is null or empty or the
        // download fails (onImageFailed does nothing); a loaded bitmap replaces it.
        imageView.setImageResource(R.drawable.default_geo_loc)
        if (imageUrl.isNullOrEmpty()) return
        ImageDownloadCoroutine(object : ImageDownloadCoroutine.ImageLoaderCallback {
            override fun onImageLoaded(bitmap: android.graphics.Bitmap, callbackId: Int) = imageView.setImageBitmap(bitmap)
            override fun onImageFailed(callbackId: Int) {}
        }).fetchImageInBackground(imageUrl)
    }

    /**
     * Result type of getOrientation, where null stands for an angle outside 0..359.
     */
    enum class Orientation {
        PORTRAIT, LEFT_LANDSCAPE, PORTRAIT_UPSIDE_DOWN, RIGHT_LANDSCAPE
    }

    @JvmStatic
    fun applyRelativeSize(text : String?, start : Int, end : Int, textview : TCTextView){
        // Shrinks the characters from start up to, but not including, end to 0.75 size; both
        // indices must lie within text, or setSpan throws IndexOutOfBoundsException.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(RelativeSizeSpan(0.75f), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textview.text = spannableStringBuilder
    }
}
