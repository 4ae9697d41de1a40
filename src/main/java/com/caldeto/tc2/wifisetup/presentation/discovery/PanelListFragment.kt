/*
 * Lists nearby BLE panels for Wi-Fi setup and pairs with the one the user taps. onCreateView
 * builds the list and asks for Bluetooth permissions (Android 12 and later) or location permission
 * (earlier). onResume registers the fragment as BleManager listener, and checkBluetoothState
 * either asks to turn Bluetooth on or starts a timed, UUID-filtered scan whose results arrive in
 * onBleDevicesFound. A tap starts pairing. The pairing outcome comes back through
 * onConnectionStateChanged or onStatusChanged, which post codes 111, 112 or 113 to a main-looper
 * handler that either continues or shows an error dialog. The pairingInProgress and
 * bleErrorPending flags tie these callbacks together, and onPause removes the listener that
 * onResume adds.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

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
import android.os.Message
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.SoapRequests
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.permission.LocationDetectionHandler
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
import com.northstar.connect.R

import app.panel2.PanelListAdapter
import app.analytics.AppHelper
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseFragment2
import app.wifisetup.BleCallbacks
import app.wifisetup.BleManager
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import databinding.FragmentPanelAvailableListBinding
import ble.device.PanelSelectedListener
import app.wifi.setup.PanelListResultListener
import logging.Logger
import app.bluetooth2.BleServiceUuids

import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import java.util.ArrayList
import java.util.UUID

/**
 * Receives row taps from the adapter, BLE events from BleManager and location-permission outcomes
 * from LocationDetectionHandler.
 */
open class PanelListFragment : BaseFragment2(),
    PanelSelectedListener, BleCallbacks, LocationDetectionHandler.LocationPermissionActions {

    /**
     * Created in onCreateView over mBleDeviceList, and stays null if the fragment has no context
     * at that point.
     */
    private var deviceAdapter: PanelListAdapter? = null
    /**
     * Set in onAttach. Until then, getSearchingMessage and getConnectingMessage return null.
     */
    private var hostContext: Context? = null
    /**
     * Fetched again on every checkBluetoothState call. The turn-on dialog's confirm handler reads
     * it later.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Created only below Android 12. From Android 12 on it stays null, so
     * `locationHandler?.hasLocationPermissionAndGps()` yields null there.
     */
    var locationHandler: LocationDetectionHandler? = null
    /**
     * Single dialog that showConfirmationDialog reuses. onPause dismisses it.
     */
    private var confirmationDialog: ConfirmationDialogFragment? = null
    /**
     * The adapter holds this same instance, so it is only changed in place (clear/addAll) and
     * never reassigned. Reading it before onCreateView throws, because it is lateinit.
     */
    private lateinit var mBleDeviceList: ArrayList<BleDevice>
    /**
     * Progress text for the current phase. onDeviceRetry shows it again, so it still holds the
     * connecting text set by onDeviceSelected.
     */
    private var statusText: String? = null
    /**
     * Stays null unless all four child views are found in onCreateView.
     */
    var binding: FragmentPanelAvailableListBinding? = null

    /**
     * Set when a device is chosen and cleared on every pairing outcome. While true, onResume shows the
     * connecting progress instead of scanning, and checkBluetoothState starts no discovery.
     */
    private var pairingInProgress: Boolean = false

    /**
     * Set when onStatusChanged has already reported a failure. A later Timeout or DisConnected
     * state then posts no second 112 failure. It is cleared whenever pairing starts again.
     */
    private var bleErrorPending: Boolean = false

    /**
     * Registered in onAttach and unregistered in onDetach, so it is active for as long as the
     * fragment is attached.
     */
    private val mBleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // If the extra is missing, the default ERROR is used and nothing happens. Only
                // STATE_ON restarts discovery, and this path does not check pairingInProgress.
                val state: Int = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_ON) {
                    startBleDiscovery()
                }
            }
        }
    }

    /**
     * Posting outcomes here means the dialogs and navigation in handleMessage run on the main
     * thread, whichever thread sends the message. Returning true marks the message as handled.
     */
    private val messageHandler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            this@PanelListFragment.handleMessage(msg)
            return true
        }
    })

    // Result of the request to turn on location services
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PanelListResultListener(this))

    /**
     * Binds the views by hand, sets up the list, then starts the permission request that matches
     * the API level.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val rootView = inflater.inflate(R.layout.fragment_panel_available_list, container, false)
        // Tracks which view is being looked up, so the exception names the first one that is
        // missing. For example, if panel_rv is found but tvHeader is not, missingId is tvHeader
        // when the throw is reached.
        var missingId = R.id.panel_rv
        val panelRv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.panel_rv)
        if (panelRv != null) {
            missingId = R.id.tvHeader
            val tvHeader = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvHeader)
            if (tvHeader != null) {
                missingId = R.id.tvNoDeviceFound
                val tvNoDeviceFound = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNoDeviceFound)
                if (tvNoDeviceFound != null) {
                    missingId = R.id.tvSubheader
                    val tvSubheader = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvSubheader)
                    if (tvSubheader != null) {
                        binding = FragmentPanelAvailableListBinding(
                            rootView as ConstraintLayout,
                            panelRv,
                            tvHeader,
                            tvNoDeviceFound,
                            tvSubheader
                        )
                        // Row changes do not resize the RecyclerView itself, so it can skip a
                        // relayout on each update.
                        panelRv.setHasFixedSize(true)
                        binding?.panelRv?.run {
                            layoutManager = LinearLayoutManager(activity)
                            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                        }
                        mBleDeviceList = ArrayList()
                        // The adapter shares mBleDeviceList and reports taps back to this
                        // fragment's onDeviceSelected.
                        deviceAdapter = context?.let { PanelListAdapter(it, mBleDeviceList, this) }
                        binding?.panelRv?.adapter = deviceAdapter

                        // Starts with the searching text. onDeviceSelected later replaces it with
                        // the connecting text.
                        statusText = getSearchingMessage()

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val permissionState =
                                PermissionUtils.getBluetoothPermissionState(activity)
                            // Only states 1 and 2 trigger a request here. The answer comes back in
                            // onRequestPermissionsResult under request code 115.
                            if (permissionState == 1 ||
                                permissionState == 2
                            ) {
                                PermissionUtils.requestPermissionsFromFragment(
                                    this@PanelListFragment,
                                    PermissionUtils.BLUETOOTH_PERMISSIONS,
                                    115
                                )
                            }
                        } else {
                            // Below Android 12 the location handler runs the permission flow and
                            // reports back through the LocationPermissionActions methods.
                            locationHandler = LocationDetectionHandler(hostContext, this)
                            locationHandler?.requestLocationPermission(this)
                        }
                        return binding?.root
                    }
                }
            }
        }
        // Reached only when one of the four lookups fails, so the fragment never continues with a
        // partial binding.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * Shows the "no device" text in place of the subheader. Subclasses may override this.
     */
    open fun showNoDeviceView() {
        binding?.tvNoDeviceFound?.visibility = View.VISIBLE
        binding?.tvSubheader?.visibility = View.GONE
    }

    /**
     * If the fragment is not visible, the message is dropped, not retried. Otherwise the progress
     * dialog is hidden and pairingInProgress is cleared before any outcome is shown.
     */
    private fun handleMessage(msg: Message) {
        if (this@PanelListFragment.isVisible()) {
            hideProgressDialog()
            when (msg.what) {
                111 -> {
                    pairingInProgress = false
                    // Calls the base class's onActionButtonClick, not this class's override, which
                    // would restart discovery.
                    super.onActionButtonClick()
                }

                112 -> {
                    pairingInProgress = false
                    showErrorAlertDialog(
                        "PairingFailedAlertTag",
                        getString(R.string.pairing_failure),
                        getString(R.string.pairing_error),
                        getString(R.string.cancel),
                        getString(R.string.retry),
                        false
                    )
                }

                113 -> {
                    pairingInProgress = false
                    showWrongDeviceErrorDialog(
                        getString(R.string.msg_selected_device_not),
                        getString(R.string.msg_incorrect_device)
                    )
                }
            }
        }
    }

    override fun onScanStarted() {

    }

    /**
     * Stops pairing and sets bleErrorPending before posting. The Timeout or DisConnected state
     * that may follow then lands in the else branch of onConnectionStateChanged instead of posting
     * 112 again. WrongDeviceConnected maps to 113, and every other code maps to 112.
     */
    override fun onStatusChanged(errorCode: BleErrorCode) {
        hideProgressDialog()
        val bleManager = BleManager.instance
        bleManager?.stopBlePairing()
        bleErrorPending = true
        pairingInProgress = false
        messageHandler.sendEmptyMessage(if (errorCode == BleErrorCode.WrongDeviceConnected) 113 else 112)
    }

    override fun onPowerChanged(isOn: Boolean) {

    }

    /**
     * Hides progress, dismisses the confirmation dialog, stops scanning and detaches the BLE
     * listener.
     */
    override fun onPause() {
        super.onPause()
        hideProgressDialog()
        Logger.info(PANEL_LIST_FRAGMENT, "dismissDialogs")
        confirmationDialog?.dismiss()

        // Stop discovery and remove ble listener
        Logger.info(PANEL_LIST_FRAGMENT, "Stop discovery, remove ble listener")
        val bleManager = BleManager.instance
        bleManager?.stopBleDiscovery()
        BleManager.instance?.let {
            Logger.debug("b", "[BLE] unSetBleListener()")
            // Clearing the listener stops BLE callbacks from reaching a paused fragment. onResume
            // sets it again.
            it.bleListener = null
        }
    }

    /**
     * Called when permission request has been replied by the user
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 112 goes to the location handler. Code 115 is the Bluetooth request made in
        // onCreateView and by requestPermissionDialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SoapRequests.logNumber("Inside PermisisonResult requestCode=", requestCode, PANEL_LIST_FRAGMENT)
        // if lower than 12 we ask location, else ask bluetooth
        if (requestCode == 112) {
            if (null != locationHandler) {
                locationHandler!!.onRequestPermissionsResult(
                    permissions,
                    grantResults,
                    activity
                )
            }
        } else if (115 == requestCode) {
            // Branches on the current permission state rather than on grantResults. State 2 shows
            // the info dialog, whose confirm asks again with 115. State 0 goes on to
            // checkBluetoothState. State 3 opens the app-settings help. Any other value does
            // nothing.
            val dynamicBluetoothPermissionStatus =
                PermissionUtils.getBluetoothPermissionState(activity)
            if (2 == dynamicBluetoothPermissionStatus) {
                UIUtils.showScanConnectInfoDialog(
                    hostContext,
                    activity,
                    requestPermissionDialog
                )
            } else if (dynamicBluetoothPermissionStatus == 0) {
                checkBluetoothState()
            } else if (3 == dynamicBluetoothPermissionStatus) {
                showConnectorHelpDialog()
            }
        }
    }

    override fun onPermissionGranted() {
        // do nothing
    }

    /**
     * Re-adds this fragment as BLE listener, which onPause removes. Discovery starts only when the
     * permissions for this API level are held: fine location below Android 12, scan and connect
     * from 12 on.
     */
    override fun onResume() {
        // Re-registers the listener that onPause removed. It then either restores the connecting
        // progress or, if the needed permissions are held, checks Bluetooth.
        super.onResume()

        Logger.info(PANEL_LIST_FRAGMENT, "Adding ble listener")
        val bleManager = BleManager.instance
        bleManager?.setBleListener(this)

        // While pairing is in progress, the progress dialog that onPause hid is shown again, and
        // no scan is started so pairing is not disturbed.
        if (pairingInProgress) {
            Logger.info(PANEL_LIST_FRAGMENT, "Pairing going on so not starting discovery")
            showProgressDialog(getConnectingMessage())
        } else {
            hideProgressDialog()

            Logger.info(PANEL_LIST_FRAGMENT, "Adding ble listener")
            val REQUEST_PERMISSIONS = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            val REQUEST_PERMISSIONS_LOCATION = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            // The two branches are mutually exclusive by API level. If the permissions for the
            // current level are missing, neither runs and no scan starts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && PermissionUtils.arePermissionsGranted(
                    hostContext,
                    REQUEST_PERMISSIONS_LOCATION
                )
            ) {
                checkBluetoothState()

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PermissionUtils.arePermissionsGranted(
                    hostContext,
                    REQUEST_PERMISSIONS
                )
            ) {
                checkBluetoothState()
            }
        }
    }

    /**
     * The toolbar action is a refresh, handled by onActionButtonClick.
     */
    override fun getActionButtonTextId(): Int {
        return R.string.refresh
    }

    override fun getActionButtonIconId(): Int {
        return 0
    }

    /**
     * Goes straight to a new scan when the permission state is 0 or the location handler reports
     * both permission and GPS. Otherwise it shows the info dialog for state 2, the settings help
     * for state 3, or onPermissionDenied when the handler exists and reports false. For example,
     * on Android 12 with state 1, locationHandler is null, so the method just returns.
     */
    override fun onActionButtonClick() {
        val permissionState = PermissionUtils.getBluetoothPermissionState(activity)
        if (permissionState != 0 && locationHandler?.hasLocationPermissionAndGps() != true) {
            if (2 == permissionState) {
                Logger.info(PANEL_LIST_FRAGMENT, "PERMISSION_REQUEST_SECOND_TIME")
                UIUtils.showScanConnectInfoDialog(hostContext, activity, requestPermissionDialog)
                return
            }
            if (3 == permissionState) {
                showConnectorHelpDialog()
                return
            }
            if (locationHandler?.hasLocationPermissionAndGps() == false) {
                onPermissionDenied()
            }
            return
        }
        // Stops any running scan first, so startBleDiscovery begins a single new one and re-arms
        // its timeout.
        BleManager.instance?.stopBleDiscovery()
        checkBluetoothState()
    }

    /**
     * When Bluetooth is off, shows a non-cancelable dialog offering to turn it on. Otherwise, a
     * scan starts unless pairing is in progress. A device with no Bluetooth adapter also falls
     * through to the scan branch.
     */
    fun checkBluetoothState() {
        Logger.info(PANEL_LIST_FRAGMENT, "checkBLEState")
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter != null && !bluetoothAdapter!!.isEnabled) {
            // Per its call arguments, logs the message under this fragment's tag and returns the
            // dialog that is filled in below.
            val dialog = SoapRequests.logAndNewDialog(PANEL_LIST_FRAGMENT, "Bluetooth is off, show dialog")

            dialog.setContent(
                getString(R.string.bluetooth_off),
                getString(R.string.msg_your_bluetooth_connectivity_is_turned),
                getString(R.string.cancel_caps),
                getString(R.string.turn_on),
                object : OkCancelListener {
                    override fun onCancelled(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun onConfirmed(dialog: DialogInterface) {
                        // Bluetooth is off, user wants to turn it on.
                        dialog.dismiss()
                        // From Android 13 this asks the system through ACTION_REQUEST_ENABLE.
                        // Earlier versions call enable() directly. Either way, once the STATE_ON
                        // broadcast arrives, mBleReceiver starts discovery.
                        if (AppUtils.isAndroid13OrLater()) {
                            startActivityForResult(
                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                -9998
                            )
                        } else {
                            bluetoothAdapter?.enable()
                        }
                    }

                    // Required by the listener's Parcelable contract. Nothing is written, so the
                    // listener carries no state.
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        // do nothing
                    }
                }
            )
            // The user must choose Cancel or Turn on, because back or an outside tap cannot close
            // it.
            dialog.isCancelable = false

            activity?.run {
                dialog.show(supportFragmentManager, "BLE_state_dialog")
            }
        } else if (!pairingInProgress) {
            // continue pairing process
            Logger.info(PANEL_LIST_FRAGMENT, "Not pairing hence starting discovery")
            startBleDiscovery()
        }
    }

    /**
     * Get the message to display when searching for BLE devices
     */
    open fun getSearchingMessage(): String? {
        // Open so subclasses can change the text. Returns null while the fragment is not attached.
        return hostContext?.getString(R.string.msg_searching_for_radio)
    }

    /**
     * Get the message to display when connecting to BLE device
     */
    open fun getConnectingMessage(): String? {
        return hostContext?.getString(R.string.msg_connecting_to_radio)
    }

    /**
     * Dialog for app setting, askign the connector to reauthorize app again
     */
    private fun showConnectorHelpDialog() {
        // The dialog needs an activity, so nothing is shown after the fragment is detached.
        if (activity == null) {
            return
        }

        UIUtils.showAppAccessPermissionDialog(
            activity,
            hostContext?.getString(R.string.proseries_connector),
            object : OkCancelListener {

                override fun onCancelled(dialog: DialogInterface) {
                    Logger.info(PANEL_LIST_FRAGMENT, "ok cancel button clicked")
                    dialog.dismiss()
                }

                override fun onConfirmed(dialog: DialogInterface) {
                    Logger.info(PANEL_LIST_FRAGMENT, "on okay button clicked")
                    dialog.dismiss()
                    // Sends the user to this app's system settings, where permissions can be
                    // granted by hand.
                    UIUtils.openAppSettings(requireContext())
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    Logger.info(PANEL_LIST_FRAGMENT, "Nothing to write to parcel")
                }
            }
        )

    }

    /**
     * Used by both permission-info dialogs. Confirming re-requests the Bluetooth permissions with
     * code 115, which leads back to onRequestPermissionsResult.
     */
    private val requestPermissionDialog: OkCancelListener = object : OkCancelListener {

        override fun onCancelled(dialog: DialogInterface) {
            Logger.info(PANEL_LIST_FRAGMENT, "ok cancel button clicked")
            dialog.dismiss()
        }

        override fun onConfirmed(dialog: DialogInterface) {
            Logger.info(PANEL_LIST_FRAGMENT, "on okay button clicked")
            dialog.dismiss()
            PermissionUtils.requestPermissionsFromFragment(
                this@PanelListFragment,
                PermissionUtils.BLUETOOTH_PERMISSIONS,
                115
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            Logger.info(PANEL_LIST_FRAGMENT, "Nothing to write to parcel")
        }
    }


    /**
     * Shows a single-button, non-cancelable notice. Its cancel handler is empty. Confirming leaves
     * for the connectivity instructions and drops the stored dialog.
     */
    override fun showDialogAlreadyVisible() {
        Logger.info(PANEL_LIST_FRAGMENT, "showLocationAccessNeededDialog")
        showConfirmationDialog(
            object : OkCancelListener {
                override fun onCancelled(dialog: DialogInterface) {

                }

                override fun onConfirmed(dialog: DialogInterface) {
                    dialog.dismiss()
                    showConnectivityInstruction()
                    // Cleared so the next showConfirmationDialog call builds a new dialog instead
                    // of reusing this one.
                    confirmationDialog = null
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {

                }
            },
            null,
            getString(R.string.msg_to_enroll_camera),
            null,
            getString(R.string.okay_caps),
            false
        )
    }

    /**
     * Searches again after the "no device found" dialog.
     */
    fun retry() = checkBluetoothState()

    /**
     * Does nothing when the location handler was never created, which is the case from Android 12
     * on.
     */
    override fun showGpsDisabled() {
        if (null != locationHandler) {
            locationHandler!!.showTurnOnGpsDialog(locationSettingsLauncher, activity)
        }
    }

    /**
     * Shows a short toast, then leaves for the connectivity instructions.
     */
    override fun onPermissionDenied() {
        Toast.makeText(hostContext, getString(R.string.msg_to_enroll_camera), Toast.LENGTH_SHORT).show()
        showConnectivityInstruction()
    }

    /**
     * Navigate to the panel connectivity instructions
     */
    open fun showConnectivityInstruction() {
        // Pairing is stopped and the manager's data reset before navigating, so no pairing outcome
        // from this screen follows the user onward.
        val manager = BleManager.instance
        manager?.stopBlePairing()
        BleManager.instance?.resetData()
        navigateTo("PANEL_CONNECTIVITY_INSTRUCTION")
    }

    /**
     * Synchronized on the fragment. It keeps one dialog instance: an existing one is dismissed,
     * given the new content and shown again. showHelp sets whether the dialog can be canceled.
     */
    @Synchronized
    fun showConfirmationDialog(
        listener: OkCancelListener,
        requestTag: String?,
        description: String?,
        subtext: String?,
        btnText: String?,
        showHelp: Boolean
    ) {
        Logger.info(PANEL_LIST_FRAGMENT, "showConfirmationDialog")
        if (null == confirmationDialog) {
            confirmationDialog = ConfirmationDialogFragment()
        } else {
            Logger.info(PANEL_LIST_FRAGMENT, "dismissDialogs")
            confirmationDialog?.dismiss()
        }
        confirmationDialog?.setContent(
            requestTag,
            description,
            subtext,
            btnText,
            listener
        )
        confirmationDialog?.isCancelable = showHelp
        val hostActivity = activity
        if (hostActivity != null) {
            val fragmentManager = hostActivity.supportFragmentManager
            // The dialog is shown only when the fragment has an activity, and the call does
            // nothing otherwise.
            if (null != fragmentManager) {
                confirmationDialog?.show(
                    fragmentManager,
                    "review_location_access_dialog"
                )
            }
        }
    }

    // BLE implementation starts here
    private fun startBleDiscovery() {
        // Shows searching progress, limits the scan to BleServiceUuids.SERVICE_UUIDS, clears the
        // manager's discovered devices and starts scanning. It then posts the manager's
        // timeoutRunnable to run after 20000 ms, which is 20 seconds. The filter is set before
        // startDiscovery so that the scan uses it.
        Logger.info(PANEL_LIST_FRAGMENT, "startBleDiscovery")
        showProgressDialog(getSearchingMessage())
        BleManager.instance?.let {
            it.bleClient.serviceUuidFilter = BleServiceUuids.SERVICE_UUIDS
        }
        BleManager.instance?.let {
            Logger.debug("b", "[BLE] startBleDiscovery()")
            it.mode = BleOperationMode.BleDiscoveryMode
            it.discoveredDevices = ArrayList()
            it.bleClient.startDiscovery()
            // Handler() binds to the calling thread's looper. It is stored on the manager together
            // with the runnable it will run.
            val scanHandler = Handler()
            it.handler = scanHandler
            scanHandler.postDelayed(it.timeoutRunnable, 20000)
        }
    }

    /**
     * Marks pairing as started and clears any earlier error before anything else. It then records
     * the device, so onDeviceRetry and the connection analytics can read it, and stops scanning
     * before pairing begins.
     */
    override fun onDeviceSelected(selectedBleDevice: BleDevice) {
        pairingInProgress = true
        bleErrorPending = false
        statusText = getConnectingMessage()
        showProgressDialog(statusText)

        BleManager.instance?.connectedDevice = selectedBleDevice
        BleManager.instance?.stopBleDiscovery()
        BleManager.instance?.startBlePairing(selectedBleDevice)
    }

    /**
     * Pairs with the unregisterReceiver call in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Only broadcasters holding the BLUETOOTH permission reach this receiver. It is
        // unregistered in onDetach.
        hostContext?.registerReceiver(mBleReceiver, filter, Manifest.permission.BLUETOOTH, null)
    }

    override fun onDialogNegativeClick(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
    }

    /**
     * Retries with the device recorded by onDeviceSelected. If none was recorded, the dialog just
     * closes.
     */
    override fun onDeviceRetry(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        val bleManager = BleManager.instance
        val device = bleManager?.connectedDevice
        if (device != null) {
            pairingInProgress = true
            bleErrorPending = false
            showProgressDialog(statusText)
            BleManager.instance?.startBlePairing(device)
        }
    }

    override fun onServiceDiscovered(service: UUID, bleMode: BleOperationMode) {
        //do nothing
    }

    /**
     * Connected posts 111 and logs an analytics event. Timeout or DisConnected posts 112 only when
     * onStatusChanged has not already reported an error. Every other case, including Timeout or
     * DisConnected after such an error, only clears both flags.
     */
    override fun onConnectionStateChanged(bleMode: BleOperationMode, bleStatus: BleConnectionState) {
        hideProgressDialog()
        when {
            BleConnectionState.Connected == bleStatus -> {
                Logger.info(PANEL_LIST_FRAGMENT, "Ble Device Connected")
                // pairingInProgress stays set here. handleMessage clears it for 111, provided the
                // fragment is visible.
                messageHandler.sendEmptyMessage(111)
                val bleManager = BleManager.instance
                bleManager?.connectedDevice?.let {
                    val deviceName = it.name
                    // The module type comes from the device name, case-sensitive, and "PV" is
                    // checked first. For example, "XPV-2" gives LTEM-PV, "PA-1" gives LTEM-PA, and
                    // a null name gives Other.
                    val moduleType = when {
                        deviceName != null && deviceName.contains("PV", false) -> "LTEM-PV"
                        deviceName != null && deviceName.contains("PA", false) -> "LTEM-PA"
                        else -> "Other"
                    }
                    AppHelper.tagEventWithMap(
                        requireContext(), "Wifi setup device connected", SoapValues.attributesOf(
                            "Module", moduleType,
                            "Duration", AppUtils.secondsSince(startTime)
                        )
                    )
                }
            }

            (BleConnectionState.Timeout == bleStatus || BleConnectionState.DisConnected == bleStatus) && !bleErrorPending -> {
                // Clearing the flag here lets onResume and checkBluetoothState start scanning
                // again.
                pairingInProgress = false
                messageHandler.sendEmptyMessage(112)
            }

            else -> {
                Logger.info(PANEL_LIST_FRAGMENT, "SonarQube issue - bleStatus Neither Connected nor disconnected or timeout")
                pairingInProgress = false
                bleErrorPending = false
            }
        }
    }

    override fun onCharacteristicChanged(serviceId: Int, uuid: UUID, value: ByteArray) {
        // do nothing
    }

    override fun onDevicesListed(rawWifiNetworkList: ArrayList<RawWiFiNetwork>) {
        // do nothing
    }

    /**
     * Updates the list only when its contents change. It then picks between showing the list and
     * the "no device" view.
     */
    override fun onBleDevicesFound(bleDeviceList: List<BleDevice>) {
        hideProgressDialog()
        LogMessages.logNumber("size =  ", bleDeviceList.size, PANEL_LIST_FRAGMENT)

        // The list is replaced only when the size or the set of devices differs. This avoids a full
        // adapter refresh on every repeated scan report.
        if (!(mBleDeviceList.size == bleDeviceList.size && mBleDeviceList.toSet() == bleDeviceList.toSet())) {
            // Refilling in place keeps the adapter's list reference valid. The check before this
            // compares sets, so [A, B] followed by [B, A] causes no refresh, while [A, A] followed
            // by [A, B] does, because {A} differs from {A, B}.
            mBleDeviceList.clear()
            mBleDeviceList.addAll(bleDeviceList)
            this.deviceAdapter?.notifyDataSetChanged()
        }

        // An empty report falls through to showNoDeviceView. Two or more devices return early with
        // the list shown. The list itself stays filled even when the "no device" view is shown.
        if (bleDeviceList.isNotEmpty()) {
            binding?.tvNoDeviceFound?.visibility = View.GONE
            binding?.tvSubheader?.visibility = View.VISIBLE
            // If it finds a single BLE device with empty name it will show 'no device found' view instead.
            if (bleDeviceList.size == 1) {
                hideProgressDialog()
                val bleDevice = bleDeviceList[0]
                if (bleDevice?.name.isNullOrBlank()) {
                    Logger.info(PANEL_LIST_FRAGMENT, "Found one BLE device with no name")
                } else {
                    return
                }
            } else {
                return
            }
        }
        showNoDeviceView()
    }

    /**
     * Removes the receiver registered in onAttach, through the same context.
     */
    override fun onDetach() {
        super.onDetach()
        hostContext?.unregisterReceiver(mBleReceiver)
    }

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private const val PANEL_LIST_FRAGMENT = "PanelListFragment"

        /** Hands a message of the shared message handler to the fragment's own handling. */
        @JvmStatic
        fun onHandlerMessage(fragment: PanelListFragment, msg: android.os.Message) {
            // Lets code outside the class run the private handleMessage. The same visibility check
            // applies, so the message is dropped while the fragment is hidden.
            fragment.handleMessage(msg)
        }
    }
}
