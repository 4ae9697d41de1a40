/*
 * Hosts a camera's settings screens and routes between them. onCreate loads the camera from the
 * launch intent or from saved state, puts a summary fragment into the settings container, and may
 * open a first settings screen based on the incoming selected index. Fragment callbacks either
 * open screens through openSettingsFragment or store values that later become the activity result.
 * Back navigation goes through finishWithResult, which pops the fragment back stack or finishes
 * with a result. Connectivity events arrive through EventsBroadcaster and can show a dialog that
 * closes the activity.
 */
package com.caldeto.tc2.video.unicorn.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.SoapRequests
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.unicorn.presenter.UnicornCallbacks
import app.camera.device.CameraDevice
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.network.signalr.models.SignalRConnectivityResponse
import com.caldeto.tc2.ellefen.settings.view.LedColorFragment
import com.northstar.connect.R
import app.camera2.CamerasManager
import callback2.ResponseCallback
import logging.Logger
import app.unicorn.settings.RenameCameraFragment
import unicorn.util.UnicornUtils

/**
 * Controller for Doorbell Settings activity
 */
class UnicornSettingsActivity : BaseActivity(),
	UnicornCallbacks, ResponseCallback {

	private var toolbar: Toolbar? = null
	/**
	 * True when the layout contains a details container; several methods use it to pick the target
	 * container id.
	 */
	private var twoPane: Boolean = false
	/**
	 * Assigned only in onCreate from the camera, so later connectivity events do not change which
	 * settings openSettingsFragment allows.
	 */
	private var isConnected: Boolean = false
	private var camera: CameraDevice? = null
	/**
	 * Set by showItem; read only when selectedIndex is -1, to return the new camera name.
	 */
	private var cameraChanged: Boolean = false
	/**
	 * Read by onPrepareOptionsMenu to show or hide the exit item; finishWithResult clears it.
	 */
	var showExitOption: Boolean = false
	private val logTag: String = "UnicornSettingsActivity"
	/**
	 * Holds the current setting id, and finishWithResult branches on it: 100 and 101 finish at
	 * once, and -1 finishes with an optional name result. It is saved and restored across
	 * recreation.
	 */
	private var selectedIndex: Int = -1
	/**
	 * Echoed back under key_unicorn_list_position in every result intent this class builds.
	 */
	private var listPosition: Int = -1
	/**
	 * Collects values from onParams. A later key overwrites an earlier one, and only Boolean,
	 * String, Int and Long values reach the result intent.
	 */
	private val resultDataMap = HashMap<String, Any>()

	/**
	 * Sets a result with firmware-update keys and the name as the status; any later setResult call
	 * replaces it.
	 */
	override fun onDeviceName(name: String?) {
		val intent = Intent()
		intent.putExtra("key_unicorn_camera_firmware_update_started", true)
		intent.putExtra("key_unicorn_list_position", listPosition)
		intent.putExtra("key_unicorn_camera_firmware_update_status", name)
		setResult(Activity.RESULT_OK, intent)
	}

	override fun onLoadingStarted() {
		// Nothing to implement
	}

	override fun onLoadingFinished() {
		// Nothing to implement
	}

	override fun onBackPressedAction() {
		finishWithResult()
	}

	/**
	 * Logs the request, then lets openSettingsFragment decide whether a screen opens.
	 */
	override fun setMode(settingId: Int, obj: Int?) {
		Logger.log(logTag, "onItemSelected: $settingId mTwoPane: $twoPane")
		openSettingsFragment(settingId, obj)
	}

	override fun onUpdateRequired() {
		// Nothing to implement
	}

	override fun onParams(map: HashMap<String, Any>) {
		resultDataMap.putAll(map)
	}

	override fun showItem(cameraDevice: CameraDevice?) {
		camera = cameraDevice
		cameraChanged = true
	}

	/**
	 * finishOnConfirm is false when called from onCreate, so the activity stays open after OK; it
	 * is true when called from onResponse2, so OK also finishes the activity.
	 */
	private fun showCameraDisconnectedDialog(finishOnConfirm: Boolean) {
		val confirmationDialogFragment = SoapRequests.logAndNewDialog(
			logTag, "displayCameraDisconnectedDialog"
		)
		confirmationDialogFragment.setContent(
			getString(R.string.camera_disconnected),
			getString(R.string.msg_your_camera_has), null,
			getString(R.string.ok),
			object : ConfirmationDialogFragment.OkCancelListener {
				// The listener type also requires Parcelable members; describeContents reports no
				// special contents.
				override fun describeContents(): Int {
					return 0
				}

				override fun onCancelled(dialog: DialogInterface) {
				}

				override fun onConfirmed(dialog: DialogInterface) {
					confirmationDialogFragment.dismissDialog(false, false)
					if (finishOnConfirm)
						finish()
				}

				override fun writeToParcel(dest: Parcel, flags: Int) {
					Logger.trace("UnicornSummaryFragment", "writeToParcel")
				}
			})
		confirmationDialogFragment.hideDialogs(!finishOnConfirm)
		confirmationDialogFragment.show(
			supportFragmentManager,
			"unicorn_delete_camera_tag"
		)
	}

	/**
	 * Handles up, back and refresh. For example, in single-pane mode with selectedIndex 1008 and
	 * two back stack entries (the summary plus one setting), the title resets to Settings and the
	 * setting is popped. With one entry, the collected result is set and the activity finishes.
	 */
	fun finishWithResult() {
		showExitOption = false
		invalidateOptionsMenu()
		val fragmentManager = supportFragmentManager
		val fragmentContainer = if (twoPane) {
			R.id.unicorn_details_container
		} else {
			R.id.unicorn_settings_container
		}
		// Calls isReady on the fragment currently in the active container before any navigation
		// happens.
		val baseFragment = fragmentManager.findFragmentById(fragmentContainer)
		if (baseFragment is BaseFragment) {
			baseFragment.isReady()
		}
		when (selectedIndex) {
			100, 101 -> {
				finish()
			}
			-1 -> {
				if (cameraChanged) {
					val intent = Intent()
					intent.putExtra("key_unicorn_camera_changed_name", camera?.name)
					intent.putExtra("key_unicorn_list_position", listPosition)
					setResult(Activity.RESULT_OK, intent)
				}
				finish()
			}
			else -> {
				// Two entries means the summary plus one setting screen, so popping returns to the
				// summary and the title must revert.
				if (supportFragmentManager.backStackEntryCount == 2 && !twoPane) {
					toolbar?.setTitle(getString(R.string.settings))
				}
				// When 1023 was reached from a launch with index 101, selectedIndex becomes 101,
				// so the next back press takes the 100/101 branch and finishes instead of landing
				// on the summary.
				if (selectedIndex == 1023 &&
					intent.getIntExtra("CURRENT_SELECTED_INDEX", -1) == 101) {
					selectedIndex = 101
					fragmentManager.popBackStack()
				} else if (fragmentManager.backStackEntryCount >= 2) {
					fragmentManager.popBackStack()
				} else {
					// Only at the last back stack entry is the accumulated map turned into the
					// activity result.
					setActivityResult()
					finish()
				}
			}
		}
	}

	private fun setActivityResult() {
		Logger.log(logTag, "setActivityResult: resultDataMap size = ${resultDataMap.size}")
		// An empty map leaves any result set earlier, such as by onDeviceName, unchanged.
		if (resultDataMap.isEmpty()) {
			Logger.log(logTag, "setActivityResult: resultDataMap is empty")
		} else {
			val intent = Intent()
			intent.putExtra("key_unicorn_list_position", listPosition)

			resultDataMap.forEach {
				// Values of any other type are skipped without a log entry.
				when (val value = it.value) {
					is Boolean -> intent.putExtra(it.key, value)
					is String -> intent.putExtra(it.key, value)
					is Int -> intent.putExtra(it.key, value)
					is Long -> intent.putExtra(it.key, value)
				}
			}

			setResult(Activity.RESULT_OK, intent)
		}
	}

	/**
	 * selectedIndex is recorded before the connectivity check, so a rejected id still changes
	 * later back handling. For example, id 1016 on a disconnected camera opens nothing but sets
	 * selectedIndex to 1016.
	 */
	private fun openSettingsFragment(settingId: Int, obj: Int?) {
		selectedIndex = settingId
		if (window != null) UIUtils.hideKeyboard(this, window.decorView.rootView)

		val fragmentContainerId = if (twoPane) {
			R.id.unicorn_details_container
		} else {
			R.id.unicorn_settings_container
		}

		// A disconnected camera can open only ids 1003, 1020, 1021 and 1027.
		if (isConnected || settingId == 1003 ||
			settingId == 1020 ||
			settingId == 1021 ||
			settingId == 1027) {
			when (settingId) {
				// Ids matching no branch fall through without any effect.
				10004 ->
					setLedColorFragment(fragmentContainerId)
				999, 1000, 1001, 1002, 1003, 1004,
				1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013,
				1017, 1018, 1019, 1020,
				1023, 1025, 1028, 1030,
				10000, 10001, 10002, 10003, 10005 ->
					showSoundAndLightSettingsFragment(fragmentContainerId, settingId, obj)
				1016 ->
					setNameFragment(fragmentContainerId)
				1026 ->
					setConnectivityActivity()
				1021 ->
					setChangeWifiActivity()
				1027 ->
					setTroubleShootActivity()
			}
		}
	}

	private fun setConnectivityActivity() {
		val intent = Intent(this@UnicornSettingsActivity,
			VX3SettingsConnectivityActivity::class.java)
		// camera must be non-null here. Request code 1015 is the one onActivityResult checks to
		// show the Wi-Fi changed toast.
		UnicornUtils.CameraHelper.putDeviceParams(intent, camera!!)
		startActivityForResult(intent, 1015)
	}

	private fun setNameFragment(fragmentContainerId: Int) {
		Logger.log(logTag, "setNameFragment")
		selectedIndex = 1016

		val fragmentManager: FragmentManager = supportFragmentManager
		val tag = RenameCameraFragment.TAG
		val cachedFragment = fragmentManager.findFragmentByTag(tag) as? RenameCameraFragment
		// If a rename fragment already exists, its saved state is copied into a fresh instance and
		// the old one is removed, so edits made there carry into the new screen.
		val nameFragment = if (cachedFragment == null) {
			RenameCameraFragment().apply {
				arguments =
					camera?.let { UnicornUtils.CameraHelper.toBundle(it, null) }
			}
		} else {
			// Required for getting the changes done in new screen
			try {
				val state = fragmentManager.saveFragmentInstanceState(cachedFragment)
				val newFragment = RenameCameraFragment::class.java.newInstance()
				newFragment.setInitialSavedState(state)
				fragmentManager.beginTransaction().remove(cachedFragment).commit()
				newFragment
			} catch (e: Exception) {
				throw RuntimeException("Cannot re-instantiate fragment " + RenameCameraFragment::class.java.name, e)
			}
		}
		// Arguments are reassigned for both branches, so the fresh bundle from the camera replaces
		// whatever the first branch set.
		nameFragment.arguments = camera?.let { UnicornUtils.CameraHelper.toBundle(it, null) }
		toolbar?.setTitle(getString(R.string.name))
		val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
		transaction.replace(fragmentContainerId, nameFragment, tag)
		// Adding to the back stack lets finishWithResult pop back to the previous screen.
		transaction.addToBackStack(tag)
		transaction.commit()
	}

	private fun setLedColorFragment(fragmentContainerId: Int) {
		Logger.log(logTag, "setLedColorFragment")
		selectedIndex = 1016
		val tag = "com.caldeto.tc2.ellefen.settings.view.g"
		val getFragment = supportFragmentManager.findFragmentByTag(tag) as? LedColorFragment
		val changeFragment: Fragment = getFragment ?: LedColorFragment()
		toolbar?.setTitle(getString(R.string.led_color))
		val bundle = Bundle()
		// Stores -1 when the camera or its deviceTcid is null; otherwise the value is converted to
		// Long.
		bundle.putLong("doorbell_settings", camera?.deviceTcid?.toLong() ?: -1L)
		changeFragment.arguments = bundle
		val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
		transaction.replace(fragmentContainerId, changeFragment, tag)
		transaction.addToBackStack(tag)
		transaction.commit()
	}

	private fun setChangeWifiActivity() {
		val intent = Intent(this@UnicornSettingsActivity,
			UnicornSettingsChangeWiFiActivity::class.java)
		UnicornUtils.CameraHelper.putDeviceParams(intent, camera!!)
		startActivity(intent)
	}

	private fun setTroubleShootActivity() {
		// Chooses the outdoor troubleshooting screen only when the camera reports isOutdoor; a
		// null camera gets the indoor one.
		val isOutdoor = camera?.isOutdoor ?: false
		startActivity(Intent(this@UnicornSettingsActivity,
			if (isOutdoor) UnicornTroubleShootSettingsActivity::class.java
			else UnicornIndoorTroubleShootSettingsActivity::class.java))
	}

	private fun showSoundAndLightSettingsFragment(
		fragmentContainerId: Int,
		settingId: Int, obj: Int?
	) {
		Logger.log(logTag, "setSoundAndLightSettingsFragment")

		val fragmentManager = supportFragmentManager

		// A new fragment instance is created on every call, even when one with the same tag
		// already exists.
		val soundSettingsFragment = UnicornSettingsCommonFragment.newInstance(
			camera, settingId, obj)

		val replaceTransaction = fragmentManager.beginTransaction()

		// In two-pane mode, id 1027 and ids 999 through 1003 replace the details pane without a
		// back stack entry, so back does not pop them; the state-loss-tolerant commit lets this
		// run without throwing if state was already saved.
		if (twoPane && (settingId == 1027 || settingId in 999..1003)) {
			replaceTransaction.replace(fragmentContainerId, soundSettingsFragment,
				UnicornSettingsCommonFragment.TAG)
			replaceTransaction.commitAllowingStateLoss()
		} else {
			replaceTransaction.replace(fragmentContainerId, soundSettingsFragment,
				UnicornSettingsCommonFragment.TAG)
			// The back stack entry is named after the setting id as a string, for example "1008".
			replaceTransaction.addToBackStack(settingId.toString())
			replaceTransaction.commit()
		}
	}

	// SET MENU
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.ding_setup_menu, menu)
		return true
	}

	// SET THE MENU ITEMS VISIBILITY AND COLOR
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		super.onPrepareOptionsMenu(menu)
		val actionExit =
			menu.findItem(R.id.camera_enrollment_setup_exit)
		if (actionExit != null) {
			// The exit item stays hidden unless showExitOption is true; its title is recolored on
			// every prepare.
			actionExit.isVisible = showExitOption
			val menuItemText = actionExit.title.toString()
			val s = SpannableString(menuItemText)
			val textColor = ContextCompat.getColor(this, R.color.black_87_opacity)
			s.setSpan(ForegroundColorSpan(textColor), 0, s.length, 0)
			actionExit.title = s
		}
		return true
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_unicorn_settings)

		toolbar = findViewById(R.id.toolbar)
		setSupportActionBar(toolbar)

		toolbar?.setTitle(getString(R.string.settings))

		var upArrow: Drawable? = ContextCompat.getDrawable(baseContext, R.drawable.leftarrow)
		upArrow?.setTint(ContextCompat.getColor(baseContext, R.color.black_87_opacity))
		toolbar?.navigationIcon = upArrow
		// setSupportActionBar runs again after the navigation icon is set, and only then is the up
		// button enabled.
		setSupportActionBar(toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		// A fresh launch reads the index, list position and camera from the intent extras. A
		// recreation reads them from the bundle written by onSaveInstanceState.
		camera = if (savedInstanceState == null) {
			selectedIndex = intent.getIntExtra("CURRENT_SELECTED_INDEX", -1)
			listPosition = intent.getIntExtra("key_unicorn_list_position", -1)
			val isPelvovikGen5 = intent.getBooleanExtra(
				"IS_PELVOVIK_GEN5", false)
			UnicornUtils.CameraHelper.fromIntent(intent, isPelvovikGen5)
		} else {
			selectedIndex = savedInstanceState.getInt("CURRENT_SELECTED_INDEX")
			val isPelvovikGen5 = savedInstanceState.getBoolean(
				"IS_PELVOVIK_GEN5", false)
			listPosition = savedInstanceState.getInt("key_unicorn_list_position", -1)
			UnicornUtils.CameraHelper.fromBundle(savedInstanceState, isPelvovikGen5)
		}
		isConnected = camera?.isConnected?: false
		// twoPane can only be known after setContentView, because it depends on the inflated
		// layout.
		twoPane = findViewById<View?>(R.id.unicorn_details_container) != null

		val fragmentManager = supportFragmentManager
		// After recreation, FragmentManager has already restored the summary fragment under this
		// tag, so a new one is built only when the lookup is null.
		var cachedFragment = fragmentManager.findFragmentByTag("unicorn_settings_fragment_id") as UnicornSummaryFragment?
		if (cachedFragment == null) {
			val isCameraOnline = camera?.isOnline ?: false
			cachedFragment = UnicornSummaryFragment()
			val summaryArguments = camera?.let { UnicornUtils.CameraHelper.toBundle(it, null) }
			summaryArguments?.putInt("key_unicorn_list_position", listPosition)
			cachedFragment.arguments = summaryArguments
			cachedFragment.isCameraOnline = isCameraOnline
		}
		// The summary is added to the back stack only on first creation, which is why
		// finishWithResult pops only when there are at least two entries.
		if (savedInstanceState == null) {
			val transaction = fragmentManager.beginTransaction()
			transaction.replace(R.id.unicorn_settings_container,
				cachedFragment, "unicorn_settings_fragment_id")
			transaction.addToBackStack("unicorn_settings_fragment_id")
			transaction.commit()
		}

		val fragmentContainer = if (twoPane) {
			R.id.unicorn_details_container
		} else {
			R.id.unicorn_settings_container
		}

		// First screen on a fresh launch: index 100 opens setting 1008, index 101 opens 1004, and
		// -1 fills the details pane with 999 only when two-pane and connected. Any other index
		// goes through the connectivity gate.
		if (savedInstanceState == null) when (selectedIndex) {
			100 ->
				showSoundAndLightSettingsFragment(fragmentContainer,
					1008, -1)
			101 ->
				showSoundAndLightSettingsFragment(fragmentContainer,
					1004, -1)
			-1 -> {
				if (twoPane && isConnected) {
					showSoundAndLightSettingsFragment(
						R.id.unicorn_details_container,
						999, -1)
				}
			}
			else -> openSettingsFragment(selectedIndex, -1)
		}
		// Show dialog for disconnected camera
		if (!isConnected) {
			// Runs on every onCreate, including recreation, whenever the camera was offline at
			// load.
			showCameraDisconnectedDialog(false)
		}

		// Registers this activity as the ResponseCallback for this event name; the events arrive
		// in onResponse2.
		EventsBroadcaster.startCallJob("SIMPLEOFFLINEONLINESTATUS", DispatcherType.ImmediateMain, this)
	}

	override fun onRefresh() {
		finishWithResult()
	}

	/**
	 * Ignores other object types, non-connectivity payloads, and events whose deviceId differs
	 * from the camera's deviceTcid.
	 */
	override fun onResponse2(baseResponse: BaseResponseModel?) {
		Logger.log(logTag, "onDataReceived $baseResponse")
		if (baseResponse?.objectType == "SIMPLEOFFLINEONLINESTATUS") {
			val connectivityResponse = baseResponse as? SignalRConnectivityResponse
			if (connectivityResponse != null) {
				Logger.log(logTag, "connection status recieved: $connectivityResponse")
				// Events are matched against the camera's deviceTcid; events for other ids
				// are ignored.
				if (camera?.deviceTcid ==
					connectivityResponse.deviceId) {
					// Passes the online flag into the camera and into the shared unicorn
					// configuration before checking isConnected.
					camera?.setNightVision(connectivityResponse.isOnline)
					CamerasManager.unicornConfiguration?.online = connectivityResponse.isOnline
					// if camera goes offline, show camera disconnected dialog
					if (camera?.isConnected == false) {
						Logger.log(logTag, "showing dialog")
						showCameraDisconnectedDialog(true)
					}
				}

			} else {
				Logger.log(logTag, "response recieved for CONNECTIVITY_CONSTANTS : $baseResponse")
			}
		}
	}

	/**
	 * Home goes through finishWithResult and may set a result; the exit item finishes directly
	 * without calling setActivityResult. In both cases the superclass is still called.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val itemId = item.itemId
		if (itemId == android.R.id.home) {
			finishWithResult()
		} else if (itemId == R.id.camera_enrollment_setup_exit) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		var savedBundle = outState
		camera?.let {
			// The camera is serialized into the outgoing bundle so that onCreate can rebuild it
			// with fromBundle.
			savedBundle = UnicornUtils.CameraHelper.toBundle(it, savedBundle)
		}
		savedBundle.putInt("CURRENT_SELECTED_INDEX", selectedIndex)
		savedBundle.putInt("key_unicorn_list_position", listPosition)
		super.onSaveInstanceState(savedBundle)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only a successful return from the request started in setConnectivityActivity shows the
		// toast.
		if (resultCode == Activity.RESULT_OK &&
			requestCode == 1015) {
			Toast.makeText(this, getString(R.string.msg_wifi_network_changed),
				Toast.LENGTH_SHORT).show()
		}
	}
}
