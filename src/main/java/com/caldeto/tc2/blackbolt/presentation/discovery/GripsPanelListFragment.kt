/*
 * Lists Bluetooth Low Energy panels found by the shared PanelBleController and connects to the one
 * the user picks. Each resume checks whether Bluetooth is on. If it is off, a dialog offers to
 * turn it on; if it is on, a filtered 20-second scan starts, and its results come back through
 * onDevicesFound, which rebuilds the list. Picking a device stops the scan and connects. The
 * controller then reports through onBleStatusChanged or onBleError, which post message codes to
 * messageHandler; that handler opens the pairing screen or shows a retry alert. A receiver
 * registered in onAttach and removed in onDetach repeats the Bluetooth check when the adapter
 * comes back on.
 */
package com.caldeto.tc2.blackbolt.presentation.discovery

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import internal.app.core.common.util.AnalyticsLogger
import app.shared.core.analytics.tracking.AnalyticsUtils
import app.shared.core.ble.model.status.BleError
import app.shared.core.ble.model.status.BleMode
import app.shared.core.ble.model.status.BleStatus
import app.shared.core.panel.ble.BleConnectionListener
import app.shared.core.panel.ble.PanelBleController
import app.shared.core.panel.config.PanelUuids
import app.shared.core.panel.scan.PanelDiscoveryListener
import app.shared.core.panel.scan.WifiNetwork
import app.shared.core.panel.view.discovery.adapter.PanelAdapter
import app.shared.core.panel.view.pairing.PanelPairingFragment
import app.shared.core.ui.base.BaseDiscoveryFragment
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.permission.LocationDetectionHandler
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import java.util.ArrayList
import java.util.UUID

/**
 * Acts as discovery listener, connection listener and location callback at once, so the controller
 * and location handler call straight back into this fragment.
 */
class GripsPanelListFragment : BaseDiscoveryFragment(), PanelDiscoveryListener, BleConnectionListener,
    LocationDetectionHandler.Callback {

    companion object {
        private val TAG: String = GripsPanelListFragment::class.java.simpleName
    }

    /**
     * Set in onAttach and used for the receiver and dialog strings, so it is null before attach.
     */
    private var attachedContext: Context? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Null on first view creation; onDevicesFound replaces it with a new PanelAdapter for every
     * result list.
     */
    private var adapter: PanelAdapter? = null
    private var panelRecyclerView: RecyclerView? = null
    private var locationDetectionHandler: LocationDetectionHandler? = null
    /**
     * Non-null while the location dialog is pending, so showErrorDialog opens at most one; both
     * dialog buttons reset it to null.
     */
    private var confirmationDialog: ConfirmationDialogFragment? = null
    private var noDeviceFoundView: View? = null
    private var subheaderView: View? = null

    /**
     * Only STATE_ON triggers work; the other states just log their int value. A missing extra
     * yields BluetoothAdapter.ERROR, which matches no branch.
     */
    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state: Int =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        Log.d(TAG, state.toString())
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        Log.d(TAG, state.toString())
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // Bluetooth is back on: check again and start scanning
                        showDialog()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        Log.d(TAG, state.toString())
                    }
                }
            }
        }
    }

    /**
     * message handler.
     */
    private val messageHandler: Handler = Handler(object : Handler.Callback {
        // Uses the looper of the thread that built the fragment. Every message is reported as
        // handled by returning true, even codes other than 111 and 112.
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                // connected to the panel
                111 -> {
                    // Results arriving while the fragment is not visible are dropped, so no
                    // fragment swap or dialog happens off screen.
                    if (isVisible) {
                        hideProgress()
                        (activity as DIYBaseActivity).replaceFragment(PanelPairingFragment())
                    }
                }
                // connection failed or timed out
                112 -> {
                    // show alert dialog.
                    if (isVisible) {
                        hideProgress()
                        // Posted as code 112 by a Timeout, a DisConnected status or any BLE error.
                        showAlertDialog(
                            "PairingFailedAlertTag",
                            getString(R.string.pairing_failure),
                            getString(R.string.pairing_error),
                            getString(R.string.cancel),
                            getString(R.string.retry),
                            false
                        )
                    }
                }
            }
            return true
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_panel_available_list, container, false)

        panelRecyclerView = view.findViewById(R.id.panel_rv)
        if (panelRecyclerView != null) {
            // Fix the size of RecyclerView items
            panelRecyclerView!!.setHasFixedSize(true)
        }

        panelRecyclerView?.layoutManager = LinearLayoutManager(activity)
        panelRecyclerView?.addItemDecoration(
            DividerItemDecoration(
                panelRecyclerView!!.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // On first creation adapter is still null, so the list stays empty until the first
        // onDevicesFound.
        panelRecyclerView?.adapter = adapter
        // Throws if the controller singleton is null; every later getInstance()!! call has the
        // same precondition.
        val panelBleController = PanelBleController.getInstance()!!
        panelBleController.setDiscoveryListener(this)
        // The handler gets this fragment both in its constructor and through setCallback.
        locationDetectionHandler = LocationDetectionHandler(attachedContext, this)
        locationDetectionHandler?.setCallback(this)
        noDeviceFoundView = view.findViewById(R.id.tvNoDeviceFound)
        subheaderView = view.findViewById(R.id.tvSubheader)
        return view
    }

    /**
     * The device is stored on the controller before connecting; onBleStatusChanged reads it for
     * analytics and onDialogPositive reads it to retry. The scan stops first so discovery does not
     * run during the connection.
     */
    override fun onDeviceSelected(selectedBleDevice: BleDevice) {
        showProgress(getString(R.string.connecting_to_panel))
        val instance = PanelBleController.getInstance()!!
        instance.selectedBleDevice = selectedBleDevice
        val instance1 = PanelBleController.getInstance()!!
        instance1.stopScan()
        val instance2 = PanelBleController.getInstance()!!
        instance2.connect(selectedBleDevice)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onAttach; unregistering a receiver that was never
        // registered would throw.
        attachedContext!!.unregisterReceiver(bluetoothStateReceiver)
    }

    /**
     * Ignores the tag and retries the last selected device; when none is stored it only dismisses
     * the dialog.
     */
    override fun onDialogPositive(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        val panelBleController = PanelBleController.getInstance()!!
        val bleDevice = panelBleController.selectedBleDevice
        if (bleDevice != null) {
            showProgress(getString(R.string.connecting_to_panel))
            val panelBleController1 = PanelBleController.getInstance()!!
            panelBleController1.connect(bleDevice)
        }
    }

    override fun onDialogNegative(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
    }

    /**
     * Clears the controller's connection listener so status changes stop reaching this fragment
     * while it is paused. onResume sets only the discovery listener again.
     */
    override fun onPause() {
        super.onPause()
        hideProgress()
        val panelBleController = PanelBleController.getInstance()!!
        panelBleController.stopScan()
        val panelBleController1 = PanelBleController.getInstance()!!
        panelBleController1.connectionListener = null
    }

    /**
     * Progress is hidden for every status, including the ignored ones in the else branch.
     */
    override fun onBleStatusChanged(bleMode: BleMode, bleStatus: BleStatus) {
        hideProgress()
        when (bleStatus) {
            BleStatus.Connected -> {
                messageHandler.sendEmptyMessage(111)
                val controller = PanelBleController.getInstance()!!
                val device = controller.selectedBleDevice
                if (device != null) {
                    // "PV" is tested before "PA", so a name such as "PV-PA-1" logs "LTEM-PV". A
                    // name with neither, e.g. "X1", logs "Other". No event is logged when no
                    // device is stored.
                    if (device.deviceName.contains("PV")) {
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            "LTEM-PV",
                            AnalyticsUtils.getLabel(sessionKey)
                        )
                    } else if (device.deviceName.contains("PA")) {
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            "LTEM-PA",
                            AnalyticsUtils.getLabel(sessionKey)
                        )
                    } else {
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            "Other",
                            AnalyticsUtils.getLabel(sessionKey)
                        )
                    }
                }
            }
            BleStatus.Timeout, BleStatus.DisConnected -> {
                messageHandler.sendEmptyMessage(112)
            }
            else -> {
            }
        }
    }

    /**
     * The dialog cannot be cancelled; OK moves on to the panel instructions screen.
     */
    override fun showErrorDialog() {
        if (confirmationDialog == null) {
            confirmationDialog = ConfirmationDialogFragment()
            confirmationDialog!!.setContent(
                null,
                attachedContext!!.getString(R.string.msg_to_enroll_camera),
                null,
                attachedContext!!.getString(R.string.okay_caps),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun onCancel(dialog: DialogInterface) {
                        dialog.dismiss()
                        confirmationDialog = null
                    }

                    override fun onOk(dialog: DialogInterface) {
                        dialog.dismiss()
                        showPanelInstructions()
                        confirmationDialog = null
                    }

                    // The listener interface demands Parcelable methods; these report no special
                    // contents and write nothing, so no listener state goes into a parcel.
                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                }
            )
            confirmationDialog!!.isCancelable = false
            val activity = activity
            if (activity != null) {
                confirmationDialog!!.show(activity.supportFragmentManager, "review_location_access_dialog")
            }
        }
    }

    override fun onScanStateChanged(enabled: Boolean) {
    }

    /**
     * Stopping first means the new scan starts with a fresh device list and a new 20-second
     * timeout.
     */
    override fun onRetryClicked() {
        PanelBleController.getInstance()!!.stopScan()
        startPanelScan()
    }

    /**
     * Ignores the request and result codes and simply re-runs the Bluetooth check, which scans if
     * the adapter is on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        showDialog()
    }

    /**
     * Every error code is handled the same way: disconnect, then show the pairing-failed alert.
     */
    override fun onBleError(errorCode: BleError) {
        val controller = PanelBleController.getInstance()!!
        controller.disconnect()
        messageHandler.sendEmptyMessage(112)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Only broadcasters holding the BLUETOOTH permission can reach this receiver. The null
        // scheduler means onReceive runs on the main thread.
        this.attachedContext!!.registerReceiver(
            bluetoothStateReceiver,
            bluetoothFilter,
            Manifest.permission.BLUETOOTH,
            null
        )
    }

    override fun onEnrollFailed() {
        Toast.makeText(
            attachedContext,
            getString(R.string.msg_to_enroll_camera),
            Toast.LENGTH_SHORT
        ).show()
        showPanelInstructions()
    }

    /**
     * The primary action label; onRetryClicked handles the rescan.
     */
    override fun getPrimaryActionTextRes(): Int {
        return R.string.refresh
    }

    /**
     * Returns 0, which is never a valid resource ID.
     */
    override fun getSecondaryActionTextRes(): Int {
        return 0
    }

    override fun onWifiNetworksFound(rawWifiNetworkList: List<WifiNetwork>) {
    }

    /**
     * A null context leaves the adapter null, which clears the list. An empty list shows the
     * no-device message and hides the subheader; any other list does the reverse.
     */
    override fun onDevicesFound(bleDeviceList: List<BleDevice>) {
        hideProgress()

        adapter = context?.let { PanelAdapter(it, bleDeviceList,this) }
        panelRecyclerView!!.adapter = adapter

        if (bleDeviceList.isEmpty()) {
            noDeviceFoundView!!.visibility = View.VISIBLE
            subheaderView!!.visibility = View.GONE
        } else {
            noDeviceFoundView!!.visibility = View.GONE
            subheaderView!!.visibility = View.VISIBLE
        }
    }

    override fun onUuidUpdated(uuid: UUID) {
    }

    override fun onScanComplete() {
    }

    override fun showPanelInstructions() {
        // Does nothing while the progress dialog is added, so a running scan or connection is not
        // cut off. Otherwise it disconnects and resets the controller before showing the
        // instructions screen.
        if (!mProgressDialog.isAdded) {
            val panelBleController = PanelBleController.getInstance()!!
            panelBleController.disconnect()
            val instance = PanelBleController.getInstance()!!
            instance.reset()
            showScreen("PANEL_CONNECTIVITY_INSTRUCTION")
        }
    }

    override fun onDataReceived(characteristicUuid: UUID?, data: ByteArray?, status: Int) {
    }

    /**
     * The discovery listener is set again on every resume. Because showDialog follows, each return
     * to the screen starts a fresh scan when Bluetooth is on.
     */
    override fun onResume() {
        super.onResume()
        PanelBleController.getInstance()!!.setDiscoveryListener(this)
        showDialog()
    }

    /**
     * Choosing OK calls enable(); the STATE_ON broadcast that follows brings control back here to
     * scan. Choosing cancel leaves the fragment without a scan until the next resume.
     */
    private fun showDialog() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (!bluetoothAdapter?.isEnabled!!) {
            val bluetoothNotAvailableDialog = ConfirmationDialogFragment()
            bluetoothNotAvailableDialog.setContent(
                getString(R.string.bluetooth_off),
                getString(R.string.msg_your_bluetooth_connectivity_is_turned),
                getString(R.string.cancel_caps),
                getString(R.string.turn_on),
                object : ConfirmationDialogFragment.OkCancelListener {
                    override fun onOk(dialog: DialogInterface) {
                        dialog.dismiss()
                        bluetoothAdapter!!.enable()
                    }

                    override fun onCancel(dialog: DialogInterface) {
                        dialog.dismiss()
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                }
            )
            bluetoothNotAvailableDialog.isCancelable = false
            val activity = activity
            if (activity != null) {
                bluetoothNotAvailableDialog.show(
                    activity.supportFragmentManager,
                    "BLE_state_dialog"
                )
            }
        } else {
            startPanelScan()
        }
    }


    /**
     * Limits results to the panel service UUIDs, puts the controller into discovery mode and
     * clears discoveredDevices so earlier results do not carry over.
     */
    private fun startPanelScan() {
        showProgress(getString(R.string.looking_for_panel))
        val instance = PanelBleController.getInstance()!!
        instance.bleManager!!.setScanFilters(PanelUuids.serviceUuids)
        val controller = PanelBleController.getInstance()!!
        controller.scanMode = BleMode.BleDiscoveryMode
        controller.discoveredDevices = ArrayList()
        controller.bleManager!!.startScan()
        // stop the scan after 20 seconds
        val _scanHandler = Handler()
        // The controller's scanTimeout runs after 20000 ms (20 s). The handler is kept on the
        // controller, and it uses the current thread's looper.
        _scanHandler.postDelayed(controller.scanTimeout, 20000L)
        controller.scanHandler = _scanHandler
    }

    /**
     * Passes both this fragment and its activity to the location handler, which performs the
     * actual request.
     */
    override fun onLocationRequired() {
        locationDetectionHandler!!.requestLocation(this@GripsPanelListFragment, activity)
    }
}
