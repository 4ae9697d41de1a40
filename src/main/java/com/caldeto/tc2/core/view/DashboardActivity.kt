/*
 * Runs the main screen after sign-in: a toolbar titled with the selected location, a navigation
 * drawer, a tab layout, a panel sync snack bar, and a content frame that holds either MainFragment
 * or NoDeviceFragment. onCreate binds the views, loads the locations from SessionManager, selects
 * the first location on a fresh start and picks the main or no-device screen. onResume re-checks
 * the session, reloads locations after a pause and enqueues dialogs in DialogQueueManager under
 * tags that showWarning opens and showMessage closes. buildTabNameMapping writes each feature
 * tab's position into AppHelper and into the shared tabNameMapping, which selectNavigationItem and
 * showPanelSnackBar compare against. onNewIntent routes notification, voice and watch-live
 * requests to MainFragment.scheduleMessage, sendVoiceCommand or the camera managers.
 */
package com.caldeto.tc2.core.view

import shared.core.app.base.view.navigation.NavigationHost
import session.SessionManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.caldeto.tc2.about.AboutActivity
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.core.broadcast.PushNotificationReceiver
import com.caldeto.tc2.core.data.model.DialogDetail
import com.caldeto.tc2.core.data.model.Location
import com.caldeto.tc2.core.location.view.ManageLocationsActivity
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.ImageUtils
import com.caldeto.tc2.core.utils.PreferenceHelper
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.CustomSnackBar
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.events.adapter.TmsTokenCache
import com.caldeto.tc2.home.data.model.response.GetFTUEResponse
import com.caldeto.tc2.home.securitycard.view.SecurityCardFragment
import com.caldeto.tc2.home.view.NoDeviceFragment
import com.caldeto.tc2.keypad.view.KeyPadActivity
import com.caldeto.tc2.sensors.view.SensorListActivity
import com.caldeto.tc2.settings.view.SettingsActivity
import com.caldeto.tc2.login.view.LoginActivity
import com.caldeto.tc2.login.view.NewUserWalkThroughActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.northstar.connect.R
import app.alarm.AlarmTextHelper
import app.analytics.AppHelper
import automation.AutomationDataManager
import app.session.CommonCache
import callbacks.OnServiceLevelInfoReceived
import camera.model.CameraFactory
import app.camera2.CameraReadyHandler
import app.camera2.CamerasManager
import app.view3.IndexListener
import app.view3.TextListener
import app.view3.ToggleListener
import app.events.EventDataManager
import features.FeatureFlags
import app.home.callbacks.HomeCardDataManager
import app.locationselection.LocationSelectionFragment
import app.locationstatus.LocationStatusManager
import app.location.LocationUtils
import logging.Logger2
import app.api2.SubscriptionManager
import app.partition.PartitionSyncManager
import com.caldeto.tc2.partition.home.view.PartitionGlobalStatusFragment
import rating.AppRatingManager
import app.rating.AppRatingDialogFragment
import requests.LocationImageRequest
import app.scene.command.ScenesManager
import security.ArmingStates
import services.ServiceFactory
import app.listener.ItemListener
import app.event.ModeKey
import app.tabs.TabPagerAdapter
import app.speech.VoiceCommandRouter
import java.util.Collections
import java.util.HashMap

class DashboardActivity :
    BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    IndexListener,
    AppRatingDialogFragment.RatingListener,
    ToggleListener,
    TextListener,
    ItemListener,
    NavigationHost,
    LocationSelectionFragment.LocationCallback {
    /**
     * The views below are bound in onCreate; the lateinit ones throw
     * UninitializedPropertyAccessException if read before that. The nullable ones (tabLayout,
     * locationName, locationSelectionFrame, navigationView, appBarLayout) are read with !! in many
     * methods, so those methods also expect onCreate to have found them.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var frameLayoutContent: FrameLayout
    lateinit var toolbar: Toolbar
    lateinit var toolbarLayout: LinearLayout
    var tabLayout: TabLayout? = null
    lateinit var snackBar: CustomSnackBar
    var locationName: TCTextView? = null
    lateinit var spaHelpIcon: View
    lateinit var spaBanner: View
    lateinit var punchThroughBar: View
    var locationSelectionFrame: FrameLayout? = null
    var navigationView: NavigationView? = null
    lateinit var drawerHeaderView: View
    lateinit var drawerLocationName: TCTextView
    lateinit var locationLayout: LinearLayout
    lateinit var drawerLocationPicture: ImageView
    lateinit var drawerDropdownArrow: ImageView
    lateinit var drawerBottomLogoLayout: View
    var appBarLayout: AppBarLayout? = null

    /**
     * Filled by SessionManager.loadLocations in onCreate and again in onResume after a pause. A
     * null list makes onCreate return before the toolbar, drawer toggle and fragments are set up.
     */
    var locations: ArrayList<Location>? = null
    /**
     * Null until showMainFragment assigns either a new MainFragment or the one already registered
     * under the "MainFragment" tag. A new instance is assigned before its transaction runs, so it
     * can be set but not yet added; onNewIntent checks isAdded before routing to it.
     */
    @JvmField
    var mainFragment: MainFragment? = null
    /**
     * Found by tag or created in showLocationSelection. hideLocationSelection removes it with !!,
     * so it has to run after showLocationSelection has set this field.
     */
    var locationFragment: LocationSelectionFragment? = null

    /**
     * Both dialogs are built in showWarning. The reset dialog is only built while this field is
     * null; onPause and the reset listener's confirm set it back to null so the dialog can be
     * queued and shown again. The master user dialog is built fresh on every request.
     */
    var resetPasswordDialog: ConfirmationDialogFragment? = null
    var masterUserCodeDialog: ConfirmationDialogFragment? = null

    /**
     * Set true in onPause and cleared once onResume has reloaded the locations. onActivityResult
     * for request 1 clears it first, so the onResume that follows that result skips the reload.
     */
    var needsLocationReload = false
    /**
     * Created once by showWarning and kept after being dismissed in onPause. While it is non-null,
     * onResume skips the whole app rating check.
     */
    var newVersionDialog: NewAppVersionDialogFragment? = null
    /**
     * initialOrientation is saved as "currentOrientation" and comes back as savedOrientation after
     * recreation; the two differ after a rotation. Example: started in portrait, rotated to
     * landscape, so savedOrientation holds portrait while orientation reads landscape and onCreate
     * takes the refreshLocation path.
     */
    var initialOrientation = 0
    var savedOrientation = 0
    /**
     * -1 is set by setDefaultNavigation and resetSession, and 1 by lockDrawer. When the restored
     * value is 3 after a rotation, onCreate shows the no-device screen instead of refreshing the
     * location.
     */
    var savedFullScreen = -1
    /**
     * The bundle given to onCreate. Null means a fresh start, in which case onCreate selects the
     * first location and fetches service level info.
     */
    var savedInstanceState: Bundle? = null
    /**
     * Recorded in onPause from the Play Store fragment's visibility and saved with the instance
     * state; onResume reopens that dialog through onHighRating when it is true.
     */
    var playStoreDialogShown = false
    /**
     * Restored from "selectLocationKey", which records whether the location list was visible.
     * onResume reopens the list once and clears the flag.
     */
    var selectLocationPending = false
    var pushReminderShown = false
    /**
     * When true, onPause writes every notificationCounts entry to preferences, keyed by the
     * location id as text, and then clears the flag.
     */
    var pendingLocationSave = false
    /**
     * 0 means the bar's height has not been captured yet. setAppBarVisible records it on its first
     * call and uses it to restore the bar after hiding it.
     */
    var appBarHeight = 0
    /**
     * Also used as the log tag by the dialog listeners that hold this activity.
     */
    val tag = "DashboardActivity"
    /**
     * Counts keyed by location id. The same array is passed to LocationUtils.loadLocationIds and
     * SessionManager.loadLocations in onCreate and onResume, and is written to preferences by
     * onPause.
     */
    val notificationCounts = LongSparseArray<Int>()
    @JvmField
    var securityCardFragment: SecurityCardFragment? = null

    /**
     * onCreate replaces this with the launching intent's "ftueResponseList" extra, which can be
     * null.
     */
    var ftueResponses: ArrayList<GetFTUEResponse>? = ArrayList()

    /**
     * Shared by showLocationSelection and setDefaultNavigation. While the location list is visible
     * the icon is a back arrow that closes the list without showing the tabs; otherwise the icon
     * toggles the drawer.
     */
    val navigationClickListener = View.OnClickListener {
        if (locationSelectionFrame?.visibility == View.VISIBLE) {
            hideLocationSelection(false)
        } else {
            if (drawerLayout.isOpen) {
                drawerLayout.close()
            } else {
                drawerLayout.open()
            }
        }
    }

    /**
     * Closes the dialog that belongs to the tag. An unknown tag, or a dialog field that is still
     * null, leads only to a log entry or nothing.
     */
    override fun showMessage(dialogTag: String) {
        when (dialogTag) {
            "new_app_version_dialog" -> newVersionDialog?.dismissDialog()
            "app_rating_fragment" -> AppRatingManager.dismissRatingDialog()
            "reset_password_dialog" -> resetPasswordDialog?.dismiss()
            "master_user_code_change_dialog" -> masterUserCodeDialog?.dismiss()
            else -> Logger2.i(tag, "No Action Taken")
        }
    }

    /**
     * Builds and shows the dialog for a queued tag on supportFragmentManager, with every dialog
     * made non-cancelable so the user has to press its button.
     */
    override fun showWarning(dialogTag: String) {
        when (dialogTag) {
            "new_app_version_dialog" -> {
                // Created once and kept in the field, so later warnings reuse the same instance
                // and its style.
                if (newVersionDialog == null) {
                    newVersionDialog = NewAppVersionDialogFragment()
                    newVersionDialog!!.setStyle(0, R.style.TCDialogWithTitle)
                }
                val dialog = newVersionDialog!!
                val fragmentManager = supportFragmentManager
                // newVersionDialog is non-null here, so the dialog's dialogFragment is set to the
                // dialog itself, and the dialog is made non-cancelable.
                val current = newVersionDialog
                if (current != null) {
                    dialog.dialogFragment = current
                    current.isCancelable = false
                }
                // The isAdded check means a repeated warning does not add the same fragment a
                // second time under "new_version_app_fragment".
                if (!dialog.dialogFragment!!.isAdded) {
                    dialog.dialogFragment!!.show(fragmentManager, "new_version_app_fragment")
                }
            }
            "app_rating_fragment" -> AppRatingManager.showRatingDialog(supportFragmentManager, this, false)
            "reset_password_dialog" -> if (resetPasswordDialog == null) {
                resetPasswordDialog = ConfirmationDialogFragment()
                resetPasswordDialog!!.setContent(
                    getString(R.string.update_your_password),
                    getString(R.string.msg_for_your_continued),
                    null,
                    getString(R.string.ok),
                    ResetPasswordDialogListener(this)
                )
                resetPasswordDialog!!.isCancelable = false
                resetPasswordDialog!!.show(supportFragmentManager, "reset_password_dialog")
            }
            "master_user_code_change_dialog" -> {
                // The selected location is marked first, so onCreate's Security check will not
                // queue this dialog again for the same location.
                SessionManager.getSelectedLocation()?.isMasterUserSyncDialogDisplayed = true
                masterUserCodeDialog = ConfirmationDialogFragment()
                masterUserCodeDialog!!.setContent(
                    null,
                    getString(R.string.msg_the_master_user),
                    null,
                    getString(R.string.ok),
                    MasterUserCodeDialogListener(this)
                )
                masterUserCodeDialog!!.isCancelable = false
                masterUserCodeDialog!!.show(supportFragmentManager, "master_user_code_change_dialog")
            }
            else -> Logger2.i(tag, "No Action Taken")
        }
    }

    /**
     * Called by the rating dialog after a high rating, and by onResume to bring the Play Store
     * dialog back after a configuration change.
     */
    override fun onHighRating() {
        AppRatingManager.showPlayStoreDialog(supportFragmentManager)
    }

    override fun setKeypadEnabled(enabled: Boolean) {
        setMenuItemEnabled(R.id.keypad, enabled)
    }

    /**
     * Back press handling: closes the location selection first, then the drawer,
     * otherwise lets the page shown in MainFragment's view pager decide.
     */
    override fun onBackPressedAction() {
        if (locationSelectionFrame?.visibility == View.VISIBLE) {
            hideLocationSelection(false)
        } else if (drawerLayout.isOpen) {
            drawerLayout.close()
        } else {
            // Looked up by tag rather than through the field, so it finds the fragment even when
            // the field has not been assigned yet.
            val mainFragment =
                supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?
            if (mainFragment != null) {
                // Get currently loaded fragment inside the viewpager
                val currentFragment = mainFragment.getPageFragment(mainFragment.viewPager.currentItem)
                val currentPageIndex = mainFragment.viewPager.currentItem
                if (currentFragment != null) {
                    // currentPageIndex 0 represents the Home tab
                    if (currentPageIndex == 0) {
                        // On Home, a second back press within 2 seconds signs out. The first press
                        // only sets the flag, shows a toast and posts a reset after 2000 ms.
                        // Example: presses at 0 s and 1.5 s sign out; presses at 0 s and 2.5 s
                        // just show the toast twice.
                        if (mainFragment.doubleBackToExitPressedOnce) {
                            mainFragment.signOut()
                            return
                        }
                        UIUtils.initLogger(mainFragment.attachedContext)
                        mainFragment.doubleBackToExitPressedOnce = true
                        Toast.makeText(
                            mainFragment.attachedContext,
                            mainFragment.getString(R.string.msg_tap_again_to),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Handler() binds to the calling thread's looper, which is the main thread
                        // for a back press, so the flag reset runs on the UI thread.
                        Handler().postDelayed(
                            { mainFragment.doubleBackToExitPressedOnce = false },
                            2000L
                        )
                    } else if (!currentFragment.isReady()) {
                        mainFragment.viewPager.currentItem = 0
                    }
                    currentFragment.isReady()
                }
            }
        }
    }

    /**
     * Only logs; the statuses passed in are not used.
     */
    override fun setItemsById(statuses: LongSparseArray<ModeKey>) {
        Logger2.i(tag, "onAllLocationSyncStatus")
    }

    /**
     * Centres every toolbar child vertically and gives the navigation button the id
     * navigation_menu. The content description is set before any child is checked, so the
     * navigation button can be found by matching that text. Callers run this after the navigation
     * icon or the tabs change.
     */
    fun updateToolbarIcons() {
        for (index in 0 until toolbar.childCount) {
            if (toolbar.getChildAt(index) != null) {
                (toolbar.getChildAt(index).layoutParams as Toolbar.LayoutParams).gravity =
                    Gravity.CENTER_VERTICAL
                val toolbarChildAt = toolbar.getChildAt(index)
                toolbar.setNavigationContentDescription("Navigation Icon")
                if (toolbarChildAt != null && toolbarChildAt.contentDescription != null &&
                    toolbarChildAt.contentDescription.equals("Navigation Icon")
                ) {
                    toolbarChildAt.id = R.id.navigation_menu
                }
            }
        }
    }

    /**
     * Handles a reported alarm status: refreshes the snack bar and the menu items.
     *
     * @param alarmStatus Alarm status returned from panel
     */
    fun updateStatus(alarmStatus: Int) {
        Logger2.i(tag, "Status is:$alarmStatus")
        val keypadEnabled: Boolean
        when (alarmStatus) {
            -1 -> {
                showPanelSnackBar(4)
                setMenuItemEnabled(R.id.sensors, true)
                keypadEnabled = !SessionManager.isKeypadRestricted()
            }
            0 -> {
                showPanelSnackBar(3)
                setMenuItemEnabled(R.id.sensors, true)
                keypadEnabled = !SessionManager.isKeypadRestricted()
            }
            1 -> {
                showPanelSnackBar(2)
                keypadEnabled = false
                setMenuItemEnabled(R.id.sensors, false)
            }
            else -> {
                showSnackBar()
                setMenuItemEnabled(R.id.sensors, true)
                keypadEnabled = !SessionManager.isKeypadRestricted()
            }
        }
        setMenuItemEnabled(R.id.keypad, keypadEnabled)
    }

    /**
     * Refreshes the tab name mapping and the main fragment for the selected location,
     * or shows the no device screen.
     */
    @Synchronized
    fun refreshLocation(firstLoad: Boolean) {
        if (FeatureFlags.hasNoDevices()) {
            showNoDeviceFragment()
        } else {
            val location = SessionManager.getSelectedLocation()
            if (location != null) {
                locationName!!.setValidText(location.locationName)
                drawerLocationName.setValidText(location.locationName)
                Logger2.d(
                    tag,
                    "FeatureManager ... selectedLoc to setTab = " + location.locationName
                )
            }
            buildTabNameMapping()
            showMainFragment(firstLoad)
        }
    }

    /** Shows the selected location's name in the title and the drawer (after its info loaded). */
    fun updateLocationName() {
        val location = SessionManager.getSelectedLocation()
        if (location != null) {
            locationName?.setValidText(location.locationName)
            drawerLocationName.setValidText(location.locationName)
        }
    }

    /** Opens what the app was started for from outside (the AN360 overview of a hand-over). */
    inner class IntentHandler {
        /** Signs out and opens the AN360 overview page, as the "go back to AN360" dialog does. */
        fun startOverviewPage() {
            // Calls the confirm handler directly with a stub DialogInterface whose cancel and
            // dismiss do nothing, so the listener's dialog.dismiss() has no effect and only the
            // logout and hand-over run.
            OpenAn360Listener(this@DashboardActivity).onConfirmed(object : android.content.DialogInterface {
                override fun cancel() {}
                override fun dismiss() {}
            })
        }
    }

    /**
     * Each call returns a new inner instance bound to this activity.
     */
    fun getIntentHandler(): IntentHandler = IntentHandler()

    /**
     * Switches the toolbar into list mode. It removes the dropdown drawable from the title, sets
     * the left arrow with navigationClickListener, reuses the fragment registered under
     * "locationFragmentTag" or creates one, and replaces the selection frame's content with it. It
     * then titles the toolbar "locations". hideLocationSelection reverses these steps.
     */
    fun showLocationSelection() {
        locationName!!.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        toolbar.setNavigationIcon(R.drawable.ic_leftarrow_white)
        toolbar.setNavigationOnClickListener(navigationClickListener)
        locationFragment =
            supportFragmentManager
                .findFragmentByTag("locationFragmentTag") as LocationSelectionFragment?
        if (locationFragment == null) {
            locationFragment = LocationSelectionFragment()
        }
        // Set on a reused fragment as well as a new one, so the location callbacks reach this
        // activity instance.
        locationFragment!!.listener = this
        locationSelectionFrame!!.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .replace(
                R.id.location_selection_frame_layout,
                locationFragment!!, "locationFragmentTag"
            )
        transaction.commit()
        locationName!!.text = getString(R.string.locations)
    }

    /**
     * Collapses the snack bar.
     */
    fun showSnackBar() {
        val bar = snackBar
        // Animates the bar from the custom_snack_height dimension down to 0 with its collapse
        // listener. It does so whether or not the bar is showing.
        CustomSnackBar.animateHeight(
            bar.context,
            bar.snackParent,
            bar.context.resources.getDimensionPixelSize(R.dimen.custom_snack_height),
            0,
            bar.collapseListener
        )
    }

    /**
     * Used for the no-device screen. It marks savedFullScreen as 1, locks the drawer closed,
     * removes the navigation icon and hides the tabs. setDefaultNavigation undoes each of these
     * steps.
     */
    fun lockDrawer() {
        savedFullScreen = 1
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        toolbar.navigationIcon = null
        if (tabLayout != null) tabLayout!!.visibility = View.GONE
    }

    /**
     * Display or hide an empty spa banner just to show a trip icon for dealer.
     */
    fun updateSpaBanner() {
        // A loaded common cache (the same check that adds the btn_an360 menu action) shows only
        // the empty punch-through bar and returns, so spaBanner keeps whatever visibility it had.
        val cachedLoaded = CommonCache.getInstance().isLoaded
        if (cachedLoaded) {
            Logger2.d(
                tag,
                "Only showing empty bar for dealer login"
            )
            punchThroughBar.visibility = View.VISIBLE
            return
        }
        val commonCache = CommonCache.getInstance()
        val moduleFlags = commonCache.moduleFlags
        // The loaded case has already returned, so !isLoaded always holds here. Spa needs module
        // flags to be present, with readState 1 and spa enabled.
        val spaEnabled = (!commonCache.isLoaded && moduleFlags != null && moduleFlags.readState == 1 &&
                commonCache.moduleFlags.isSpaEnabled())

        if (spaEnabled) {
            Logger2.d(tag, "Showing spa banner for customer")
            punchThroughBar.visibility = View.VISIBLE
            spaBanner.visibility = View.VISIBLE
            spaHelpIcon.setOnClickListener(DashboardActionClickListener(this, 0))
        } else {
            Logger2.d(tag, "Not showing spa banner for customer")
            // Only the punch-through bar is hidden in this branch; spaBanner's own visibility is
            // not touched.
            punchThroughBar.visibility = View.GONE
        }
    }

    /**
     * Precondition: navigationView is bound and its menu contains id; findItem returning null
     * makes the assignment throw.
     */
    fun setMenuItemEnabled(id: Int, enabled: Boolean) {
        navigationView!!.menu.findItem(id).isEnabled = enabled
    }

    /**
     * Clears the per-location state before a location switch: partition sync, token caches,
     * events, automation, scenes, camera states and home cards. The old PartitionSyncManager is
     * reset before createInstance replaces it. The main fragment goes back to loading with its
     * tabs not clickable, and service level info is fetched again through
     * OnServiceLevelInfoReceived(3, this).
     */
    fun resetSession() {
        savedFullScreen = -1
        if (PartitionSyncManager.getInstance() != null) PartitionSyncManager.getInstance().reset()
        TmsTokenCache.cameraTokenCache.clear()
        TmsTokenCache.eventTokenCache.clear()
        EventDataManager.reset()
        AutomationDataManager.reset()
        ScenesManager.instance.clearValue()
        CamerasManager.refreshCameraStates()
        HomeCardDataManager.reset()
        PartitionSyncManager.createInstance()
        val mainFragment = this.mainFragment
        if (mainFragment != null) {
            // Cleared so the new location starts with the geofence reminder not skipped.
            mainFragment.geofenceReminderSkipped = false
            mainFragment.setTabsClickable(false)
            this.mainFragment!!.showLoading()
        }
        CamerasManager.fetchServiceLevelInfo(OnServiceLevelInfoReceived(3, this))
    }

    /** Shows or hides one item of the navigation drawer (the sensor alarm card hides the keypad). */
    override fun setNavigationItemVisible(itemId: Int, visible: Boolean) {
        navigationView?.menu?.findItem(itemId)?.isVisible = visible
    }

    /**
     * Shows the keypad drawer item only while enabled; unlike setKeypadEnabled, this changes
     * visibility rather than the enabled state.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        navigationView!!.menu
            .findItem(R.id.keypad).isVisible = enabled
    }

    /**
     * Hides the location selection frame layout
     */
    fun hideLocationSelection(cachePages: Boolean) {
        // Removes locationFragment with !!, which must have been set by showLocationSelection. The
        // dropdown arrow comes back on the title. The drawer is locked when there are no devices,
        // otherwise default navigation is restored. The title then switches from "locations" back
        // to the selected location's name. cachePages false (back arrow or back press) leaves the
        // tab layout's visibility unchanged.
        val fragmentTransaction = supportFragmentManager
            .beginTransaction()
        fragmentTransaction.remove(locationFragment!!)
        fragmentTransaction.commit()
        locationSelectionFrame!!.visibility = View.GONE
        locationName!!.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.downwhite),
            null
        )
        if (FeatureFlags.hasNoDevices()) {
            lockDrawer()
        } else {
            setDefaultNavigation(cachePages)
        }
        val currentLocation = SessionManager.getSelectedLocation()
        if (currentLocation != null) {
            locationName!!.text = currentLocation.locationName
        }
    }

    /**
     * The mode id goes straight to updateStatus, so -1, 0 and 1 drive the snack bar states
     * described there.
     */
    override fun addItem(status: ModeKey) {
        updateStatus(status.modeId)
    }

    /**
     * Forwarded to the security card while it is attached; a location with partitions shows the
     * partitions card instead, which takes the command as a tap on its own button (disarm is its
     * disarm_layout), for the partitions picked there (none picked: all).
     */
    fun sendVoiceCommand(id: Int, command: Int, fromDrawer: Boolean) {
        val securityCardFragment = this.securityCardFragment
        if (securityCardFragment != null && securityCardFragment.isAdded) {
            Logger2.d("SecurityCardFragment", "in speechVoiceCallBack recived")
            securityCardFragment.presenter.sendVoiceCommand(id, command, fromDrawer)
        } else {
            // The partitions card is found by the "universalstatusfragment" tag in the home page's
            // child fragment manager, which requires mainFragment to be set. Only the button id
            // reaches the card; command and fromDrawer are not forwarded. When neither card is
            // attached, the command is dropped.
            val partitionsCard = MainFragment.getHomeFragment(mainFragment!!)?.childFragmentManager
                ?.findFragmentByTag("universalstatusfragment") as PartitionGlobalStatusFragment?
            if (partitionsCard != null && partitionsCard.isAdded) {
                partitionsCard.sendArmCommand(-1, if (id == R.id.disarm_button) R.id.disarm_layout else id, true)
            }
        }
    }

    /** Shows or hides the dashboard's tab bar (hidden while clips play full screen in landscape). */
    fun showBottomNavigation(visible: Boolean) {
        tabLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Updates the App bar visibility state.
     */
    fun setAppBarVisible(visible: Boolean) {
        if (appBarLayout != null) {
            // The height is captured on the first call while it is still non-zero, then reused.
            // Example: a 168 px bar is hidden to 0 and shown again at 168. The window flags are
            // swapped in pairs, so hiding the bar also makes the window full screen and showing it
            // forces it out of full screen.
            if (appBarHeight == 0) {
                appBarHeight = appBarLayout!!.height
            }
            val params =
                appBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams
            params.height = if (visible) appBarHeight else 0
            appBarLayout!!.layoutParams = params
            if (visible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Ensures the AppBar is in expanded state
     */
    fun expandAppBar() {
        if (savedOrientation != orientation) {
            val savedState = savedInstanceState
        }
        // AppBarLayout.setExpanded(true) animates when the bar has already been laid out.
        appBarLayout!!.setExpanded(true)
    }

    /**
     * A bitmap is scaled to the square user_picture_width_height dimension, truncated to an int,
     * and raised above its siblings. Null falls back to the default_location drawable.
     */
    fun setLocationPicture(bitmap: Bitmap?) {
        if (bitmap != null) {
            Logger2.d(tag, "bitmap not null")
            val modifiedBitmap = ImageUtils.scaleBitmap(
                bitmap,
                resources.getDimension(R.dimen.user_picture_width_height).toInt(),
                resources.getDimension(R.dimen.user_picture_width_height).toInt()
            )
            drawerLocationPicture.setImageBitmap(modifiedBitmap)
            drawerLocationPicture.bringToFront()
        } else {
            Logger2.d(tag, "bitmap is null")
            drawerLocationPicture.setImageResource(R.drawable.default_location)
        }
    }

    /**
     * Displays the main fragment, reusing an existing one and its pager pages when present
     */
    fun showMainFragment(firstLoad: Boolean) {
        setDefaultNavigation(true)
        val fm = supportFragmentManager
        // There are three cases. With no registered fragment, a new one is committed into
        // frame_layout_content. With a registered fragment and firstLoad false, its pages are
        // dropped and the adapter and pager are rebuilt for the current tab mapping. With a
        // registered fragment and firstLoad true, as after a rotation, the adapter is replaced by
        // a new TabPagerAdapter on the fragment's child manager that keeps the saved pages and
        // titles.
        if (fm.findFragmentByTag("MainFragment") == null) {
            mainFragment = MainFragment()
            val fragmentTransaction =
                fm.beginTransaction()
            fragmentTransaction.replace(
                R.id.frame_layout_content,
                mainFragment!!, "MainFragment"
            )
            fragmentTransaction.commit()
        } else if (!firstLoad) {
            val fragment = fm.findFragmentByTag("MainFragment") as MainFragment
            mainFragment = fragment
            if (fragment.pagerAdapter != null) {
                // Clearing and notifying first means the pager holds no old pages when
                // setupViewPagerAdapter builds the new ones.
                fragment.pagerAdapter!!.fragments.clear()
                fragment.pagerAdapter!!.notifyDataSetChanged()
            }
            mainFragment!!.setupViewPagerAdapter()
            mainFragment!!.setupViewPagerAndTabLayout()
        } else if (fm.findFragmentByTag("MainFragment") != null) {
            val fragment = fm.findFragmentByTag("MainFragment") as MainFragment
            mainFragment = fragment
            val currentAdapter = fragment.pagerAdapter
            if (currentAdapter != null) {
                val savedFragments = currentAdapter.fragments
                val titles = currentAdapter.titles
                val viewPagerAdapter = TabPagerAdapter(fragment.childFragmentManager)
                fragment.pagerAdapter = viewPagerAdapter
                viewPagerAdapter.fragments = savedFragments
                viewPagerAdapter.titles = titles
                viewPagerAdapter.notifyDataSetChanged()
            }
        }

        // Runs after setDefaultNavigation has set the hamburger icon, so the new navigation button
        // receives the navigation_menu id.
        updateToolbarIcons()
    }

    /**
     * Forwards the index to MainFragment.scheduleMessage; nothing happens while mainFragment is
     * null.
     */
    override fun onIndexSelected(index: Int) {
        mainFragment?.scheduleMessage(index)
    }

    /**
     * Drawer items: the feature items switch the main pager to their tab, the others open their
     * screen or sign out. The drawer closes either way.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.close()
        when (item.itemId) {
            // Feature items pass fixed numbers to onDrawerItemSelected, and nothing happens while
            // mainFragment is null. An unknown id returns false after the drawer has already
            // closed.
            R.id.home -> mainFragment?.onDrawerItemSelected(0)
            R.id.events -> mainFragment?.onDrawerItemSelected(9)
            R.id.automation -> mainFragment?.onDrawerItemSelected(7)
            R.id.video -> mainFragment?.onDrawerItemSelected(8)
            R.id.smart_scenes -> mainFragment?.onDrawerItemSelected(10)
            R.id.gps -> mainFragment?.onDrawerItemSelected(11)
            R.id.keypad -> UIUtils.openKeyPad(this)
            R.id.sensors -> startActivity(Intent(this, SensorListActivity::class.java))
            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.about -> startActivity(Intent(this, AboutActivity::class.java))
            R.id.live_chat -> mainFragment?.onDrawerItemSelected(13)
            R.id.sign_out -> mainFragment?.signOut()
            else -> return false
        }
        return true
    }

    /**
     * Builds the mapping between the tab positions within the tab layout
     * and their names, and stores each feature tab's position.
     */
    fun buildTabNameMapping() {
        // Rebuilds the tab positions from the feature flags in a fixed order: Home, Partitions,
        // Automation, Cameras, Activity, Clips, Dispatch, Scenes, GPS. A missing tab gets 999.
        // Example: partitions, automation, video, scenes and GPS on, with clips and dispatch off,
        // gives Home 0, Partitions 1, Automation 2, Cameras 3, Activity 4, Scenes 5, GPS 6.
        if (tabNameMapping.size() > 0) {
            tabNameMapping.clear()
        }
        if (mainFragment != null) {
            // Reset to 0 because the positions may have shifted with the new flags.
            mainFragment!!.previousPagePosition = 0
        }
        // An analytics event is tagged on every rebuild, with "True" or "False" for the partitions
        // flag.
        val partitionsEnabled =
            if (FeatureFlags.isEnabled("partitions")) "True" else "False"
        val partitionsTrackingMap = HashMap<String, String>()
        partitionsTrackingMap["Partitions Enabled"] = partitionsEnabled
        AppHelper.tagEventWithMap(this, "Security - Partitions", partitionsTrackingMap)
        val generatedNames = SparseArray<String>()
        var index = 0
        generatedNames.put(index, getString(R.string.home))
        // The partitions tab also appears when AlarmTextHelper.isOnboardingEligible() holds, even
        // with the flag off.
        if (FeatureFlags.isEnabled("partitions") || AlarmTextHelper.isOnboardingEligible()) {
            index++
            generatedNames.put(index, getString(R.string.partitions))
            AppHelper.partitionsTabIndex = index
        } else {
            AppHelper.partitionsTabIndex = 999
        }
        if (FeatureFlags.isEnabled("Automation")) {
            Logger2.d("ak.b", "[Automation] added automation tab to tabNameMapping")
            index++
            generatedNames.put(index, getString(R.string.automation))
            AppHelper.automationTabIndex = index
        } else {
            // 999 keeps the tab out of the layout
            AppHelper.automationTabIndex = 999
            Logger2.d("ak.b", "[Automation] devices tab not added to tabNameMapping")
        }
        // Cameras is added when either the Video or the DoorBellSupported flag is on.
        if (!FeatureFlags.isEnabled("Video") && !FeatureFlags.isEnabled("DoorBellSupported")) {
            AppHelper.camerasTabIndex = 999
        } else {
            index++
            generatedNames.put(index, getString(R.string.cameras))
            AppHelper.camerasTabIndex = index
        }
        // Activity is always added, so its index is at least 1.
        index++
        generatedNames.put(index, getString(R.string.activity))
        AppHelper.activityTabIndex = index
        if (FeatureFlags.isEnabled("UnicornSupported")) {
            index++
            AppHelper.clipsTabIndex = index
            generatedNames.put(index, getString(R.string.clips_tab))
        } else AppHelper.clipsTabIndex = 999
        if (CamerasManager.hasDispatchEvents()) {
            index++
            AppHelper.dispatchTabIndex = index
            generatedNames.put(index, getString(R.string.dispatch))
        }
        if (FeatureFlags.isEnabled("LormeLor")) {
            index++
            generatedNames.put(index, getString(R.string.scenes))
            AppHelper.scenesTabIndex = index
        } else {
            AppHelper.scenesTabIndex = 999
        }
        // GPS takes index + 1 without advancing index, which leaves it as the last position.
        if (FeatureFlags.isEnabled("GPS")) {
            generatedNames.put(index + 1, getString(R.string.gps))
            AppHelper.gpsTabIndex = index + 1
        } else {
            AppHelper.gpsTabIndex = 999
        }
        AppHelper.reservedTabIndex = 999
        Logger2.d("ak.b", "... tabNameMapping = " + generatedNames.size())
        // The shared companion map is replaced only after all entries are in.
        tabNameMapping = generatedNames
        updateToolbarIcons()
    }

    /** Shows the FTUE walkthrough for a loaded list; same as showWalkThroughIfNeeded. */
    fun showFtueList(list: ArrayList<GetFTUEResponse>?) = showWalkThroughIfNeeded(list)

    fun showWalkThroughIfNeeded(ftueResponses: ArrayList<GetFTUEResponse>?) {
        // The walkthrough opens either when (appModel is not 2002, AppUtils.shouldShowFtue holds
        // and CameraPartitionFTUE is off) or when the list is non-empty. The list, which may be
        // null, is passed on with is_from_location_change set to true.
        if ((AppHelper.appModel != 2002 && AppUtils.shouldShowFtue() &&
                    !FeatureFlags.isEnabled("CameraPartitionFTUE")) ||
            (ftueResponses != null && !ftueResponses.isEmpty())
        ) {
            val startIntent = Intent(
                this@DashboardActivity,
                NewUserWalkThroughActivity::class.java
            )
            startIntent.putParcelableArrayListExtra("ftueResponseList", ftueResponses)
            startIntent.putExtra("is_from_location_change", true)
            startActivity(startIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, before the request code is checked.
        updateLocationPicture()
        when (requestCode) {
            1 -> {
                // Clearing the flag makes the onResume that follows skip the location reload.
                // Result 3 stores the current list in SessionManager before opening
                // ManageLocationsActivity.
                needsLocationReload = false
                if (resultCode == 3) {
                    Logger2.i(tag, "Manage Locations")
                    SessionManager.setLocations(locations)
                    startActivity(Intent(this@DashboardActivity, ManageLocationsActivity::class.java))
                }
            }
            5 -> {
                if (resultCode == RESULT_OK) {
                    // The code is passed on as entered, leading zeros included.
                    val locId = data!!.getStringExtra("com.tc.universal.INTENT_KEYPAD_SECURITY_CODE")
                    LocationStatusManager.getInstance().syncLocationInfo(locId)
                }
            }
            // A 1009 result carrying "garmetra_go_to_events" forwards 3 to onIndexSelected.
            1009 ->
                if (data != null && resultCode == RESULT_OK &&
                    data.getBooleanExtra("garmetra_go_to_events", false)
                ) {
                    onIndexSelected(3)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clear notifications left in the notification drawer
        (applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager?)!!.cancelAll()
        // Stored before anything else, because the location selection and fragment choices below
        // check whether it is null.
        this.savedInstanceState = savedInstanceState
        setContentView(R.layout.activity_dashboard)
        PushNotificationReceiver.getInstance().setRapidView(false)

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerBottomLogoLayout = findViewById(R.id.drawer_bottom_app_logo_layout)
        toolbar = findViewById(R.id.toolbar)
        toolbarLayout = findViewById(R.id.toolbar_layout)
        tabLayout = findViewById(R.id.tablayout)
        frameLayoutContent = findViewById(R.id.frame_layout_content)
        snackBar = findViewById(R.id.custom_snack_bar)
        locationName = findViewById(R.id.location_name)
        punchThroughBar = findViewById(R.id.punch_through_bar)
        spaBanner = findViewById(R.id.spa_banner_container)
        spaHelpIcon = findViewById(R.id.spa_help_icon)
        locationSelectionFrame = findViewById(R.id.location_selection_frame_layout)
        navigationView = findViewById(R.id.navigation_view)
        // The header is only read when the navigation view exists, yet the lines after it read
        // drawerHeaderView, so the layout has to contain navigation_view with a header.
        if (navigationView != null) {
            drawerHeaderView = navigationView!!.getHeaderView(0)
        }
        locationLayout = drawerHeaderView.findViewById(R.id.location_layout)
        drawerLocationName = drawerHeaderView
            .findViewById(R.id.drawer_location_name)
        drawerLocationPicture = drawerHeaderView
            .findViewById(R.id.drawer_location_picture)
        appBarLayout = findViewById(R.id.appbar)
        drawerDropdownArrow = drawerHeaderView
            .findViewById(R.id.drawer_dropdown_arrow)

        // Needs punchThroughBar, spaBanner and spaHelpIcon, which are bound above.
        updateSpaBanner()

        // Paired with removeLocationListener in onDestroy.
        LocationStatusManager.getInstance().addLocationListener(this)
        ftueResponses = intent.getParcelableArrayListExtra<GetFTUEResponse>("ftueResponseList")
        initialOrientation = orientation
        if (savedInstanceState != null) {
            // savedOrientation receives the initialOrientation saved by the previous instance,
            // which makes a rotation detectable further down.
            savedOrientation = savedInstanceState.getInt("currentOrientation")
            savedFullScreen = savedInstanceState.getInt("currentFullScreen")
            playStoreDialogShown = savedInstanceState
                .getBoolean("play_store_dialog")
            pushReminderShown = savedInstanceState
                .getBoolean("PUSH_REMINDER", false)
            updateLocationPicture()
            selectLocationPending = savedInstanceState
                .getBoolean("selectLocationKey")
        }
        // Makes the content frame's foreground fully transparent, so the layout has to give
        // frame_layout_content a foreground.
        frameLayoutContent.foreground!!.alpha = 0

        // Location ids are loaded into the session map only when the "availableLocations"
        // preference set exists.
        val availableLocations =
            PreferenceHelper.getStringSet(this, "availableLocations")
        if (availableLocations != null) {
            LocationUtils.loadLocationIds(
                SessionManager.getLocationMap(),
                notificationCounts, this
            )
        }
        locations = SessionManager.loadLocations(this, notificationCounts)
        SessionManager.setLocations(locations)
        if (locations != null) {
            if (this.savedInstanceState == null) {
                // Without a saved state the first location is selected
                val first = locations!![0]
                SessionManager.setSelectedLocationId(first.locationID)
                CamerasManager.fetchServiceLevelInfo(OnServiceLevelInfoReceived(4, this)) // as resetSession does for a location picked later; the Dispatch tab follows them
            }
            // Only with more than one location do the toolbar and the drawer header get click
            // listeners; with a single location the dropdown drawables are removed instead.
            if (locations!!.size > 1) {
                toolbarLayout.setOnClickListener(androidx.media3.ui.ScreenClickListener(6, this))
                locationLayout.setOnClickListener(DashboardExitClickListener(this, 0))
            } else {
                if (locationName != null) locationName!!.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
                drawerDropdownArrow.visibility = View.GONE
            }

            showWalkThroughIfNeeded(ftueResponses)
        }
        // Runs after the first location was selected, so a notification's location id overrides
        // that default. It also runs before the null check below.
        handleNotificationIntent(intent)
        if (locations == null) {
            return
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.elevation = 0f
            actionBar.setDisplayShowTitleEnabled(false)
        }

        // Add custom drawer
        val toggle: ActionBarDrawerToggle =
            DashboardDrawerToggle(this, this, drawerLayout, toolbar)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Set Home as Default and selected menu Item
        navigationView!!.menu.getItem(0).isChecked = true
        val ORI = "Ori = " + (savedOrientation == orientation)
        Logger2.d(tag, ORI)
        Logger2.d(tag, "mSavedInstance = ${this.savedInstanceState}")
        // A rotation with saved state calls refreshLocation(true), because the comparison is true
        // in this branch, which keeps the saved pager pages. Otherwise, and when the orientation
        // is unchanged, the main fragment is shown with the first location's name; onResume later
        // replaces both names with the selected location's name.
        if (savedOrientation != orientation && this.savedInstanceState != null) {
            if (savedFullScreen != 3) {
                refreshLocation(savedOrientation != orientation)
            } else {
                showNoDeviceFragment()
            }
        } else if (!FeatureFlags.hasNoDevices()) {
            showMainFragment(true)
            locationName!!.setValidText(locations!![0].locationName)
            drawerLocationName.setValidText(locations!![0].locationName)
            buildTabNameMapping()
        } else {
            showNoDeviceFragment()
        }
        Logger2.w(tag, "navigationView: $navigationView")

        updateToolbarIcons()

        // Runs only for a location not yet marked. If a master user is present, the location is
        // marked and the keypad opens with security command -111. Otherwise, a
        // masterUserCodeSyncRequired value of 2 queues the tag that showWarning builds, and
        // showWarning marks the location in turn.
        if (FeatureFlags.isEnabled("Security")) {
            val selectedLocation = SessionManager.getSelectedLocation()
            val masterUserDialogDisplayed =
                (selectedLocation != null && selectedLocation.isMasterUserSyncDialogDisplayed)
            if (!masterUserDialogDisplayed) {
                if (SessionManager.isMasterUserPresent()) {
                    SessionManager.getSelectedLocation()?.isMasterUserSyncDialogDisplayed = true
                    val keyPadIntent = Intent(this, KeyPadActivity::class.java)
                    keyPadIntent.putExtra("com.tc.universal.INTENT_EXTRA_SECURITY_COMMAND", -111)
                    startActivity(keyPadIntent)
                } else {
                    var showMasterUserDialog = false
                    val location = SessionManager.getSelectedLocation()
                    if (location != null) {
                        val locationModuleFlags = location.locationModuleFlags
                        if (locationModuleFlags != null &&
                            locationModuleFlags.masterUserCodeSyncRequired == 2
                        ) {
                            showMasterUserDialog = true
                        }
                    }
                    if (showMasterUserDialog) {
                        DialogQueueManager.getInstance().enqueueDialog(
                            DialogDetail(5, "master_user_code_change_dialog", this)
                        )
                    }
                }
            }
        }
        navigationView!!
            .setNavigationItemSelectedListener(this)
        snackBar.snackParent.visibility = View.GONE
        val isHomeCardCoachMarksSeen =
            PreferenceHelper.getBooleanPref(
                this@DashboardActivity,
                "home_card_coach_marks_seen"
            )
        // The coach marks open once: the preference is written right after starting them, and only
        // when appModel is not 2002 and the common cache is not loaded.
        if (AppHelper.appModel != 2002 && !isHomeCardCoachMarksSeen &&
            !CommonCache.getInstance().isLoaded
        ) {
            val homeCardCoachMarksIntent = Intent(
                this@DashboardActivity,
                HomeCardCoachMarksActivity::class.java
            )
            startActivity(homeCardCoachMarksIntent)
            PreferenceHelper.putBooleanPref(
                this@DashboardActivity,
                "home_card_coach_marks_seen",
                true
            )
        }
        // The "os.arch" preference flag limits the architecture analytics event to one per
        // install.
        if (!PreferenceHelper.getBooleanPref(this, "os.arch")) {
            val cpuArchitecture = System.getProperty("os.arch")
            Logger2.i(tag, "Architecture :$cpuArchitecture")
            AppHelper.tagEventSingle(
                this,
                "Device Architecture", "Architecture",
                cpuArchitecture
            )
            PreferenceHelper.putBooleanPref(this, "os.arch", true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is only inflated when the common cache is loaded, and its btn_an360 action view
        // gets DashboardExitClickListener(this, 1).
        if (CommonCache.getInstance().isLoaded) {
            menuInflater.inflate(R.menu.dashboard_menu, menu)
            val anView = menu.findItem(R.id.btn_an360).actionView!!
            anView.setOnClickListener(DashboardExitClickListener(this, 1))
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationStatusManager.getInstance().removeLocationListener(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // The routing branches below run only while the main fragment is added; the watch-live
            // block at the end runs either way. The branches are checked in order: watch live,
            // notification 16, command, show partitions, goto_security.
            val isMainFragmentLoaded = (mainFragment != null && mainFragment!!.isAdded)
            if (isMainFragmentLoaded) {
                val mBoolean = intent.getBooleanExtra("is_from_watch_live", false)
                if (mBoolean) {
                    onIndexSelected(22)
                } else if (intent.getIntExtra("notification", -111) == 16) {
                    handleNotificationIntent(intent)
                    mainFragment!!.scheduleMessage(2)
                    val action = intent.action
                    if (FeatureFlags.isEnabled("Security") && action != null &&
                        action.equals(getString(R.string.arm), ignoreCase = true)
                    ) {
                        sendVoiceCommand(R.id.arm_away_button, 7, false)
                    }
                } else if (intent.getIntExtra("command", -111) != -111) {
                    val speechVoicetoText = intent.getIntExtra("command", -111)
                    val speechVoicetoTextLog =
                        ">>>> intent command = $speechVoicetoText"
                    Logger2.d(tag, speechVoicetoTextLog)
                    if (speechVoicetoText != -111) {
                        when (speechVoicetoText) {
                            // Commands 1 to 4 and 17 are passed to scheduleMessage unchanged.
                            // Commands 5, 6 and 7 check the cached arming state first and speak a
                            // reply instead of sending when the system is already in or entering
                            // the requested state.
                            1, 2, 3, 4, 17 -> mainFragment!!.scheduleMessage(speechVoicetoText)
                            5 -> {
                                if (Collections.unmodifiableList(ArmingStates.disarmedStates)
                                        .contains(CommonCache.getInstance().armingState)
                                ) {
                                    VoiceCommandRouter.getInstance()
                                        .speak(
                                            resources.getString(R.string.msg_system_is_already_disarmed),
                                            true
                                        )
                                } else {
                                    Logger2.d(
                                        tag,
                                        "alredy dissarming" + CommonCache.getInstance().armingState
                                    )
                                    // State 10308 gets the already-disarming reply. Any other
                                    // state not in the disarmed list schedules message 2 and sends
                                    // disarm, then speaks the PIN prompt or the disarming message.
                                    if (CommonCache.getInstance().armingState == 10308) {
                                        VoiceCommandRouter.getInstance()
                                            .speak(
                                                resources.getString(R.string.msg_system_is_already_disarming),
                                                true
                                            )
                                    } else {
                                        mainFragment!!.scheduleMessage(2)
                                        sendVoiceCommand(R.id.disarm_button, 5, true)
                                        if (SessionManager.isPinRequired()) {
                                            // String.format fills the msg_please_enter_your
                                            // template with SessionManager.getCodeLength().
                                            VoiceCommandRouter.getInstance()
                                                .speak(
                                                    String.format(
                                                        resources.getString(R.string.msg_please_enter_your),
                                                        SessionManager.getCodeLength()
                                                    ),
                                                    true
                                                )
                                        } else {
                                            VoiceCommandRouter.getInstance()
                                                .speak(
                                                    resources.getString(R.string.msg_system_is_disarming),
                                                    true
                                                )
                                        }
                                    }
                                }
                            }
                            6 -> {
                                if (Collections.unmodifiableList(ArmingStates.armedStates)
                                        .contains(CommonCache.getInstance().armingState)
                                ) {
                                    VoiceCommandRouter.getInstance()
                                        .speak(
                                            resources.getString(R.string.msg_system_is_already_armed),
                                            true
                                        )
                                } else if (CommonCache.getInstance().armingState == 10307) {
                                    VoiceCommandRouter.getInstance()
                                        .speak(
                                            resources.getString(R.string.msg_system_is_already_arming),
                                            true
                                        )
                                } else {
                                    mainFragment!!.scheduleMessage(2)
                                    sendVoiceCommand(R.id.arm_stay_button, 6, true)
                                }
                            }
                            7 -> {
                                if (Collections.unmodifiableList(ArmingStates.armedStates)
                                        .contains(CommonCache.getInstance().armingState)
                                ) {
                                    VoiceCommandRouter.getInstance()
                                        .speak(
                                            resources.getString(R.string.msg_system_is_already_armed),
                                            true
                                        )
                                } else if (CommonCache.getInstance().armingState == 10307) {
                                    VoiceCommandRouter.getInstance()
                                        .speak(
                                            resources.getString(R.string.msg_system_is_already_arming),
                                            true
                                        )
                                } else {
                                    mainFragment!!.scheduleMessage(2)
                                    sendVoiceCommand(R.id.arm_away_button, 7, true)
                                }
                            }
                        }
                    } else {
                        Logger2.d(tag, "Default value")
                    }
                } else if (intent.getBooleanExtra("show partitions", false)) {
                    // Partition mode goes to message 100, otherwise to 22.
                    val tabIndex: Int = if (SessionManager.isPartitionMode()) 100 else 22
                    mainFragment!!.scheduleMessage(tabIndex)
                } else if (intent.getBooleanExtra("goto_security", false)) {
                    mainFragment!!.scheduleMessage(100)
                }
            }

            // Watch live request from a doorbell notification
            if (intent.hasExtra("extra_is_watch_live") &&
                intent.hasExtra("extra_location_id") &&
                intent.hasExtra("extra_device_id") &&
                intent.hasExtra("extra_signal_strength")
            ) {
                val locationId =
                    intent.getLongExtra("extra_location_id", -1)
                if (locationId != -1L) {
                    val loc =
                        SessionManager.getLocationById(locationId)
                    SessionManager.setSelectedLocationId(loc.locationID)
                }
                resetSession()
                val deviceID =
                    intent.getLongExtra("extra_device_id", -1).toInt()
                val isGen5 = intent.getBooleanExtra("IS_GEN5", false)
                // Gen5 devices wait for CameraReadyHandler through observeCamera. Other devices
                // start watch live at once with a new Pelvovik camera that carries only the device
                // id.
                if (isGen5) {
                    CamerasManager.observeCamera(deviceID, this, CameraReadyHandler(deviceID, this, this))
                } else {
                    val pelvoVikDevice = CameraFactory.createPelvovikCamera()
                    pelvoVikDevice.camera!!.device.tcid = deviceID
                    UIUtils.startWatchLive(
                        this,
                        intent.getIntExtra("extra_signal_strength", -1),
                        "Notifications",
                        pelvoVikDevice
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Makes the next onResume reload the locations, unless onActivityResult for request 1
        // clears it first.
        needsLocationReload = true
        // Persist the pending per-location values
        if (pendingLocationSave) {
            // Example: location 42 with count 3 is written as putIntPref(3, this, "42").
            for (i in 0 until notificationCounts.size()) {
                PreferenceHelper.putIntPref(
                    notificationCounts.valueAt(i),
                    this, "" + notificationCounts.keyAt(i)
                )
            }
            pendingLocationSave = false
        }

        // Dismiss / Save dialog state
        val playStoreFragment = AppRatingManager.playStoreFragment
        // Recorded before the dismiss calls below, because those would hide the fragment and the
        // flag would always read false.
        playStoreDialogShown = playStoreFragment != null && playStoreFragment.isVisible
        AppRatingManager.dismissRatingDialog()
        AppRatingManager.dismissPlayStoreDialog()
        // The dialog is dismissed and the queue advanced, but the field stays set, so onResume
        // keeps skipping the rating check.
        newVersionDialog?.apply {
            DialogQueueManager.getInstance().dequeueNextDialog()
            dismissDialog()
        }
        val passwordDialog = resetPasswordDialog
        // Nulled after dismissing, so the queue can build the reset dialog again on the next
        // resume.
        if (passwordDialog != null) {
            passwordDialog.dismiss()
            resetPasswordDialog = null
            DialogQueueManager.getInstance().dequeueNextDialog()
        }
        snackBar.snackParent.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        updateSpaBanner()

        val locationMap = SessionManager.getLocationMap()
        // A null location map means the session data is gone. The same intent is redirected to
        // LoginActivity, and this activity finishes before touching any other state.
        val cacheCleared = locationMap == null
        Logger2.d(tag, "[PushNotification] is cache cleared:$cacheCleared")
        if (cacheCleared) {
            startActivity(intent.setClass(this, LoginActivity::class.java))
            finish()
            return
        }
        // The notification's location is applied on every resume; handleNotificationIntent resets
        // the extra, so it applies only once per intent.
        handleNotificationIntent(intent)
        val mSavedIntent = intent
        if (mSavedIntent != null) {
            // Overwrites these two extras on the held intent, so later reads of it see -1 and
            // false.
            mSavedIntent.putExtra("PelvoVik_signal_strength", -1)
            mSavedIntent.putExtra("is_video_notification", false)
        }
        val selectedLocation = SessionManager.getSelectedLocation()
        if (selectedLocation != null) {
            locationName!!.setValidText(selectedLocation.locationName)
            drawerLocationName.setValidText(selectedLocation.locationName)
        }
        if (needsLocationReload) {
            // Reload the locations in case they changed meanwhile
            val availableLocations =
                PreferenceHelper.getStringSet(this, "availableLocations")
            if (availableLocations != null) {
                LocationUtils.loadLocationIds(
                    SessionManager.getLocationMap(),
                    notificationCounts, this
                )
            }
            locations = SessionManager.loadLocations(this, notificationCounts)
            SessionManager.setLocations(locations)
            // A null list returns early, skipping the status, dialog and rating checks below.
            if (locations == null) {
                return
            }
            needsLocationReload = false
        }
        if (FeatureFlags.isEnabled("Security")) {
            updateStatus(LocationStatusManager.getInstance().currentStatus.modeId)
        }
        val userInfo = CommonCache.getInstance().userInfo
        // A forced password reset is queued on every resume; showWarning builds the dialog only
        // while none is held.
        if (userInfo != null && userInfo.isForceResetPassword) {
            DialogQueueManager.getInstance()
                .enqueueDialog(DialogDetail(6, "reset_password_dialog", this))
        }

        // Check if there is a new version of app available
        if (CommonCache.getInstance().latestAppVersion != null) {
            val mAppContext = applicationContext
            val isNewVerAvailable =
                PreferenceHelper.getBooleanPref(mAppContext, "pref_is_new_version_code_key")
            val isNewVersionLater =
                PreferenceHelper.getBooleanPref(mAppContext, "pref_is_new_version_later")
            // The new version dialog is queued only when a latest version is cached, the
            // preference marks a new version, and the user has not chosen later.
            if (isNewVerAvailable && !isNewVersionLater) {
                Logger2.d(tag, "New version available")
                DialogQueueManager.getInstance()
                    .enqueueDialog(DialogDetail(1, "new_app_version_dialog", this))
            }
        }
        // Check to see if the App rating dialog needs to be shown
        if (newVersionDialog == null) {
            val ratingTag = AppRatingManager.TAG
            var showRatingDialog = true
            val lastVersionRated = PreferenceHelper.getIntPref(this, "last_version_rated")
            val pm = packageManager
            try {
                val packageInfo: PackageInfo =
                    if (AppUtils.isTiramisuOrAbove()) {
                        pm.getPackageInfo(
                            packageName,
                            ParcelableBundleExtras.getPackageInfoFlags()
                        )
                    } else {
                        pm.getPackageInfo(packageName, 0)
                    }
                val versionCode = packageInfo.versionCode
                Logger2.d(ratingTag, "current version value $versionCode")
                Logger2.d(ratingTag, "last version rated value $lastVersionRated")
                // The rating check applies only when no version was rated or the rated one differs
                // from the current versionCode. It is suppressed while logins are under 10 and the
                // last display was at most 10 days ago (864,000,000 ms) or never. Example: 4
                // logins and a last display 12 days ago (1,036,800,000 ms) queue the dialog. On
                // the very first check the stored time is written, but the local value is still 0,
                // so it stays suppressed.
                if (lastVersionRated == 0 || lastVersionRated != versionCode) {
                    val timesLoggedIn = PreferenceHelper.getIntPref(this, "times_logged_in")
                    val lastDisplayed =
                        PreferenceHelper.getLongPref(this, "app_rating_last_displayed")
                    val now = System.currentTimeMillis()
                    Logger2.d(ratingTag, "last time app rating displayed $lastDisplayed")
                    if (lastDisplayed == 0L) {
                        PreferenceHelper.putLongPref(now, this, "app_rating_last_displayed")
                    }
                    // Shown after 10 logins, or when more than 10 days passed since it was last displayed
                    if (timesLoggedIn < 10 && (now - lastDisplayed <= 864000000L || lastDisplayed <= 0L)) {
                        showRatingDialog = false
                    }
                } else {
                    showRatingDialog = false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.e(ratingTag, e.message)
                // A missing package, which makes getPackageInfo throw, suppresses the dialog.
                showRatingDialog = false
            }
            if (showRatingDialog) {
                DialogQueueManager.getInstance()
                    .enqueueDialog(DialogDetail(2, "app_rating_fragment", this))
            }
        }

        // Restore the play store dialog after a configuration change
        if (playStoreDialogShown) {
            onHighRating()
        }
        // Shown after the other resume work, so the list opens on top of the restored screen.
        if (selectLocationPending) {
            selectLocationPending = false
            showLocationSelection()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("play_store_dialog", playStoreDialogShown)
        // The list's visibility at save time becomes selectLocationPending on recreation.
        outState.putBoolean(
            "selectLocationKey",
            locationSelectionFrame?.visibility == View.VISIBLE
        )
        // Saves initialOrientation, not the current orientation, so the next onCreate compares the
        // orientation at the first start with the new one.
        outState.putInt("currentOrientation", initialOrientation)
        outState.putInt("currentFullScreen", savedFullScreen)
        outState.putBoolean("PUSH_REMINDER", pushReminderShown)
        super.onSaveInstanceState(outState)
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
    }

    /**
     * lockDrawer runs first, then the existing NoDeviceFragment is reused or a new one is created.
     * Replacing the content frame removes MainFragment, so later "MainFragment" tag lookups return
     * null.
     */
    fun showNoDeviceFragment() {
        lockDrawer()
        val fm = supportFragmentManager
        val fragment =
            if (fm.findFragmentByTag("NoDeviceFragment") == null) NoDeviceFragment()
            else fm.findFragmentByTag("NoDeviceFragment") as NoDeviceFragment
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.replace(
            R.id.frame_layout_content,
            fragment, "NoDeviceFragment"
        )
        fragmentTransaction.commit()
    }

    /**
     * Shows the panel sync state in the snack bar when the home or partitions tab is selected.
     */
    fun showPanelSnackBar(state: Int) {
        val fragment =
            supportFragmentManager.findFragmentByTag("MainFragment") as MainFragment?
        var show = false
        // The snack bar shows only on Home (position 0) or the partitions tab, only when
        // AppUtils.isSnackbarDisabled is false, and never while "PanelErrorFragment" is
        // registered.
        if (fragment != null && !AppUtils.isSnackbarDisabled()) {
            val selectedTab = fragment.tabLayout.selectedTabPosition
            Logger2.i(tag, "Should show snackbar, current tab = $selectedTab")
            if (selectedTab == 0 || selectedTab == AppHelper.partitionsTabIndex) {
                show = true
            }
        }
        if (!show) {
            Logger2.i(tag, "Dont show snackbar, return. State: $state")
            return
        }
        if (supportFragmentManager.findFragmentByTag("PanelErrorFragment") != null) {
            return
        }
        Logger2.i(tag, "Snackbar State:$state")
        when (state) {
            // State 1 shows "sync required" with a sync-now action. State 2 shows "sync in
            // progress" without an action. Both expand the bar only when it is not yet visible,
            // otherwise they just replace the text.
            1 -> {
                val bar = snackBar
                val message = getString(R.string.panel_sync_required)
                val actionText: String = getString(R.string.sync_now)
                val actionListener = androidx.media3.ui.PageClickListener(3, this)
                bar.messageView.text = message
                bar.actionView.visibility = View.VISIBLE
                bar.actionView.text = actionText
                bar.actionView.setOnClickListener(bar.actionClickListener)
                if (bar.snackParent.visibility != View.VISIBLE) {
                    bar.message = message
                    bar.actionText = actionText
                    bar.actionClickListener = actionListener
                    CustomSnackBar.animateHeight(
                        bar.context,
                        bar.snackParent,
                        0,
                        bar.context.resources.getDimensionPixelSize(R.dimen.custom_snack_height),
                        bar.expandListener
                    )
                }
            }
            2 -> {
                val bar = snackBar
                val panelSyncMsg = getString(R.string.msg_panel_sync_in)
                bar.messageView.text = panelSyncMsg
                bar.actionView.visibility = View.GONE
                if (bar.snackParent.visibility != View.VISIBLE) {
                    bar.message = panelSyncMsg
                    CustomSnackBar.animateHeight(
                        bar.context,
                        bar.snackParent,
                        0,
                        bar.context.resources.getDimensionPixelSize(R.dimen.custom_snack_height),
                        bar.expandListener
                    )
                }
            }
            // State 3 changes an already visible bar to "sync successful" and posts a
            // DelayedUiTask on the bar's handler after 1000 ms; a hidden bar stays hidden.
            3 -> if (snackBar.snackParent.visibility == View.VISIBLE) {
                val bar = snackBar
                val successMessage = getString(R.string.sync_successful)
                bar.messageView.text = successMessage
                bar.actionView.visibility = View.GONE
                bar.handler.postDelayed(androidx.appcompat.widget.DelayedUiTask(11, bar), 1000)
            }
            // State 4 reports failure only when the bar is currently showing the in-progress
            // message, then falls back to state 1 after 2000 ms. In any other case it goes
            // straight to state 1. The delayed call checks the selected tab again.
            4 -> if (snackBar.snackParent.visibility == View.VISIBLE &&
                snackBar.getDisplayedMessage().equals(getString(R.string.msg_panel_sync_in))
            ) {
                val bar = snackBar
                val failedMessage = getString(R.string.sync_failed)
                bar.messageView.text = failedMessage
                bar.actionView.visibility = View.GONE
                bar.handler.postDelayed(androidx.appcompat.widget.DelayedUiTask(11, bar), 1000)
                val runnable = Runnable {
                    showPanelSnackBar(1)
                }
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(runnable, 2000L)
            } else {
                showPanelSnackBar(1)
            }
        }
    }

    /**
     * Reverses lockDrawer. The tabs are shown only when cachePages is true, and the navigation
     * view is raised so the drawer draws above the content.
     */
    fun setDefaultNavigation(cachePages: Boolean) {
        savedFullScreen = -1
        toolbar.setNavigationIcon(R.drawable.hamburgermenu)
        toolbar.setNavigationOnClickListener(navigationClickListener)
        if (tabLayout != null && cachePages) {
            tabLayout!!.visibility = View.VISIBLE
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        navigationView!!.bringToFront()
    }

    /**
     * Asks for the dealer's branding (interface schema, key 84) of the location; the main fragment
     * takes the reply and sets the drawer's side logo. Only a main fragment with its branding
     * helper (Dealer_branding off) takes it; with Dealer_branding on, the home page asks itself.
     */
    fun fetchDealerInterface(location: Location) {
        Logger2.d(tag, "fetchDealerInterface for location ${location.locationID}")
        // Returns without a request when mainFragment is null or has no branding helper.
        val fragment = mainFragment?.takeIf { it.brandingHelper != null } ?: return
        SubscriptionManager.INSTANCE.makeRequest(
            app.request.InterfaceSchemaRequest(),
            app.config2.ApiRequestDispatcher.getInstance(),
            fragment.getSubscriptionCallback(),
            false
        )
    }

    /** Shows the selected location's address and picture in the drawer header again. */
    fun updateDrawer() {
        val location = SessionManager.getSelectedLocation() ?: return
        updateLocationAddress(location)
        updateLocationPicture()
    }

    fun updateLocationAddress(updatedLocation: Location) {
        val address = drawerHeaderView.findViewById<TCTextView>(R.id.loc_address)
        if (address != null) {
            val builder: StringBuilder = StringBuilder()
            // Joins the street and city with ", ", skipping null or blank parts. Example: street S
            // and a blank city give "S"; both blank make the view INVISIBLE, which keeps its space
            // in the header.
            if (updatedLocation.getStreetName() != null && updatedLocation.getStreetName().trim().length > 0) builder.append(
                updatedLocation.getStreetName()
            )
            if (updatedLocation.getCity() != null && updatedLocation.getCity().trim().length > 0) {
                if (builder.length > 0) builder.append(", ")
                builder.append(updatedLocation.getCity())
            }
            if (builder.length > 0) {
                address.visibility = View.VISIBLE
                address.setValidText(builder.toString())
            } else {
                address.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the selected location's picture, requesting it when it is not cached yet.
     */
    fun updateLocationPicture() {
        Logger2.d(tag, "imageID updateLocationPicture")
        val selectedLocation = SessionManager.getSelectedLocation()
        var imageId: Long = 0
        // No selected location or a photoId of 0 or less leaves bitmap null, so the default
        // picture is shown.
        if (selectedLocation != null) imageId = selectedLocation.photoId
        Logger2.d(tag, "updateLocationPicture imageID : $imageId")
        var bitmap: Bitmap? = null
        if (imageId > 0) {
            val commonCache = CommonCache.getInstance()
            if (commonCache.bitmapCache == null) {
                commonCache.bitmapCache = LongSparseArray()
            }
            // Not cached: the image is requested with mainFragment as the callback, and the method
            // returns without changing the picture. Without a main fragment nothing is requested.
            if (commonCache.bitmapCache!!.indexOfKey(imageId) < 0) {
                if (mainFragment != null) {
                    Logger2.d(tag, "Image not present in cache")
                    val fragment = mainFragment!!
                    Logger2.d("MainFragment", "imageID updateLocationImage :: $imageId")
                    SubscriptionManager.INSTANCE.makeRequest(
                        LocationImageRequest(imageId),
                        ServiceFactory.getService(),
                        fragment
                    )
                }
                return
            }
            Logger2.d(tag, "Image present in cache")
            val cache = CommonCache.getInstance()
            if (cache.bitmapCache == null) {
                cache.bitmapCache = LongSparseArray()
            }
            bitmap = cache.bitmapCache!!.get(imageId)
        }
        setLocationPicture(bitmap)
    }

    /**
     * Checks the navigation item matching the selected pager position
     *
     * @param position pager's position
     */
    fun selectNavigationItem(position: Int) {
        // Positions are compared in this order; missing tabs hold 999, which matches no pager
        // position. Home leaves the snack bar alone, while the feature tabs collapse it. The
        // partitions position and the clips position match no branch here, so the checked item
        // stays as it was. Example: with the mapping traced in buildTabNameMapping, position 4
        // checks events.
        if (position == 0) {
            val homeItem = navigationView!!.menu.findItem(R.id.home)
            homeItem.isChecked = true
        } else if (position == AppHelper.activityTabIndex) {
            val eventsItem = navigationView!!.menu.findItem(R.id.events)
            eventsItem.isChecked = true
            showSnackBar()
        } else if (position == AppHelper.automationTabIndex) {
            val automationItem = navigationView!!.menu.findItem(R.id.automation)
            automationItem.isChecked = true
            showSnackBar()
        } else if (position == AppHelper.camerasTabIndex) {
            val videoItem = navigationView!!.menu.findItem(R.id.video)
            videoItem.isChecked = true
            showSnackBar()
        } else if (position == AppHelper.scenesTabIndex) {
            val scenesItem = navigationView!!.menu.findItem(R.id.smart_scenes)
            scenesItem.isChecked = true
            showSnackBar()
        } else if (position == AppHelper.gpsTabIndex) {
            val gpsItem = navigationView!!.menu.findItem(R.id.gps)
            gpsItem.isChecked = true
            showSnackBar()
        }
    }

    companion object {
        @JvmField
        var tabNameMapping = SparseArray<String>()

        /**
         * Selects the location carried by a notification intent and resets the extra.
         *
         * @param intent The intent that was passed to the activity
         */
        @JvmStatic
        fun handleNotificationIntent(intent: Intent?) {
            // A null intent yields 0, and 0 or the -111 default leaves the selection unchanged.
            // Example: an extra of 57 selects location 57 and is then overwritten, so the next
            // call on the same intent gets -111 and does nothing.
            val selectedLocationID =
                intent?.getLongExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", -111L) ?: 0L
            if (selectedLocationID != 0L && selectedLocationID != -111L) {
                SessionManager.setSelectedLocationId(selectedLocationID)
                // Reset the extra so the selection is not repeated
                intent?.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", -111)
            }
        }
    }
}
