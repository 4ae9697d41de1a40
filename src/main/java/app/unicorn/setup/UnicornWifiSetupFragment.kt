/*
 * A Wi-Fi selection step of a camera set-up that talks to the camera over BLE. When its view is
 * created it restores the saved network and network list from the arguments, then either sends a
 * saved network with its password to the camera or starts a Wi-Fi scan. A coroutine collects the
 * repository's resultFlow and turns each BLE status into a numbered message for a Handler on the
 * same thread. handleMessage turns those messages into dialogs, rescans, device registration or
 * the end of the flow. saveStateToArguments writes the selection and list into enrollmentArgs
 * before the next fragment is shown, so that fragment can rebuild them.
 */
package app.unicorn.setup

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppHelper
import app.symeza.BLEWriteOperationStatus
import app.symeza.BleAvailableWifiList
import app.symeza.BleConnectionStatus
import app.symeza.BleNetworkLogic
import app.symeza.CameraEnrolmentRepository
import app.databinding.BaseListHeaderBinding
import app.logging.KibanaLogManager
import app.steps.WifiNetworkListAdapter
import app.unicorn.settings.UnicornAddNetworkFragment
import app.unicorn.settings.WifiPasswordFragment
import app.wifi2.SignalStrength
import app.wifi2.WifiSecurityType
import ble.pairing.BleConnectionState
import ble.pairing.BleOperationMode
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.network.diy.model.wifi.Network
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.northstar.connect.R
import wifilist.WifiListAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger2
import settings.AppSettings

/**
 * It implements Handler.Callback so the handler built in onCreateView delivers messages to
 * handleMessage. The class is open so subclasses can override the scan, connect, device-type and
 * message hooks.
 */
open class UnicornWifiSetupFragment :
    UnicornBaseEnrollmentFragment(),
    WifiListAdapter.WifiItemListener, Handler.Callback {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseListHeaderBinding
    /**
     * Stays null until onCreateView, and stays null after it when the fragment has no context at
     * that point.
     */
    private var wifiListAdapter: WifiNetworkListAdapter? = null
    /**
     * While this is null, the continue button is styled inactive and onNextClicked only logs. It
     * is restored from the arguments as the first listed network flagged hiddenNetwork.
     */
    protected var selectedWifiNetwork: RawWiFiNetwork? = null
    /**
     * Read from the "NETWORK" argument. When both its ssid and password are non-empty,
     * onCreateView connects at once instead of scanning.
     */
    var network: Network? = null

    /**
     * Created in onCreateView on the current thread's looper. While it is null, every
     * sendEmptyMessage below is skipped and no dialog follows a BLE event.
     */
    protected var handler: Handler? = null
    /**
     * Cancelled before a new collector starts in onCreateView and again in endFlow, so at most one
     * collector feeds the handler.
     */
    private var collectJob: Job? = null
    /**
     * One repository per fragment instance. Its unregister is called on back press, in endFlow and
     * before the password step.
     */
    private val bleController = CameraEnrolmentRepository()
    /** The registration and BLE results of this set-up, for the device-specific steps. */
    val enrolmentRepository: CameraEnrolmentRepository
        get() = bleController
    /**
     * The adapter is given this same list object, so onAvailableWifiList changes its contents in
     * place instead of replacing it.
     */
    private var wifiList = arrayListOf<RawWiFiNetwork>()

    /** The network list, its adapter and the chosen network, as the queued list update reads them. */
    val networkListAdapter: WifiNetworkListAdapter?
        get() = wifiListAdapter
    /**
     * This returns the live list, so callers see and cause the same changes the adapter shows.
     */
    val networks: ArrayList<RawWiFiNetwork>
        get() = wifiList
    var chosenWifiNetwork: RawWiFiNetwork?
        get() = selectedWifiNetwork
        set(value) {
            selectedWifiNetwork = value
        }

    companion object {
        const val DEFAULT_STATE = 0
        private const val TAG = "g1"
    }
    /** Takes down the Wi-Fi progress shown while connecting. */
    fun stopWifiProgress() {
        hideProgress()
    }

    /** Marks when the Wi-Fi scan starts; the no-network report gives the seconds since. */
    fun prepareWifiScan() {
        startTimeMillis = System.currentTimeMillis()
    }

    // The list's close and retry rows do what the step's own close and retry do.
    override fun onCloseClicked() = super<UnicornBaseEnrollmentFragment>.onCloseClicked()

    override fun onRetryClicked() = super<UnicornBaseEnrollmentFragment>.onRetryClicked()

    /**
     * The start time is reset first, so the "No Wifi" report measures from this scan. If the
     * shared BleNetworkLogic instance is null, no scan starts. Scan results are handled when the
     * collector receives a BleAvailableWifiList.
     */
    open fun startBleWifiScan() {
        Logger2.logDebug(TAG, "startScanAvailableWifiBleDevice")
        prepareWifiScan()

        val bleNetworkLogic = BleNetworkLogic.holder.getInstance()
        bleNetworkLogic?.startScanAvailableWifiBleDevice()
    }

    /**
     * State must be saved first, because navigateToNextScreen hands enrollmentArgs to the next
     * fragment.
     */
    final override fun onResumeSetup() {
        saveStateToArguments()
        navigateToNextScreen()
    }

    /**
     * The base class's state is saved first. The NETWORK entry is written only when a network is
     * selected, and the list is written every time.
     */
    final override fun saveStateToArguments() {
        super.saveStateToArguments()
        selectedWifiNetwork?.let { rawWiFiNetwork ->
            val level = rawWiFiNetwork.signalLevel
            // The thresholds are checked from the top and the first match wins. For example, -65
            // fails >= -30 but passes >= -67, so it is VERY_GOOD. -69 is GOOD, and -75 is POOR.
            val signalStrength: SignalStrength = when {
                level >= -30 -> SignalStrength.EXCELLENT
                level >= -67 -> SignalStrength.VERY_GOOD
                level >= -70 -> SignalStrength.GOOD
                else -> SignalStrength.POOR
            }

            // No password is set here; connectToWifi later reads network?.password from this
            // entry.
            val networkRequest = Network(
                rawWiFiNetwork.ssid,
                rawWiFiNetwork.securityType,
                signalStrength
            )
            enrollmentArgs.putParcelable("NETWORK", networkRequest)
        }
        // The list is saved even when empty. A rebuilt step scans again only when the restored
        // list is empty and no full saved network exists.
        enrollmentArgs.putParcelableArrayList("key_unicorn_wifi_list", wifiList)
    }
    final override fun hasSelectedNetwork(): Boolean {
        return selectedWifiNetwork != null
    }
    /**
     * It always returns true, so the back press is consumed. Cleanup runs only when a parent
     * fragment exists and is not being removed.
     */
    final override fun handleBackPressed(): Boolean{
        val parent = parentFragment
        if (parent != null && !parent.isRemoving()) {
            dismissProgressDialog()
            bleController.unregister()
            disconnectUserFromBleDevice()
        }
        return true
    }
    /**
     * It resets the shared BLE logic instance's data and does nothing when there is no instance.
     */
    private fun disconnectUserFromBleDevice() {
        val bleNetworkLogic: BleNetworkLogic? = BleNetworkLogic.holder.getInstance()
        if (bleNetworkLogic != null) {
            bleNetworkLogic.resetData()
        }
    }
    /**
     * Returns false only for product types 4, 1016 and 1017, and true for every other type.
     */
    override fun isInWifiSetupFlow(): Boolean {
        val productType = AppSettings.getInstance().productType
        return (productType != 4 && productType != 1016 && productType != 1017)
    }

    /**
     * The repository is unregistered and the collector cancelled before the base endFlow, so the
     * flow queues no further messages. A message already queued on the handler can still arrive,
     * and handleMessage returns early once the context is gone.
     */
    final override fun endFlow(initialScreen: String) {
        bleController.unregister()
        collectJob?.cancel(CancellationException("Fragment's onDestroy called"));
        dismissDialogs()
        super.endFlow(initialScreen)
    }

    /**
     * For product types 4, 1016 and 1017 the back button only logs. Any other type ends the flow
     * to CONNECTIVITY_SCREEN.
     */
    override fun onBackButtonClicked() {
        val productType = AppSettings.getInstance().productType
        if (productType == 4 || productType == 1016 || productType == 1017) {
            Logger2.logDebug("g1", "VX1 wifi setup back button clicked")
        } else {
            endFlow("CONNECTIVITY_SCREEN")
        }
    }

    /**
     * State is saved before the password step opens, because that step receives enrollmentArgs.
     */
    final override fun onNextClicked() {
        if (this.selectedWifiNetwork != null) {
            saveStateToArguments()

            BleNetworkLogic.holder.getInstance()!!
            navigateToWifiSelection()

        } else {
            Logger2.logDebug(TAG, "Selected wifi value is null")
        }
    }

    /**
     * Only a network whose security type is not OPEN becomes the selection; choosing an OPEN one
     * clears it. The activity then rebinds its controls to reflect the new value. A null argument
     * throws at the !!.
     */
    final override fun onWifiNetworkSelected(wifiNetwork: RawWiFiNetwork?) {
        selectedWifiNetwork = if (wifiNetwork!!.securityType != WifiSecurityType.OPEN) wifiNetwork else null

        val bindFragmentControls = activity as? DIYBaseActivity
        bindFragmentControls?.bindFragmentControls(this)
    }

    /**
     * The ids passed in are ignored. The Wi-Fi exit warning strings are always shown.
     */
    final override fun displayExitConfirmationDialog(title: Int, message: Int) {
        super.displayExitConfirmationDialog(
            R.string.warning_exiting_wifi,
            R.string.msg_warning_exiting_wifi
        )
    }

    /**
     * Every path returns true, so every message counts as handled. The message codes come from the
     * resultFlow collector in onCreateView and from onAvailableWifiList.
     */
    final override fun handleMessage(msg: Message): Boolean {
        Logger2.logDebug(TAG, "handleMessage msg.what: ${msg.what}")
        if (context == null) {
            Logger2.logDebug(TAG, "context is null or fragment not visisble, return")
            return true
        }

        // The mapping is: 0 = Wi-Fi connected; 1 = connect timeout; 3 = read error while still
        // connected; 2 = bad password; 4 = empty list; 5 = scan timeout; 11 = BLE lost; 14 = BLE
        // off command written.
        when (msg.what) {
            // wifi connected
            0 -> {
                retryWifiConnection()
            }

            // wifi connection timed out or could not be read
            1, 3 -> {
                // The retry runs from WiFiConnectionTimeoutDialogListener.onConfirmClicked. It
                // shows the fetching progress and starts a new scan.
                val retry: () -> Unit = {
                    showProgress(getString(R.string.fetching_wifi_list))
                    startBleWifiScan()
                }

                if (context == null) {
                    Logger2.logDebug(logTag, "showDialogWiFiConnectionTimeout context is null, return")
                } else {
                    val listener = WiFiConnectionTimeoutDialogListener(retry)
                    showDialog(
                        this,
                        getString(R.string.connect_failure),
                        getString(R.string.msg_connection_to_the_wifi),null, getString(R.string.close),
                        listener
                    )
                }
            }

            // invalid ssid or password
            2 -> {
                // Unlike the other retries, this one hides the progress before rescanning instead
                // of showing it.
                val retry: () -> Unit = {
                    hideProgress()
                    startBleWifiScan()
                }

                if (context == null) {
                    Logger2.logDebug(logTag, "showDialogInvalidSsidOrPassword context is null, return")
                } else {
                    val listener = InvalidSsidOrPasswordDialogListener(retry)
                    showDialog(
                        this,
                        getString(R.string.wifi_connection_failure),
                        getString(R.string.msg_unable_to_connect_to_the),null, getString(R.string.close),
                        listener
                    )
                }
            }

            // no wifi networks found
            4, 5 -> {
                // The time reported is the seconds since prepareWifiScan last ran. For example, a
                // scan started 12 s earlier reports 12.
                context?.let { AppHelper.tagWifiListed(it, "No Wifi",AppUtils.secondsSince(startTimeMillis)) }
                val retry: () -> Unit = {
                    showProgress(getString(R.string.fetching_wifi_list))
                    startBleWifiScan()
                }

                if (context == null) {
                    Logger2.logDebug(logTag, "showDialogNoWifiNetworksFound context is null, return")
                } else {
                    // On this dialog, cancel ends the flow to CONNECTIVITY_SCREEN and confirm
                    // rescans.
                    val listener = NoWifiNetworksFoundDialogListener(this,retry)

                    showDialog(this, getString(R.string.msg_no_wifi_network_found),
                        getString(R.string.msg_no_wifi_network), getString(R.string.cancel), getString(R.string.retry),listener)
                }
            }

            // BLE connection lost
            11 -> {
                showBleDisconnectedDialog()
            }

            12 -> {
                showGenericErrorDialog()
            }

            // BLE off command written
            14 -> {
                // Message 14 follows a written BLE off command. For product types 1016 and 1017 it
                // ends in a toast and StopBleCommandCoroutine. Other types register the device.
                if (isWifiChangeState()) {
                    Logger2.logDebug(TAG, "WIFI_CONNECTION_SUCCESS - Unicorn Settings")
                    hideProgress()
                    Toast.makeText(requireContext(),
                        getString(R.string.msg_wifi_network_changed), Toast.LENGTH_SHORT)
                        .show()

                    // The coroutine runs on Dispatchers.IO in a scope that is not tied to this
                    // fragment's lifecycle.
                    CoroutineScope(Dispatchers.IO).launch { StopBleCommandCoroutine(this@UnicornWifiSetupFragment) }
                } else {
                    Logger2.logDebug(TAG, "Start VX1 camera registration")
                    // The Bluetooth listener is cleared and BLE pairing stopped before registerDevice;
                    // the live-event subscriptions stay for the registration's REGISTRATIONSUCCESS.
                    BleNetworkLogic.holder.getInstance()?.listener = null
                    BleNetworkLogic.holder.getInstance()?.stopBlePairing()
                    dismissDialogs()
                    // The registration uses the overridable getDeviceTypeKey, and its result goes
                    // to a RegistrationStatusHandler that holds this fragment.
                    bleController.registerDevice(getDeviceTypeKey(), RegistrationStatusHandler(this))
                }
            }

            else -> {
            }
        }
        return true
    }

    /**
     * This does nothing but log when the saved ssid is null or empty. Otherwise the shared BLE
     * data is reset before configureWifi. The outcome arrives later through resultFlow:
     * WifiConnected becomes message 0, and a bad password becomes message 2.
     */
    open fun connectToWifi() {
        if (!network?.ssid.isNullOrEmpty()) {
            showProgress(getString(R.string.connecting_to_cloud))
            // The !! cannot fail here, since the guard above already needed a non-empty ssid.
            val rawWiFiNetwork = RawWiFiNetwork(network!!.ssid,network!!.securityType, network?.password)
            val bleNetworkLogic: BleNetworkLogic? = BleNetworkLogic.holder.getInstance()
            bleNetworkLogic?.resetData()
            bleNetworkLogic?.configureWifi(rawWiFiNetwork)
            // The ssid is recorded as the last connected one as soon as it is sent, before any
            // result arrives.
            AppSettings.getInstance().lastConnectedSsid = network?.ssid

        } else {
            Logger2.logDebug(TAG, "connectToWifi invalid ssid")
        }
    }

    /**
     * A hook for subclasses; the text is shown as the subtitle in onCreateView.
     */
    open fun getSetupMessageResId(): Int {
        return R.string.msg_now_tell_your_camera
    }

    /**
     * A hook passed to registerDevice when message 14 leads to registration.
     */
    open fun getDeviceTypeKey(): String {
        return "home.dv.doorbell"
    }

    /**
     * True only for product types 1016 and 1017. It picks the toast-and-stop branch of message 14.
     */
    open fun isWifiChangeState(): Boolean {
        return AppSettings.getInstance().productType == 1016 || AppSettings.getInstance().productType == 1017
    }

    /** The list adapter, for the deferred wifi-list handler (runnables.DispatchRunnable 9). */
    fun wifiListAdapterOrNull(): WifiListAdapter? = wifiListAdapter

    /** The selected network, for the deferred wifi-list handler. */
    var selectedNetwork: RawWiFiNetwork?
        get() = selectedWifiNetwork
        // Named apart from WifiItemListener.setSelectedNetwork, which the list's row tap calls
        // before onWifiNetworkSelected (that one sets the selection).
        @JvmName("assignSelectedNetwork") set(value) { selectedWifiNetwork = value }

    /** The list shown when no adapter update arrives (holds the "No network found" row). */
    fun shownWifiList(): ArrayList<RawWiFiNetwork> = wifiList

    /** Hides the scan progress and styles the continue button by whether a network is selected. */
    fun updateWifiViews() {
        hideProgress()
        (activity as DIYBaseActivity?)?.applyButtonStyle(selectedWifiNetwork != null)
    }

    /**
     * A null or empty list is reported as FAILED_NO_WIFI_FOUND and sent as message 4, which opens
     * the no-networks dialog. The shown list is then left unchanged.
     */
    fun onAvailableWifiList(wifiList: List<RawWiFiNetwork>?) {
        val tag = TAG
        Logger2.logDebug(tag, "onAvailableWiFiList size = ${wifiList?.size}")
        Logger2.logDebug(tag,"onAvailableWiFiList = $wifiList")
        if (wifiList.isNullOrEmpty()) {
            KibanaLogManager.logEventWithDefaults("BT_COMMUNICATION_WiFi_SCAN",
                AppSettings.getInstance()?.analyticsId ?: "",
                "FAILED_NO_WIFI_FOUND"
            )
            handler?.sendEmptyMessage(4)
            return
        }
        // Posting to the main looper with no delay runs the update on the main thread after the
        // current message. Clearing and refilling keeps the adapter's list object. For example,
        // three networks received give a list of exactly those three.
        Handler(Looper.getMainLooper()).postDelayed({
            hideProgress()
            this.wifiList.clear()
            this.wifiList.addAll(wifiList)
            wifiListAdapter?.notifyDataSetChanged()
        }, 0)
    }

    /**
     * Progress is always shown, but the scan starts only when the instance's connectionFlag is
     * true. Nothing else happens when there is no instance.
     */
    open fun requestWifiScan() {
        showProgress(getString(R.string.fetching_wifi_list))
        BleNetworkLogic.holder.getInstance()?.run {
            if (connectionFlag) startBleWifiScan()
        }
    }

    /**
     * Arguments are read before the adapter is built, so the adapter wraps the restored list.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.layout_select_wifi_network, container, false, null
        )

        arguments?.let { args ->
            network = args.getParcelable("NETWORK")
            // A missing list argument becomes a new empty list, which leads to a scan below unless
            // a full saved network exists.
            wifiList = args.getParcelableArrayList("key_unicorn_wifi_list") ?: ArrayList()
            // The restored selection is the first network flagged hiddenNetwork, or null when none
            // is flagged.
            selectedWifiNetwork = wifiList.find { it.hiddenNetwork }
        }

        // The handler uses this thread's looper with this fragment as callback. onCreateView runs
        // on the main thread, so messages are handled there.
        Looper.myLooper()?.let { handler = Handler(it, this) }
        wifiListAdapter = context?.let { WifiNetworkListAdapter(it, wifiList, this) }

        activity?.title = getString(R.string.setup)
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
                )
            )
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = wifiListAdapter
        }

        binding.emptyText.visibility = View.GONE
        // The title's tap saves state first, so the selection and list survive if the user leaves
        // from the exit dialog.
        binding.titleView.setOnClickListener {

            saveStateToArguments()
            displayExitConfirmationDialog(R.string.warning_exiting_wifi, R.string.msg_warning_exiting_wifi)
        }
        binding.subtitleView.text = getString(getSetupMessageResId())

        // A saved network with both ssid and password is connected at once. Otherwise a scan runs
        // only when no list was restored, and a restored list is just shown.
        if (!network?.ssid.isNullOrEmpty() && !network?.password.isNullOrEmpty()) {
            connectToWifi()
        } else if (wifiList.isEmpty()) {
            requestWifiScan()
        }

        // With no selection the continue button is styled inactive from the start.
        if (selectedWifiNetwork == null) {
            val bindFragmentControls = activity as DIYBaseActivity?
            bindFragmentControls?.applyButtonStyle(false)
        }

        // The earlier collector is cancelled so a recreated view does not leave two collectors
        // sending duplicate messages.
        collectJob?.cancel()
        // The job lives in the fragment's lifecycleScope on the main dispatcher, so it stops when
        // the fragment is destroyed or when endFlow cancels it.
        collectJob = lifecycleScope.launch(Dispatchers.Main) {
            bleController.resultFlow.collect { result ->
                Logger2.logDebug(TAG, "recieved [BLE] event: $result")
                when (result) {
                    is Result.Success -> {
                        // The branch is chosen by the type of the payload. Payload types not
                        // handled below and non-success results are only logged.
                        when (val status = result.data) {
                            is BleConnectionStatus -> {
                                val mode = status.mode
                                val state = status.status
                              Logger2.logDebug(TAG,"Unicorn : BLE : onBleDeviceConnected : Mode -> $mode Status -> $state")
                                when (state) {
                                    BleConnectionState.WifiConnected -> {
                                        Logger2.logDebug(TAG,"WifiConnected")
                                        KibanaLogManager.logSuccessWithDefaults(
                                            "BT_COMMUNICATION_WiFi_CONNECT",
                                            AppSettings.getInstance()?.analyticsId ?: ""
                                        )
                                        // Message 0 leads to retryWifiConnection, which either
                                        // finishes the flow or sends the BLE off command.
                                        handler?.sendEmptyMessage(0)
                                    }
                                    // The failure is logged by the mode that was running, but
                                    // message 11 is sent in every mode.
                                    BleConnectionState.DisConnected -> {
                                        if (BleOperationMode.BLEWifiConnectionStatusMode == mode) {
                                            KibanaLogManager.logEventWithDefaults(
                                                "BT_COMMUNICATION_WiFi_CONNECT",
                                                AppSettings.getInstance()?.analyticsId ?: "",
                                                "FAILED_CONNECTION"
                                            )
                                        }else if (BleOperationMode.BLEWifiScanMode == mode) {
                                            KibanaLogManager.logEventWithDefaults(
                                                "BT_COMMUNICATION_WiFi_SCAN",
                                                AppSettings.getInstance()?.analyticsId ?: "",
                                                "FAILED_CONNECTION"
                                            )
                                        }
                                        handler?.sendEmptyMessage(11)
                                    }
                                    BleConnectionState.NetworkConnectPasswordInvalid -> {
                                        Logger2.logDebug(TAG,"Wifi Connection failed, invalid password")
                                        handler?.sendEmptyMessage(2)
                                    }
                                    // If BLE is still connected, this is a read failure shown as
                                    // the timeout dialog (3). Otherwise it is shown as a BLE loss
                                    // (11).
                                    BleConnectionState.WifiConnectionError -> {
                                        if (BleNetworkLogic.holder.getInstance()!!.isBleConnected()) {
                                            KibanaLogManager.logEventWithDefaults(
                                                "BT_COMMUNICATION_WiFi_CONNECT",
                                                AppSettings.getInstance()?.analyticsId ?: "",
                                                "FAILED_READ"
                                            )
                                            handler?.sendEmptyMessage(3)
                                        } else {
                                            handler?.sendEmptyMessage(11)
                                        }
                                    }
                                    // A lost BLE link wins over the mode and gives 11. Otherwise a
                                    // connection-status timeout gives 1, a scan timeout gives 5
                                    // (the no-networks dialog), and any other mode only logs.
                                    BleConnectionState.Timeout -> {
                                        if (!BleNetworkLogic.holder.getInstance()!!.isBleConnected()) {
                                            handler?.sendEmptyMessage(11)
                                        }else if (BleOperationMode.BLEWifiConnectionStatusMode == mode) {
                                            KibanaLogManager.logEventWithDefaults(
                                                "BT_COMMUNICATION_WiFi_CONNECT",
                                                AppSettings.getInstance()?.analyticsId ?: "",
                                                "FAILED_TIMEOUT"
                                            )
                                            handler?.sendEmptyMessage(1)
                                        }else if (BleOperationMode.BLEWifiScanMode == mode) {
                                            KibanaLogManager.logEventWithDefaults(
                                                "BT_COMMUNICATION_WiFi_SCAN",
                                                AppSettings.getInstance()?.analyticsId ?: "",
                                                "FAILED_TIMEOUT"
                                            )
                                            handler?.sendEmptyMessage(5)
                                        }else{ Logger2.logDebug("g1","timeout for bleMode=$mode")}
                                    }
                                    else -> {
                                      Logger2.logDebug(TAG,"unhandled Unicorn : BLE : onBleDeviceConnected : Mode -> $mode Status -> $state")
                                    }
                                }
                            }
                            is BleAvailableWifiList -> {
                                onAvailableWifiList(status.list)
                            }
                            is BLEWriteOperationStatus -> {
                                Logger2.logDebug(TAG,"BLEWriteOperationStatus recieved: $status")
                                when (status.operation) {
                                    // Only the BLE off command write is acted on, as message 14.
                                    // Other write results are logged.
                                    BleOperationMode.BLEOffCommand -> {
                                        handler?.sendEmptyMessage(14)
                                    }
                                    else -> {
                                        Logger2.logDebug(TAG,"unhandled BLEWriteOperationStatus: $status")
                                    }
                                }
                            }
                            else -> {
                                Logger2.logDebug(TAG,"unhandled status: $status")
                                Unit
                            }
                        }
                    }
                    else -> {
                        Logger2.logDebug(TAG,"unhandled status: $result")
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * It opens the add-network step with the current enrollmentArgs. Callers save state first, as
     * onResumeSetup does.
     */
    override fun navigateToNextScreen() {
        val nextFragment = UnicornAddNetworkFragment()
        nextFragment.arguments = enrollmentArgs
        (activity as? DIYBaseActivity)?.showFragment(nextFragment)
    }

    /**
     * The toast appears only for product type 1017. The listener is cleared before endFlow, so the
     * shared BLE logic no longer reports to it.
     */
    fun onWifiConnectionSuccess() {
        dismissProgressDialog()
        Logger2.logDebug(TAG, "WIFI_CONNECTION_SUCCESS - Unicorn outdoor")
        if (AppSettings.getInstance().productType == 1017)
            Toast.makeText(requireContext(),
                getString(R.string.msg_wifi_network_changed), Toast.LENGTH_SHORT)
                .show()
        BleNetworkLogic.holder.getInstance()?.listener = null
        endFlow("CONNECTIVITY_SCREEN")
    }

    open fun navigateToWifiSelection() {
        // The password step goes on to a new network list, which registers the camera; this one's
        // live-event subscriptions end here.
        bleController.unregister()
        val nextFragment = WifiPasswordFragment()
        nextFragment.arguments = enrollmentArgs
        (activity as? DIYBaseActivity)?.showFragment(nextFragment)
    }

    // Outdoor products finish here, others are told to switch BLE off first
    open fun retryWifiConnection() {
        // The trace is as follows. Type 5 or 1017 calls onWifiConnectionSuccess directly. Type
        // 1016 sends the BLE off command, and its write status becomes message 14, where
        // isWifiChangeState is true. Any other type reaches message 14 and registers the device.
        val productType = AppSettings.getInstance().productType
        if (productType != 5 && productType != 1017)
        {
            BleNetworkLogic.holder.getInstance()?.sendBleOffCommand()

        }else {
            onWifiConnectionSuccess()
        }
    }
    /**
     * Cancel does nothing; confirm runs the retry passed in by handleMessage for message 2.
     */
    private class InvalidSsidOrPasswordDialogListener(val onTryAgain: () -> Unit) : DialogListener {
        override fun onCancelClicked() {
        }

        override fun onConfirmClicked() {
            onTryAgain()
        }

    }
    /**
     * It holds the fragment so that cancel can end its flow to CONNECTIVITY_SCREEN.
     */
    private class NoWifiNetworksFoundDialogListener(
        private val context: UnicornWifiSetupFragment,
        private val onTryAgain: () -> Unit
    ) : DialogListener {

        override fun onCancelClicked() {
            context.endFlow("CONNECTIVITY_SCREEN")
        }

        override fun onConfirmClicked() {
            //try again to scan for WiFi networks
            onTryAgain()
        }
    }
    /**
     * Used for messages 1 and 3: cancel does nothing, and confirm shows progress and rescans.
     */
    private class WiFiConnectionTimeoutDialogListener(
        private val onTryAgain: () -> Unit
    ) : DialogListener {

        override fun onCancelClicked() {}

        override fun onConfirmClicked() {
            onTryAgain()
        }
    }

}
