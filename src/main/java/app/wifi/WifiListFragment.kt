/*
 * Lists the Wi-Fi networks that a BLE-connected device reports, and lets the user pick one to
 * configure. onCreateView binds the layout, registers this fragment as the BleManager listener and
 * wires the binding's controls. onResume starts a scan unless one is already running.
 * startScanAvailableWifi puts BleManager in Wi-Fi scan mode, arms a 30-second timeout and writes
 * an encrypted scan request; results arrive in onDevicesListed and are posted to the main thread.
 * A picked secured network is held in selectedNetwork, and Next hands it to BleManager as the
 * pending network before the credentials panel opens.
 */
package app.wifi

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppHelper
import base.BaseFragment2
import app.ble2.BleUuids
import app.databinding.ListItemHolder
import app.dispatch5.DispatchRunnable
import logging.Logger2
import app.steps.ActionClickListener
import app.unicorn.settings.MessageHandler
import androidx.viewbinding.ViewBindings
import wifilist.WifiListAdapter
import app.wifi.setup.DialogClickListener
import app.wifi2.WifiSecurityType
import app.wifisetup.BleCallbacks
import app.wifisetup.BleManager
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.northstar.connect.R
import ble.pairing.BleConnectionState
import ble.pairing.BleCrypto
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import java.util.UUID

class WifiListFragment() : BaseFragment2(), WifiListAdapter.WifiItemListener, BleCallbacks {
    companion object {
        val requestCode: Int = 0
    }

    // Its JVM setter is renamed: setSelectedNetwork is the list listener's override below.
    @set:JvmName("assignSelectedNetwork")
    var selectedNetwork: RawWiFiNetwork? = null
    val networkList = ArrayList<RawWiFiNetwork>()
    var adapter: WifiListAdapter? = null
    var binding: ListItemHolder? = null
    /**
     * True from startScanAvailableWifi until a status, connection-state, retry or add-network
     * callback clears it; onResume and onPowerChanged start a new scan only while it is false.
     */
    var isScanning = false

    /** The name the list handler (DispatchRunnable 10) uses for isScanning. */
    @set:JvmName("assignScanning")
    var scanning: Boolean
        get() = isScanning
        set(value) {
            isScanning = value
        }

    /** Text of a string resource, for the help dialog's title and message. */
    fun getPaddedString(resId: Int): String = getString(resId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_wifi_list, container, false)
        // Each successful lookup advances missingId to the next view, so the exception below names
        // the first view the layout lacks.
        var missingId = R.id.btnHelp
        var viewBinding: ListItemHolder? = null
        val helpButton: Button? = ViewBindings.findChildViewById<Button>(view, R.id.btnHelp)
        if (helpButton != null) {
            missingId = R.id.btnRefreshNetwork
            val refreshButton: Button? = ViewBindings.findChildViewById<Button>(view, R.id.btnRefreshNetwork)
            if (refreshButton != null) {
                missingId = R.id.tvDescription
                val descriptionView: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
                if (descriptionView != null) {
                    missingId = R.id.tvHeader
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tvHeader) != null) {
                        missingId = R.id.tvIdontSee
                        val notListedView: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.tvIdontSee)
                        if (notListedView != null) {
                            missingId = R.id.wifi_list_rv
                            val recyclerView: RecyclerView? =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.wifi_list_rv)
                            if (recyclerView != null) {
                                viewBinding = ListItemHolder(
                                    view as ConstraintLayout,
                                    helpButton,
                                    refreshButton,
                                    descriptionView,
                                    notListedView,
                                    recyclerView
                                )
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // the layout lacks one of the views the binding needs
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = viewBinding
        activity?.setTitle(getString(R.string.setup))

        binding?.recyclerView?.let { rv ->
            rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
        }

        // The adapter starts with an empty list and uses this fragment as its item listener; it
        // stays null if the fragment has no context, and the recycler then gets no adapter.
        adapter = context?.let { context ->
            WifiListAdapter(context, ArrayList(), this)
        }
        // From here the scan results and BLE state changes reach the overrides below;
        // handleBackPressed unregisters this fragment again.
        BleManager.getInstance()!!.setBleListener(this)
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter

        showMessage(getString(R.string.fetching_wifi_list))

        (binding?.headerView as Button?)?.setOnClickListener { startScanAvailableWifi() }

        binding?.actionButton?.setOnClickListener(ActionClickListener(3, this))

        // The control is shown only when the manager reports protocol version 2; any other
        // version, or a missing manager (the null-safe read then compares null with 2), leaves it
        // GONE.
        if (BleManager.getInstance()?.protocolVersion == 2) {
            binding?.titleView?.visibility = View.VISIBLE
            binding?.titleView?.setOnClickListener(DialogClickListener(1, this))
        } else {
            binding?.titleView?.visibility = View.GONE
        }

        return binding?.rootView as ConstraintLayout?
    }

    /**
     * A scan started while another is in flight would clear selectedNetwork and re-arm the
     * timeout, so resuming does not restart a running scan.
     */
    override fun onResume() {
        super.onResume()
        // start only if not already in progress
        if (!isScanning)
            startScanAvailableWifi()
    }

    /**
     * Forgets the previous pick and shows the progress while the panel scans; the list handler
     * (DispatchRunnable 10) or onStatusChanged takes it down.
     */
    private fun prepareScanState() {
        selectedNetwork = null
        showProgressDialog(null, getString(R.string.fetching_wifi_list), false)
    }

    fun startScanAvailableWifi() {
        Logger2.info("g", "startScanAvailableWifiBleDevice")
        prepareScanState()
        // Set before the request is written, so a resume or power change that arrives meanwhile
        // does not start a second scan.
        isScanning = true
        with(BleManager.getInstance()!!) {
            val key = aesKey
            Logger2.debug("b", "[BLE] start Scanning Encrypted Ble available wifi Networks")
            aesKey = key
            mode = BleOperationMode.BLEWifiScanMode
            // The old callback is removed first, so repeated refreshes leave one pending timeout,
            // which fires 30 * 1000 = 30000 ms after the latest request.
            timeoutHandler.removeCallbacks(timeoutRunnable)
            timeoutHandler.postDelayed(timeoutRunnable, 30 * 1000L)
            try {
                // Without a session key no request is written; isScanning stays true and only the
                // timeout just armed remains pending.
                if (key != null) {
                    val command = "@/SET/ViewModel/Data/WiFi/ScanList {\"\"}"
                    // The whole command is encrypted with the session AES key and written to the
                    // Wi-Fi view-model characteristic in the scan mode set above.
                    val singleBlock = BleCrypto.encrypt(key, command.toByteArray(Charsets.UTF_8))
                    writeCharacteristic(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, singleBlock, mode)
                } else {
                    Logger2.error("b", "[BLE] AES key is null")
                }
            } catch (e: BleCrypto.CryptoException) {
                e.printStackTrace()
                listener?.onStatusChanged(BleErrorCode.ScanEncryptionException)
            }
        }
    }

    override fun onDevicesListed(rawWifiNetworkList: ArrayList<RawWiFiNetwork>) {
        Logger2.info("g", "onAvailableWiFiList size = " + rawWifiNetworkList.size)
        // Posting to the main looper makes DispatchRunnable 10 touch the views on the UI thread;
        // the 0 ms delay only queues it behind work already pending there.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(10, this, rawWifiNetworkList), 0L)
    }

    val handler = Handler(Looper.getMainLooper(), MessageHandler(this, 2))

    /**
     * Any state change ends the scan flag; DisConnected sends message 112 to the main-looper
     * handler, and every other state, connected ones included, sends 111.
     */
    override fun onConnectionStateChanged(bleMode: BleOperationMode, bleStatus: BleConnectionState) {
        isScanning = false
        handler.sendEmptyMessage(
            if (bleStatus == BleConnectionState.DisConnected) 112
            else 111)
    }

    override fun onBleDevicesFound(bleDeviceList: List<BleDevice>) {
        // noop
    }

    override fun onScanStarted() {
        // noop
    }

    /**
     * Any BLE error ends the scan, hides the progress and logs a "No Wifi" listing event with the
     * seconds since startTime; requireContext throws if the fragment is detached when the error
     * arrives.
     */
    override fun onStatusChanged(errorCode: BleErrorCode) {
        isScanning = false
        hideProgress()
        AppHelper.tagWifiListed(requireContext(), "No Wifi", AppUtils.secondsSince(startTime))
    }

    override fun onCharacteristicChanged(
        type: Int,
        uuid: UUID?,
        value: ByteArray?
    ) {
        // noop
    }

    override fun onServiceDiscovered(characteristicUUID: UUID?, mode: BleOperationMode?) {
        //NoOp
    }

    /**
     * A power change in either direction restarts the scan after 2000 ms if none is running;
     * isTurnedOn is not checked.
     */
    override fun onPowerChanged(isTurnedOn: Boolean) {
        Logger2.info("g", "onCharacteristicNotificationSet")
        if (!isScanning)
            Handler(Looper.getMainLooper()).postDelayed({ startScanAvailableWifi() }, 2000L)
    }

    // Next goes on with the selected network.
    override fun onNextClicked() = onRetryClicked()

    /**
     * Does nothing until a secured network has been picked. Otherwise it stores the pick as
     * pendingWifiNetwork, which the password screen reads on creation, and opens the credentials
     * panel.
     */
    override fun onRetryClicked() {
        selectedNetwork?.let {
            isScanning = false
            BleManager.getInstance()!!.pendingWifiNetwork = it
            showPanel("PANEL_WIFI_CREDENTIALS")
        }
    }

    override fun setSelectedNetwork(network: RawWiFiNetwork?) {
        // network!! throws on null. An OPEN network clears the selection, so Next and retry do
        // nothing for it; every other security type is kept.
        selectedNetwork = if (network!!.securityType != WifiSecurityType.OPEN) network else null
    }

    override fun onAddNetworkClicked() {
        isScanning = false
        showPanel("WIFI_ADD_NETWORK")
    }

    /**
     * Unless the parent is being removed, the listener is dropped first so no more callbacks
     * arrive here, and then pairing is stopped, data reset and the connectivity list shown.
     * Returns true in both cases, so the back press is always consumed.
     */
    override fun handleBackPressed(): Boolean {
        if (parentFragment?.isRemoving != true) {
            BleManager.getInstance()!!.setBleListener(null)
            BleManager.getInstance()!!.stopBlePairing()
            BleManager.getInstance()!!.resetData()
            showPanel("PANEL_CONNECTIVITY_LIST")
        }
        return true
    }

    override fun onDialogPositive(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        // Only the BLE-disconnected alert's positive button ends pairing and finishes the
        // activity; any other tag just dismisses.
        if ("BleDisconnectedAlertTag" == tag) {
            BleManager.getInstance()?.stopBlePairing()
            BleManager.getInstance()?.resetData()
            requireActivity().finish()
        }
    }

    override fun onDialogNegative(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
    }

    override fun onCloseClicked() {
        // The confirmation is not cancelable, so it closes only through its cancel or continue
        // button, whose result goes to ExitPopupListener.
        ConfirmationDialogFragment().apply {
            isCancelable = false
            val vs = this@WifiListFragment.requireActivity().getString(R.string.exit_setup_wifi)
            setContent(this@WifiListFragment.requireActivity().getString(R.string.exit_setup),
                vs,
                this@WifiListFragment.requireActivity().getString(R.string.cancel),
                this@WifiListFragment.requireActivity().getString(R.string.continue_small),
                ExitPopupListener(this@WifiListFragment)
            )
            show(this@WifiListFragment.requireActivity().supportFragmentManager, "DIY_Exit_Dialog_Tag")
        }
    }
}
