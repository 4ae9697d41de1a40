/*
 * Collects the password for the network picked on the list screen and sends the Wi-Fi
 * configuration to the device over BLE. onCreateView binds the layout, copies BleManager's
 * pendingWifiNetwork into selectedWifi, shows its SSID and registers this fragment as the BLE
 * listener. Next leads to startConnectingWifi, which puts the typed password on the pending
 * network and calls sendWifiConfig. Outcomes arrive in onConnectionStateChanged and
 * onStatusChanged and become message codes 111, 112 or 114 for handler. showConnectionResult then
 * picks the success panel or the failure alert from connectionSuccess.
 */
package app.wifi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment2
import app.dispatch4.MessageDispatcher
import logging.Logger2
import app.tracker.NetworkClient
import androidx.viewbinding.ViewBindings
import app.wifisetup.BleCallbacks
import app.wifisetup.BleManager
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import com.caldeto.tc2.login.view.EditorActionHandler
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.northstar.connect.R
import java.util.UUID

open class WifiPasswordFragment() : BaseFragment2(), BleCallbacks {
    companion object {
        val requestCode: Int = 0
    }

    /**
     * Copied from pendingWifiNetwork when the view is created and saved by saveState together with
     * connectionSuccess.
     */
    var selectedWifi: RawWiFiNetwork? = null
    /**
     * Read by showConnectionResult: true opens the success panel, false the failure alert.
     */
    var connectionSuccess = false
    var binding: NetworkClient? = null

    override fun getTitleId(): Int {
        return 0
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment; the BLE
     * callbacks queue 111, 112 and 114 on it for MessageDispatcher 4.
     */
    val handler = Handler(MessageDispatcher(4, this))

    override fun saveState() {
        super.saveState()
        // Both values go into state, which handleBackPressed passes on to startFlowPrevious.
        state.putParcelable("selectedWifi", selectedWifi)
        state.putBoolean("connectionSuccess", connectionSuccess)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_wifi_password, container, false)
        // missingId advances after each successful lookup, so the exception names the first view
        // that is absent.
        var missingId = R.id.network_name
        var viewBinding: NetworkClient? = null
        val networkName: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.network_name)
        if (networkName != null) {
            missingId = R.id.password_et
            val passwordEt: EditText? = ViewBindings.findChildViewById<EditText>(view, R.id.password_et)
            if (passwordEt != null) {
                missingId = R.id.tvHeader
                val header: TextView? = ViewBindings.findChildViewById<TextView>(view, R.id.tvHeader)
                if (header != null) {
                    viewBinding = NetworkClient(view as ConstraintLayout, networkName, passwordEt, header, 2)
                }
            }
        }
        if (viewBinding == null) {
            // the layout lacks one of the views the binding needs
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = viewBinding

        // This is the network the list screen stored on Next; the SSID text is formatted from it
        // directly.
        val network = BleManager.getInstance()!!.pendingWifiNetwork
        selectedWifi = network
        (binding?.networkName as TextView?)?.text = getString(R.string.wifi_network, network?.ssid)

        (binding?.passwordEt as EditText?)?.setOnEditorActionListener(EditorActionHandler(this, 1))

        val currentActivity = activity
        val passwordField = binding?.passwordEt as EditText?
        (currentActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(passwordField, InputMethodManager.SHOW_IMPLICIT)

        BleManager.getInstance()!!.setBleListener(this)

        var layout: ConstraintLayout? = null
        binding?.let {
            layout = when (it.type) {
                1 -> it.rootView as ConstraintLayout
                else -> it.rootView as ConstraintLayout
            }
        }
        return layout
    }

    /**
     * The listener is cleared only while it is still this fragment, so a screen registered after
     * this one keeps its callbacks. Queued 111, 112 and 114 messages are then dropped, so none is
     * handled once the view is gone.
     */
    override fun onDestroyView() {
        val manager = BleManager.getInstance()
        if (manager != null && manager.listener === this) {
            manager.listener = null
        }
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun startConnectingWifi() {
        // Stamped before anything is sent, so the outcome events measure from the moment of the
        // request.
        connectStartTime = System.currentTimeMillis()
        val password = (binding?.passwordEt as EditText?)?.text.toString()
        // Empty text leaves the pending network's passphrase unchanged; only a non-empty entry
        // replaces it.
        if (BleManager.getInstance()!!.pendingWifiNetwork != null && password.isNotEmpty()) {
            BleManager.getInstance()!!.pendingWifiNetwork!!.passphrase = password
        }

        showMessage(getString(R.string.connecting))

        Logger2.info("h", "startConnectingWifi")

        BleManager.getInstance()!!.resetData()

        // Sends only when a pending network exists after resetData; otherwise only the message and
        // the keyboard hide take effect.
        BleManager.getInstance()!!.pendingWifiNetwork?.let {
            BleManager.getInstance()!!.sendWifiConfig(it)
        }

        BaseFragment2.hideKeyboard(activity)
    }

    open fun showConnectionResult() {
        if (connectionSuccess) {
            showPanel("PANEL_SETUP_WIFI_SUCCESS")
        } else {
            // The failure alert has no second button and is not cancelable; its OK reaches
            // onDialogPositive, which only dismisses it for this tag.
            showDialog(
                "WifiFailedAlertTag",
                getString(R.string.msg_wifi_setup_failure),
                getString(R.string.wifi_failure_error),
                getString(R.string.ok),
                null,
                false
            )
        }
    }

    override fun onScanStarted() {
        // noop
    }

    override fun onStatusChanged(errorCode: BleErrorCode) {
        Logger2.info("h", "Ble Error : $errorCode")
        // Errors produce message 112 only while BLE is still connected; after a disconnect nothing
        // is queued here.
        if (BleManager.getInstance()!!.isBleConnected()) {
            handler.sendEmptyMessage(112)
        }
    }

    override fun onDialogPositive(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        if ("BleDisconnectedAlertTag" == tag) {
            onBackPressed()
        }
    }

    override fun onDialogNegative(dialog: DialogInterface, tag: String) {
        dialog.dismiss()
        // On the timeout alert, the negative button resends the configuration with the password
        // currently in the field.
        if ("TimeoutAlertTag" == tag) {
            startConnectingWifi()
        }
    }

    override fun handleBackPressed(): Boolean {
        if (parentFragment?.isRemoving != true) {
            (activity as DIYBaseActivity).startFlowPrevious(state)
        }
        return true
    }

    override fun onCharacteristicChanged(type: Int, uuid: UUID?, data: ByteArray?) {
        // noop
    }

    override fun onServiceDiscovered(characteristicUUID: UUID?, mode: BleOperationMode?) {
        //NoOp
    }

    override fun onPowerChanged(isTurnedOn: Boolean) {
        // noop
    }

    override fun onConnectionStateChanged(bleMode: BleOperationMode, bleStatus: BleConnectionState) {
        Logger2.info(
            "h",
            "GRIPS : BLE : onBleDeviceConnected : Mode -> $bleMode Status -> $bleStatus"
        )
        // WifiConnected hides progress, queues 111 and unregisters the listener at once, so no
        // later BLE event reaches this screen. An invalid password queues 112. A connection error
        // queues 112 while BLE is still up, otherwise 114, the same code DisConnected sends.
        when (bleStatus) {
            BleConnectionState.WifiConnected -> {
                hideProgress()
                Logger2.info("h", "WifiConnected")
                handler.sendEmptyMessage(111)
                val manager = BleManager.getInstance()!!
                Logger2.debug("b", "[BLE] unSetBleListener()")
                manager.listener = null
            }
            BleConnectionState.NetworkConnectPasswordInvalid -> {
                hideProgress()
                handler.sendEmptyMessage(112)
            }
            BleConnectionState.WifiConnectionError -> if (BleManager.getInstance()!!.isBleConnected()) {
                handler.sendEmptyMessage(112)
            } else {
                handler.sendEmptyMessage(114)
            }
            BleConnectionState.DisConnected -> handler.sendEmptyMessage(114)
            else -> {
                // NoOp
            }
        }
    }

    override fun onDevicesListed(rawWifiNetworkList: ArrayList<RawWiFiNetwork>) {
        // NoOp
    }

    override fun onBleDevicesFound(bleDeviceList: List<BleDevice>) {
        // noop
    }

    override fun onCloseClicked() {
        onBackPressed()
    }

    override fun onNextClicked() {
        // The keyboard is hidden before sending; startConnectingWifi hides it again once the
        // request is out.
        BaseFragment2.hideKeyboard(activity)
        startConnectingWifi()
    }


    /** When the Wi-Fi configuration was sent; the outcome events log the time since. */
    var connectStartTime: Long = 0L

    /** The context the analytics events are logged with. */
    fun hostContext(): Context? = context

    /** Shows the panel or dialog for the current connection outcome. */
    fun refreshNetworkState() {
        showConnectionResult()
    }

    /** An alert with an OK and an optional second button. */
    fun showAlert(tag: String, title: String, message: String, okText: String, cancelText: String?, cancelable: Boolean) {
        showDialog(tag, title, message, okText, cancelText, cancelable)
    }
}
