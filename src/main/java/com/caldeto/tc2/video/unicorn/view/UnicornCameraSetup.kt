/*
 * Drives the camera setup step that finds a camera over Bluetooth LE and starts pairing with it,
 * picking the UUIDs, name filter and navigation targets from AppSettings.flowType. checkBleState
 * gates the process: it checks permissions, then whether Bluetooth is on, then starts discovery
 * through the BleNetworkLogic singleton. The fragment is that singleton's listener only between
 * onResume and onPause. Scan results come back through onBleDevicesFound, which lists the cameras
 * for the user, connects to one directly, or shows the not-found dialog. Connection and
 * characteristic callbacks are passed to the main thread as messages 111, 112 and 113 through
 * uiHandler and then handled in onHandlerMessage.
 */
package com.caldeto.tc2.video.unicorn.view

import app.logging.KibanaLogManager
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger2
import settings.AppSettings
import app.wifisetup.BleCallbacks
import bleconfig.BleConfig
import app.symeza.BleNetworkLogic
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import app.ble2.BleUuids
import app.camera2.CamerasManager
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.permission.LocationDetectionHandler
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import ui.list.BleDeviceAdapter
import session.SessionManager
import java.util.UUID

/**
 * Serves as the BLE callback sink and as the location permission callback target, so every branch
 * below ends in checkBleState, a dialog, or a navigation call inherited from
 * UnicornBaseEnrollmentFragment.
 */
open class UnicornCameraSetup : UnicornBaseEnrollmentFragment(), BleCallbacks,
    LocationDetectionHandler.LocationPermissionActions {
    private var deviceListView: RecyclerView? = null
    private var cameraAdapter: BleDeviceAdapter? = null
    /**
     * Created only on Android versions below 12, in onCreateView, so on newer versions it stays
     * null unless set from outside and every use goes through a safe call.
     */
    var locationHandler: LocationDetectionHandler? = null
    private var titleView: TCTextView? = null
    private var descriptionView: TCTextView? = null
    private var refreshListView: TCTextView? = null
    private var helpOnPluggingView: TCTextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set in onAttach and used later to register and unregister bleStateReceiver, so both calls
     * use the same Context.
     */
    private var appContext: Context? = null
    /**
     * Used only by setScanningState while scanning, so a subclass can show its own waiting text
     * under the same layout.
     */
    open fun getScanMessageResId(): Int {
        return R.string.msg_scan_period
    }

    /**
     * Flow types 5 and 1017 scan with BleUuids.alternateServiceUuids and every other flow uses the
     * default set. startBleDiscovery calls this just before starting a scan, so the UUIDs are in
     * place before the scan begins.
     */
    open fun setBleServiceUuids() {
        val flowType = AppSettings.getInstance().flowType
        if (flowType == 5 || flowType == 1017) {
            val omniController = BleNetworkLogic.getInstance()!!
            val alternateServiceUuids = BleUuids.alternateServiceUuids
            val bleManager = omniController.bleManager!!
            bleManager.serviceUuids = alternateServiceUuids
        } else {
            val omniController2 = BleNetworkLogic.getInstance()!!
            val serviceUuids = BleUuids.defaultServiceUuids
            val bleManager2 = omniController2.bleManager!!
            bleManager2.serviceUuids = serviceUuids
        }
    }
    companion object {
        private const val LOG_TAG = "UnicornCameraSetup"

        /**
         * Every scan failure in this class goes through here with the device MAC, or an empty
         * string when there is none, and an event name such as FAILED_NO_DEVICE_FOUND.
         */
        private fun logBtScanEvent(mac: String, eventName: String) {
            KibanaLogManager.logFailure("BT_SCANNING", mac, eventName)
        }
    }

    /**
     * Filled lazily by checkBleState the first time it runs and kept for the life of the fragment.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    var  selectedBleDevice: BleDevice? = null


    /**
     * Set once a scan has been started and never cleared in this class. After that, onResume no
     * longer re-runs checkBleState and onPause no longer dismisses dialogs.
     */
    private var isDiscoveryStarted : Boolean = false
    /**
     * The same list instance is handed to every BleDeviceAdapter, and the click lambdas index into
     * it. It must therefore be cleared and refilled in place rather than replaced.
     */
    val discoveredCameras = arrayListOf<BleDevice>()

    /**
     * Registered in onAttach and unregistered in onDetach. Only the ON state triggers work. This
     * covers the case where the user enables Bluetooth from the system dialog started in
     * checkBleState, because no result for that request is handled here.
     */
    private val bleStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger2.debug(LOG_TAG, "on mBleReceiver: $action")
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // When the extra is missing, the default ERROR matches no branch, so the broadcast
                // is only logged.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> Logger2.debug(LOG_TAG, "Bluetooth is off")
                    BluetoothAdapter.STATE_TURNING_OFF -> Logger2.debug(LOG_TAG, "Bluetooth is turning off")
                    BluetoothAdapter.STATE_ON -> {
                        Logger2.debug(LOG_TAG, "Bluetooth is ON")
                        // Bluetooth was turned on, check the state again to start scanning
                        checkBleState()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> Logger2.debug(LOG_TAG, "Bluetooth is turning on")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    /**
     * The dialog is kept in the base class's confirmationDialog so it can be dismissed later. Its
     * result comes back through permissionLauncher, which runs checkBleState again.
     */
    override fun showGpsDisabled() {
        Logger2.debug(LOG_TAG, "showTurnOnGPS")
        confirmationDialog =
            locationHandler?.showTurnOnGpsDialog(permissionLauncher, activity)
    }
    /**
     * Bound to the main Looper so that BLE callbacks, which may arrive on another thread, reach
     * onHandlerMessage on the UI thread. Returning true marks every message as handled.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper()) { message ->
        onHandlerMessage(message)
        true
    }
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. Whatever the result, the Bluetooth and permission state is checked
     * again.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkBleState()
        }
    /**
     * These BleCallbacks events need no action in this step, so they are left empty.
     */
    override fun onDevicesListed(rawWifiNetworkList: ArrayList<com.caldeto.tc2.wifisetup.model.RawWiFiNetwork>) {}
    override fun onPowerChanged(powerOn: Boolean) {}
    override fun onServiceDiscovered(uuid: UUID?, bleMode: BleOperationMode?) {}
    override fun onScanStarted() {}

    /**
     * Shows the searching UI first and stops any running scan, so a refresh tap or a retry from
     * the not-found dialog always starts a fresh scan.
     */
    private fun startBleDiscovery() {
        Logger2.debug(LOG_TAG, "startBleDiscovery")
        setScanningState(true)
        BleNetworkLogic.getInstance()!!.stopBleDiscovery()
        Logger2.debug(LOG_TAG, "setting UUID for unicorns ${AppSettings.getInstance().flowType}")
        isDiscoveryStarted = true
        setBleServiceUuids()
        BleNetworkLogic.getInstance()!!.startBleDiscovery()
    }

    /**
     * Stops scanning before connecting so that discovery does not run during pairing. Does nothing
     * beyond the progress message if no device has been chosen.
     */
    private fun connectToSelectedCamera() {
        KibanaLogManager.logSuccess("BT_SCANNING", selectedBleDevice?.address ?: "")
        Logger2.debug(LOG_TAG, "connectToSelectedCamera")
        BleNetworkLogic.getInstance()!!.stopBleDiscovery()
        showProgressMessage(getString(R.string.connecting_to_camera))
        // start pairing with the selected device: 15 s pairing period, MTU size 190
        selectedBleDevice?.let {
            val bleNetworkLogic = BleNetworkLogic.getInstance()!!
            val mac = it.address
            Logger2.info("g", "startBlePairing() Ble Device MAC: $mac")
            Logger2.info("g", "startBlePairing() blePairPeriod : 15000 mtuSize : 190")
            val bleManager = bleNetworkLogic.bleManager!!
            // Sets the payload size and MTU before connect() so the connection uses them from the
            // start.
            BleConfig.payloadSize = 178
            val bleTag = bleManager.tag
            Log.d(bleTag, "[BLE] startBlePairing():: with MTU size called")
            bleManager.mtuSize = 190
            Log.d(bleTag, "[BLE] startBlePairing():: called")
            bleManager.retryCount = 0
            bleManager.isPairingRequested = true
            // The address must be set before connect(), because connect() works on whichever
            // address the manager holds.
            bleManager.setDeviceAddress(mac)
            bleManager.connect()
            bleNetworkLogic.currentBleMode = BleOperationMode.BlePairingMode
            // Posted on BleNetworkLogic's own handler, so the 15000 ms timeout is owned and
            // cancelled there, not in this fragment.
            bleNetworkLogic.timeoutHandler.postDelayed(bleNetworkLogic.pairingTimeoutRunnable, 15000)
        }
    }

    /**
     * The BLE events posted to the main thread (111 connected, 112 failed or timed out, 113 the
     * device PIN was read): handled by app.dispatch4.MessageDispatcher kind 3 (113: the QR code
     * instructions).
     */
    open fun onHandlerMessage(message: android.os.Message) {
        Logger2.debug(LOG_TAG, "onHandlerMessage: ${message.what}")
        app.dispatch4.MessageDispatcher(3, this).handleMessage(message)
    }

    /** A new scan or list clears the camera chosen before. */
    open fun resetViewState() {
        selectedBleDevice = null
    }

    /* state of rv list and buttons*/
    private fun setScanningState(state: Boolean) {
        // getString needs an attached fragment, so nothing is updated when the fragment is not
        // added. Both states clear the chosen camera and turn off the toolbar button, so the user
        // must pick a camera again after any state change.
        if (isAdded) {
            titleView?.text = getString(if (state) R.string.searching_for_cameras else R.string.select_camera)
            descriptionView?.text = getString(if (state) getScanMessageResId() else R.string.msg_select_the_mac_id)
            deviceListView?.visibility = if (state) View.GONE else View.VISIBLE
            progressBar?.visibility = if (state) View.VISIBLE else View.GONE
            refreshListView?.visibility = if (state) View.GONE else View.VISIBLE
            helpOnPluggingView?.visibility = if (state) View.GONE else View.VISIBLE
            resetViewState()
            setDiyToolbarVisible(false)
        }
    }

    /**
     * Flows 4 and 1016 keep names containing "VX1", flows 5 and 1017 keep names containing "VX3",
     * and other flows return the list unchanged. The match is case-sensitive, so "vx1-cam" would
     * be dropped.
     */
    open fun filterDevicesByFlow(deviceLists: List<BleDevice>): List<BleDevice> {
        val prefix = when (AppSettings.getInstance().flowType) {
            4, 1016 -> "VX1"
            5, 1017 -> "VX3"

            else -> return deviceLists // No filtering for other flow types
        }
        return deviceLists.filter { device ->
            device.deviceName.contains(prefix, ignoreCase = false)
        }
    }

    /**
     * With flow 4 and names ["VX1-A", "VX3-B"], the filter leaves one device, so it connects at
     * once. With ["VX1-A", "VX1-B"] it lists both for the user. With no match it falls through to
     * the not-found dialog at the end.
     */
    override fun onBleDevicesFound(discoveredBleList: List<BleDevice>) {
        Logger2.debug(LOG_TAG, "onBleDeviceDisCovered with list: ${discoveredBleList.size}.")
        var adapter: BleDeviceAdapter? = null
        var address = ""
        val filteredDevices = filterDevicesByFlow(discoveredBleList)

        if (filteredDevices.isNotEmpty()) {
            // Flows 1016 and 1017 do not offer a list and instead look for the one camera already
            // tied to the account.
            if(1016 == AppSettings.getInstance().flowType || 1017 == AppSettings.getInstance().flowType){
                selectMatchingCamera(filteredDevices)
                return
            } else if (filteredDevices.size != 1) {
                discoveredCameras.clear()
                // Create a new list that contains only devices with non-blank names
                val filteredList = filteredDevices.filter { !it.deviceName.isNullOrBlank() }
                Logger2.debug(LOG_TAG, "Found multiple cameras: ${filteredList.size}")
                if (filteredList.isNotEmpty()) {
                    discoveredCameras.addAll(filteredList)
                    context?.let {
                        // A new adapter is built for each result over the shared list. A tap
                        // stores the device at that position and turns on the toolbar button.
                        adapter = BleDeviceAdapter(it, discoveredCameras) {
                            Logger2.debug(LOG_TAG, "On Camera Selected Position $it")
                            selectedBleDevice = discoveredCameras[it]
                            setDiyToolbarVisible(true)
                        }
                    }
                    cameraAdapter = adapter
                    deviceListView?.adapter = cameraAdapter
                    // Called after the adapter is set, which clears any earlier selection and
                    // shows the list in place of the progress bar.
                    setScanningState(false)
                    Logger2.debug(LOG_TAG, "size =  ${filteredDevices.size}")
                    return
                } else {
                    // If there are no devices with non-blank names, handle it accordingly
                    showNoCameraFoundDialog()
                    logBtScanEvent("", "FAILED_NO_DEVICE_FOUND")
                    return
                }
            } else {
                // A single match skips the list: the device is selected and connected straight
                // away, provided it has a name.
                progressBar?.visibility = View.GONE
                val bleDevice = filteredDevices[0] // No need for getOrNull, it's guaranteed to have an element
                selectedBleDevice = bleDevice
                if (!bleDevice.deviceName.isNullOrBlank()) {
                    Logger2.debug(LOG_TAG, "Found one BLE device with valid name")
                    connectToSelectedCamera()
                    return
                } else {
                    Logger2.debug(LOG_TAG, "Found one BLE device with no name")
                    // A single unnamed device is not connected, but its address is kept so the
                    // failure log below records which device it was.
                    address = selectedBleDevice?.address ?: ""
                }
            }
        }
        // Reached when the filter leaves nothing, or when the single match has no name.
        logBtScanEvent(address, "FAILED_NO_DEVICE_FOUND")
        showNoCameraFoundDialog()
    }

    /**
     * Used for flows 1016 and 1017. It connects to the first scanned device whose name contains
     * the MAC of the active camera matched through CamerasManager.unicornConfiguration.
     */
    fun selectMatchingCamera(deviceLists: List<BleDevice>) {
        Logger2.debug(LOG_TAG, "onBleDeviceDisCovered - Unicorn Settings")
        var deviceFound: BleDevice? = null
        val activeCameraLists = CamerasManager.getCameraListLiveData().value as List<ICamera>?

        val activeUnicornCamera : ICamera? = activeCameraLists?.firstOrNull {
            val cameraDevice = CamerasManager.unicornConfiguration
            cameraDevice != null && it.deviceType.toLong() == cameraDevice.deviceId
        }
        progressBar?.visibility = View.GONE

        deviceFound = deviceLists.firstOrNull {
            it.deviceName.contains(activeUnicornCamera?.camera?.device?.mac ?: "",ignoreCase = false)
        }

        if (deviceFound != null) {
            selectedBleDevice = deviceFound
            connectToSelectedCamera()
        } else {
            // At this point selectedBleDevice still holds whatever was chosen before, so the
            // logged address may be empty or may belong to an earlier selection.
            logBtScanEvent(selectedBleDevice?.address ?: "", "FAILED_NO_DEVICE_FOUND")
            showNoCameraFoundDialog()
        }
    }

    /** Shows the error dialog for an error code; "CAMERA_NOT_FOUND" offers a new scan. */
    fun showErrorByCode(code: String) {
        // Any other code is ignored.
        if (code == "CAMERA_NOT_FOUND") {
            showNoCameraFoundDialog()
        }
    }

    private fun showNoCameraFoundDialog() {
        Logger2.debug(LOG_TAG, "callNoCameraFoundDialog")

        // The first action retries the scan. The second chooses where to go back to, depending on
        // the flow.
        showCameraNotFoundErrorDialog({
            Logger2.debug(LOG_TAG, "startBleDiscovery again")
            startBleDiscovery()
        }, {
            // Flows 1016 and 1017 go back to network settings. Others call navigateBackNoCamera,
            // which subclasses can override.
            if (1016 == AppSettings.getInstance().flowType || 1017 == AppSettings.getInstance().flowType ) {
                returnToNetworkSettings()
            } else {
                navigateBackNoCamera()
            }
        })
    }
    open fun navigateBackNoCamera(){
        Logger2.debug(LOG_TAG, "navigating back since user selected cancel when no camera found")
        returnToCameraTypeList()
    }
    // ble listener method
    override fun onStatusChanged(errorCode: BleErrorCode) {
        // Every BLE error first stops pairing and is logged as a connection failure. Only scan
        // errors show a dialog, which offers ResetScanAction and has no cancel action.
        BleNetworkLogic.getInstance()!!.stopBlePairing()
        logBtScanEvent("", "FAILED_CONNECTION")
        if (errorCode == BleErrorCode.Scan) {
            showCameraNotFoundErrorDialog(ResetScanAction, null)
        }
    }

    /**
     * Only Connected, Timeout and DisConnected are acted on. The result is passed to the UI thread
     * as message 111 or 112.
     */
    override fun onConnectionStateChanged(
        bleMode: BleOperationMode,
        bleStatus: BleConnectionState
    ) {
        Logger2.debug(LOG_TAG, "onBleDeviceConnected")
        when (bleStatus) {
            BleConnectionState.Connected -> {
                Logger2.debug(LOG_TAG, "Ble Device Connected")
                FileLogger.log("UnicornDoorbell - Authentication Invoked")
                KibanaLogManager.logSuccess("BT_PAIRING",
                    selectedBleDevice?.address ?: "")
                uiHandler.sendEmptyMessage(111)
            }

            // Both outcomes share one path. The event name alone separates the timeout from the
            // disconnect in the pairing log.
            BleConnectionState.Timeout, BleConnectionState.DisConnected -> {
                val eventName = if (bleStatus == BleConnectionState.Timeout) "FAILED_TIMEOUT" else "FAILED_CONNECTION"
                KibanaLogManager.logFailure("BT_PAIRING", selectedBleDevice?.address ?: "", eventName)
                dismissProgress()
                uiHandler.sendEmptyMessage(112)
            }
            else -> Logger2.debug(LOG_TAG, "onBleDeviceConnected else not handled - Sonar Cube")
        }
    }

    /**
     * Returns without connecting only when Bluetooth permission is not granted and location
     * permission with GPS is also not confirmed. Otherwise it reconnects to the current selection.
     */
    override fun onBleConnectionReady() {
        if(PermissionUtils.getBluetoothPermissionState(activity)!= 0 && locationHandler?.hasLocationPermissionAndGps() != true)
            return
        Logger2.debug(LOG_TAG, "onBleDeviceConnected else not handled - Sonar Cube")
        connectToSelectedCamera()
    }

    override fun onCharacteristicChanged(
        charCode: Int,
        characteristicUUID: UUID,
        charData: ByteArray?
    ) {
        Logger2.debug(LOG_TAG, "onBleReadEvent : $charCode")
        // Only characteristic code 10 is forwarded, as message 113. Its data is not read here.
        if (charCode == 10) {
            uiHandler.sendEmptyMessage(113)
        }
    }

    /**
     * Request code 112 is for location and is handed to locationHandler. Code 115 is for the
     * Bluetooth permissions requested in onCreateView and from the dialog below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.debug(LOG_TAG, "Inside PermisisonResult requestCode=$requestCode")
        if(requestCode == 112) {
            Logger2.debug(LOG_TAG, "Location permission callback, handlePermission result")
            locationHandler?.onRequestPermissionsResult(permissions, grantResults, activity)
        }else if(115 == requestCode){
            // State 0 continues to the scan. State 2 explains the need and asks again with the
            // same code 115. State 3 sends the user to app settings.
            when(PermissionUtils.getBluetoothPermissionState(activity)){
                0->{
                    checkBleState()
                }
                2->{
                    UIUtils.showScanConnectInfoDialog(appContext, activity, object :
                        ConfirmationDialogFragment.OkCancelListener {
                        override fun onConfirmed(dialog: DialogInterface) {
                            Logger2.debug(LOG_TAG, "on okay button clicked")
                            dialog.dismiss()
                            PermissionUtils.requestPermissionsFromFragment(this@UnicornCameraSetup,PermissionUtils.BLUETOOTH_PERMISSIONS, 115)
                        }

                        override fun onCancelled(dialog: DialogInterface) {
                            Logger2.debug(LOG_TAG, "ok cancel button clicked")
                            dialog.dismiss()
                            returnToCameraTypeList()
                        }

                        // The listener has to be Parcelable for the dialog API, but it holds no
                        // state, so nothing is written.
                        override fun describeContents(): Int = 0
                        override fun writeToParcel(parcel: Parcel, flags: Int) {
                            Logger2.debug(LOG_TAG, "Nothing to write to parcel")
                        }
                    })
                }
                3->{
                    showBluetoothPermissionDialog()
                }
                else->{
                    Logger2.debug(LOG_TAG, "Unhandle request code received")
                }
            }
        }
    }

    /**
     * The dialog text names "the doorbell" for flows 4 and 1016 and "the camera" for others.
     * Confirming opens the system app settings, where permission can be granted by hand.
     */
    private fun showBluetoothPermissionDialog() {
        // Use UIUtils to display the permission dialog
        activity ?: return  // Ensure the activity is non-null before proceeding

        val cameraType = if (AppSettings.getInstance().flowType == 4 || AppSettings.getInstance().flowType == 1016) {
            getString(R.string.the_doorbell)
        } else {
            getString(R.string.the_camera)
        }
        UIUtils.showAppAccessPermissionDialog(activity, cameraType, object : ConfirmationDialogFragment.OkCancelListener {
            override fun onConfirmed(dialog: DialogInterface) {
                Logger2.debug(LOG_TAG, "on okay button clicked")
                dialog.dismiss()
                UIUtils.openAppSettings(requireContext())
            }
            override fun onCancelled(dialog: DialogInterface) {
                Logger2.debug(LOG_TAG, "ok cancel button clicked")
                dialog.dismiss()
                returnToCameraTypeList()
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                Logger2.debug(LOG_TAG, "Nothing to write to parcel")
            }
        })
    }
    /**
     * Runs again from several places, including the permission results, permissionLauncher, the
     * STATE_ON broadcast and onResume. It is built to be called repeatedly and only starts a scan
     * once every check passes.
     */
    private fun checkBleState() {
        Logger2.debug(LOG_TAG, "checkBLEState")
        if (bluetoothAdapter == null)
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // From Android 12 on, only the Bluetooth permission state is checked. State 3 shows the
        // settings dialog, and any state other than 0 stops here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){ // check permissions for Android 12 and above
            Logger2.debug(LOG_TAG, "Checking permissions for Android 12 and above")
            val bluetoothPermissionState = PermissionUtils.getBluetoothPermissionState(activity)
        if(bluetoothPermissionState == 3) showBluetoothPermissionDialog()
        if(bluetoothPermissionState != 0) return
        }else if(locationHandler?.hasLocationPermissionAndGps() == false) return
        // Below Android 12, a null locationHandler does not block, because the comparison with
        // false is then false. The adapter must be non-null by this point.
        if (!bluetoothAdapter!!.isEnabled) {
            Logger2.debug(LOG_TAG, "Bluetooth is off, show dialog")
            showBluetoothTurnedOffDialog({
                Logger2.debug(LOG_TAG, "Enable BLE")
                // Either asks the system to enable Bluetooth or turns it on directly. Both routes
                // lead back here through bleStateReceiver when the state becomes ON.
                if (AppUtils.shouldRequestBluetoothEnable()) {
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), -9998)
                } else {
                    bluetoothAdapter?.enable()
                }
            }, {
                Logger2.debug(LOG_TAG, "onCancel Button Tapped")
                if (1016 != AppSettings.getInstance().flowType && 1017 != AppSettings.getInstance().flowType) {
                    Logger2.debug(LOG_TAG, "navigating back since user selected cancel during ble state")
                    navigateToPreviousScreen()
                } else {
                    returnToNetworkSettings()
                }
            })
        } else {
            // Bluetooth is on and the permissions are in place, so scanning starts.
            startBleDiscovery()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger2.debug(LOG_TAG, "onAttach fragment")
        appContext = context
        // mBLEReceiver register
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // The BLUETOOTH permission argument limits which senders may deliver this broadcast to the
        // receiver.
        appContext?.registerReceiver(
            bleStateReceiver,
            intentFilter,
            Manifest.permission.BLUETOOTH,
            null
        )
        // Having no cached user means the session has been cleared, so the app runs its logout
        // cleanup before going on.
        val cacheCleared = SessionManager.getCachedUser() == null
        Logger2.debug(LOG_TAG, "is cache cleared: $cacheCleared")
        if (cacheCleared) {
            AppUtils.doLogoutCleanUp(appContext)
        }
    }

    /**
     * Takes the BLE listener role again each time the fragment resumes. Only before the first scan
     * does it go through the full state check.
     */
    override fun onResume() {
        super.onResume()
        BleNetworkLogic.getInstance()?.setBleListener(this)
        Logger2.debug(LOG_TAG, "onResume is Visible: $isVisible")
        if (!isDiscoveryStarted)
            checkBleState()
    }

    /**
     * Drops the listener and stops scanning so that no callback reaches a paused fragment. Dialogs
     * are dismissed only if no scan has started yet.
     */
    override fun onPause() {
        super.onPause()
        dismissProgress()
        BleNetworkLogic.getInstance()?.listener = null
        BleNetworkLogic.getInstance()?.stopBleDiscovery()
        if (!isDiscoveryStarted) {
            dismissDialogs()
        }
    }

    override fun onDetach() {
        super.onDetach()
        Logger2.debug(LOG_TAG, "onDetach fragment")
        appContext?.unregisterReceiver(bleStateReceiver)
    }

    /**
     * Returns true for every flow type except 4.
     */
    override fun isNotVx1Flow(): Boolean {
        return AppSettings.getInstance().flowType != 4
    }

    /**
     * When the view is not created, it reports GONE.
     */
    override fun getDeviceListVisibility(): Int {
        return deviceListView?.visibility ?: View.GONE
    }

    /**
     * The view starts in the scanning state, with an empty adapter over discoveredCameras.
     * Permissions are requested here, and their results arrive through onRequestPermissionsResult
     * or the location handler callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(R.layout.layout_setup_camera, container, false)
        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(requireContext().getString(R.string.setup))

        setDiyToolbarVisible(false)

        helpOnPluggingView = rootView.findViewById(R.id.help_on_plugging_textview)
        refreshListView = rootView.findViewById(R.id.refresh_camera_list_textview)
        titleView = rootView.findViewById(R.id.title)
        descriptionView = rootView.findViewById(R.id.description)
        progressBar = rootView.findViewById(R.id.progress_bar)
        deviceListView = rootView.findViewById(R.id.device_list_rv)
        titleView?.text = getString(R.string.select_camera)
        // Set before any scan result arrives, so the progress bar shows while permissions and
        // Bluetooth are being checked.
        setScanningState(true)
        if(deviceListView != null) {
            val dividerItemDecoration = DividerItemDecoration(deviceListView!!.context, DividerItemDecoration.VERTICAL)
            deviceListView?.addItemDecoration(dividerItemDecoration)
        }
        var adapter: BleDeviceAdapter? = null
        context?.let {
             adapter = BleDeviceAdapter(it, discoveredCameras) { position ->
                selectedBleDevice = discoveredCameras[position]
                setDiyToolbarVisible(true)
            }
        }
        cameraAdapter = adapter
        deviceListView?.setHasFixedSize(true)
        deviceListView?.layoutManager = LinearLayoutManager(activity)
        deviceListView?.adapter = cameraAdapter
        helpOnPluggingView?.setOnClickListener { showHelpOnPluggingScreen() }

        // A refresh tap skips checkBleState and restarts discovery directly.
        refreshListView?.setOnClickListener { startBleDiscovery() }

        // Android 12 and above need the Bluetooth permissions, older versions need location access and GPS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger2.debug(LOG_TAG, "Checking permissions for Android 12 and above")
            val permissionState = PermissionUtils.getBluetoothPermissionState(activity)
            // Requests are made only for states 1 and 2. State 0 needs no request, and state 3 is
            // handled later in checkBleState by sending the user to settings.
            if(permissionState == 1 || permissionState == 2)
                PermissionUtils.requestPermissionsFromFragment(this@UnicornCameraSetup,PermissionUtils.BLUETOOTH_PERMISSIONS, 115)
        }else {
            // Created lazily and reused, so repeated view creation keeps the same handler.
            if(locationHandler == null) {
                locationHandler = LocationDetectionHandler(appContext, this)
            }
            if(locationHandler?.hasLocationPermissionAndGps() == false) {
                locationHandler!!.requestLocationPermission(this@UnicornCameraSetup)
                Logger2.debug(LOG_TAG, "Location permission or GPS not accessable")
            }
        }
        return rootView
    }

    /**
     * Has an effect only when the host is a DIYBaseActivity. true marks a camera as chosen and
     * false as not chosen.
     */
    fun setDiyToolbarVisible(state: Boolean) {
        (activity as? DIYBaseActivity)?.apply {
            applyButtonStyle(state)
        }
    }

    /**
     * Without location permission the step cannot scan, so it returns to the camera type list.
     */
    override fun onPermissionDenied() {
        Toast.makeText(appContext, getString(R.string.msg_to_enroll_camera), Toast.LENGTH_SHORT)
            .show()
        returnToCameraTypeList()
    }

    /**
     * Granting location permission re-enters the check chain, which ends in a scan if Bluetooth is
     * on.
     */
    override fun onPermissionGranted() {
        Logger2.debug(LOG_TAG, "location permission is granted and starting BLE services")
        checkBleState()
    }

    override fun showDialogAlreadyVisible() {
        showLocationAccessNeededDialog()
    }

    override fun onDialogLeftButtonClick(dialog: DialogInterface, tag: String) {
        Logger2.debug(LOG_TAG, "onDialogLeftButtonClick: - dismissing dialog")
        dialog.dismiss()
    }

    override fun onDialogRightButtonClick(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        BleNetworkLogic.getInstance()!!
    }

    /**
     * Flow 4 ignores back. All other flows stop the scan and drop the listener before leaving.
     */
    override fun onBackButtonClicked() {
        Logger2.debug(LOG_TAG, "onBackButtonClicked with flow type: ${AppSettings.getInstance().flowType}")
        if (AppSettings.getInstance().flowType == 4) {
            Logger2.debug(LOG_TAG, "blocking back action for VX1 enrolnment")
            return
        }

        BleNetworkLogic.getInstance()?.listener = null
        BleNetworkLogic.getInstance()?.stopBleDiscovery()

        // Flows 1016, 1017 and 1025 return to the network change screen. Others go to the camera
        // name screen or the camera name selection screen, depending on cameraNameFlow.
        if (1016 == AppSettings.getInstance().flowType || 1017 == AppSettings.getInstance().flowType || 1025 == AppSettings.getInstance().flowType) {
            navigateToScreen("SETTINGS_CHANGE_NETWORK")
        } else if(AppSettings.getInstance().cameraNameFlow) {
            Logger2.debug(LOG_TAG, "Navigating Cameras list stop scanning")
            BleNetworkLogic.getInstance()!!.stopBleDiscovery()
            navigateToScreen("CAMERA_NAME")
        } else {
            Logger2.debug(LOG_TAG, "Navigating Cameras list stop scanning")
            BleNetworkLogic.getInstance()!!.stopBleDiscovery()
            navigateToScreen("SELECT_UNICORN_CAMERA_NAME_SCREEN")
        }
    }

    /**
     * Holds the fragment so it can be passed as a plain function. Flows 1016 and 1017 return to
     * network settings, and other flows go to the previous screen.
     */
    class CancelNavigationAction(private val activity: UnicornCameraSetup) : () -> Unit {
        override fun invoke() {
            if(1016 == AppSettings.getInstance().flowType||1017 == AppSettings.getInstance().flowType)
                activity.returnToNetworkSettings()
            else{
                Logger2.debug(LOG_TAG, "navigating back since user selected cancel")
                activity.navigateToPreviousScreen()}
        }
    }
    /**
     * Restarts discovery with whatever service UUIDs are already set. It does not touch the
     * fragment's views, so the screen is not switched back to the searching state.
     */
    object ResetScanAction : () -> Unit {
        override fun invoke() {
            BleNetworkLogic.getInstance()?.stopBleDiscovery()
            BleNetworkLogic.getInstance()?.startBleDiscovery()

        }
    }

    /** Runs the cancel navigation chosen for this flow (see CancelNavigationAction). */
    fun handleCancelNavigation(action: () -> Unit) {
        action.invoke()
    }
}
