/*
 * Shows the Wi-Fi details of an outdoor device as a list of rows and offers two actions:
 * forgetting the network over BLE and testing the connection. onCreate reads the stored
 * WifiConnectionInfo into host, and loadItems builds every row from it, then wires the buttons to
 * onClick and binds the screen info. Forgetting goes through a confirmation dialog and a BLE write
 * through BleNetworkLogic, encrypted when a key exists. The device's answer comes back later
 * through onStatusChanged. A forget result leads to network selection or an error dialog, while a
 * test result goes to handleTestConnectionResult. Next and skip both lead to the connectivity
 * screen.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.View
import app.ble2.BleUuids
import app.symeza.BleNetworkLogic
import app.symeza.BLEWriteOperationStatus
import app.symeza.ElementInfo
import app.symeza.NetworkOptionType
import app.symeza.RowItemInfo
import app.symeza.ScreenInfo
import app.unicorn.settings.OutdoorWifiInfoFragment
import app.unicorn.setup.BaseOutdoorFragment
import ble.pairing.BleCrypto
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import compat.ColorResources
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import logging.Logger
import settings.AppSettings
import unicorn.util.UnicornUtils
import enrolment.WifiConnectionInfo

/**
 * Wi-Fi info screen of a Unicorn outdoor device, with test connection and forget network actions.
 */
open class UnicornOutdoorWifiInfoFragment : BaseOutdoorFragment(), View.OnClickListener {
    final override fun getDoneButtonText(): Int {
        return R.string.done_caps
    }

    /**
     * Next is always enabled, and both onNextClicked and onSkipClicked navigate to the same
     * connectivity screen, so continuing and skipping behave alike.
     */
    final override fun isNextEnabled(): Boolean {
        return true
    }

    final override fun onNextClicked() {
        Logger.info("UnicornOutdoorWifiInfoFragment", "next button clicked")
        navigateToScreen("CONNECTIVITY_SCREEN")
    }


    final override fun onSkipClicked() {
        navigateToScreen("CONNECTIVITY_SCREEN")
    }

    /**
     * Dispatches by view id. The link button asks for confirmation before forgetting the network,
     * the secondary button starts a connection test, and any other id, including null, is only
     * logged.
     */
    final override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_link -> {
                UnicornBaseEnrollmentFragment.showDialog(this, getString(R.string.forget_network_ques),
                    getString(R.string.msg_forget_network),
                    getString(R.string.cancel),
                    getString(R.string.continue_small),
                    object : ConfirmationDialogFragment.OkCancelListener {
                        override fun writeToParcel(dest: Parcel, flags: Int) {}
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun onCancelled(di: DialogInterface?) {}

                        // If no BleNetworkLogic instance exists, sent stays false and the BLE
                        // connection error dialog is shown instead of the loader.
                        override fun onConfirmed(di: DialogInterface?) {
                            di?.dismiss()
                            val bleLogic = BleNetworkLogic.getInstance()
                            var sent = false
                            if (bleLogic != null) {
                                // Arms the pairing timeout runnable 30000 ms ahead before anything
                                // is written, so it is posted whether or not the write below
                                // succeeds.
                                bleLogic.timeoutHandler.postDelayed(bleLogic.pairingTimeoutRunnable, 30000L)
                                val command = bleLogic.forgetCommand
                                Logger.info("g", "Mqtt SET Command for forget Wi-Fi: $command")
                                // The mode is set before the write, so it is already in place even
                                // when encryption then fails.
                                bleLogic.currentMode = BleOperationMode.BleForgetWiFi
                                // written takes the write result. With an encryption key, the
                                // UTF-8 bytes of the command are encrypted first; without one, the
                                // plain UTF-8 bytes are sent to the same UUID.
                                val written = try {
                                    val key = bleLogic.encryptionKey
                                    if (key != null) {
                                        Logger.info("g", "Encrypting WIFI_FORGET_COMMAND command")
                                        val encrypted = BleCrypto.encrypt(key, command.toByteArray(Charsets.UTF_8))
                                        bleLogic.writeMessage(BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL, encrypted)
                                    } else {
                                        Logger.info("g", "WIFI_FORGET_COMMAND command without encrypting")
                                        bleLogic.writeMessage(
                                            BleUuids.UUID_SEND_MESSAGE_WIFI_VIEWMODEL,
                                            command.toByteArray(Charsets.UTF_8)
                                        )
                                    }
                                } catch (e: BleCrypto.CryptoException) {
                                    // Only a crypto failure is caught here. It is reported to the
                                    // BLE listener as a ForgetWifi error and counted as not
                                    // written, which leads to the connection error dialog below.
                                    e.printStackTrace()
                                    Logger.info("g", "Non-Fatal Exception while writing ble off command: " + e.localizedMessage)
                                    bleLogic.listener?.onBleError(BleErrorCode.ForgetWifi)
                                    false
                                }
                                sent = written
                            }
                            // Only a write that reported success shows the loader, and the forget
                            // result is then handled in onStatusChanged.
                            if (sent) {
                                showLoading()
                            } else showBleConnectionErrorDialog(null)
                        }
                    }
                )
            }
            R.id.button_secondary -> startTestConnection()
            else -> Logger.debug("UnicornOutdoorWifiInfoFragment", "Recieved a click event on " + view?.id)
        }
    }


    /**
     * A WifiConnectionInfo carries a test connection result, and a BLEWriteOperationStatus in
     * BleForgetWiFiConnectionStatusMode carries the forget result. Every other status is only
     * logged. The progress dialog is dismissed for each success except write statuses of other
     * modes.
     */
    final override fun onStatusChanged(status: Result<*>) {
        val operationMode: Any?
        when (status) {
            is Result.Success -> {
                when (val data = status.data) {
                    is WifiConnectionInfo -> {
                        dismissProgressDialog()
                        handleTestConnectionResult(data.connectionResult())
                        return
                    }
                    is BLEWriteOperationStatus -> {
                        when (data.operation) {
                            BleOperationMode.BleForgetWiFiConnectionStatusMode -> {
                                dismissProgressDialog()
                                // A true status sends the user straight to picking a new network.
                                // A false one shows a request-not-completed dialog whose only
                                // button is OK, since the negative text is null.
                                val b1: Boolean = data.status
                                if (b1) navigateToScreen("SELECT_WIFI_NETWORK")
                                else UnicornBaseEnrollmentFragment.showDialog(
                                    this,
                                    appContext?.getString(R.string.request_not_completed),
                                    appContext?.getString(R.string.msg_request_not_completed),
                                    null,
                                    appContext?.getString(R.string.ok),
                                    object : ConfirmationDialogFragment.OkCancelListener {
                                        override fun writeToParcel(dest: Parcel, flags: Int) {}
                                        override fun describeContents(): Int {
                                            return 0
                                        }

                                        override fun onCancelled(di: DialogInterface?) {}

                                        override fun onConfirmed(di: DialogInterface?) {
                                            di?.dismiss()
                                            if (b1) navigateToScreen("SELECT_WIFI_NETWORK")
                                        }
                                    }
                                )
                                return
                            }
                            else -> {
                                operationMode = data
                            }
                        }
                        Logger.info("UnicornOutdoorWifiInfoFragment", "unhandled write operation: " + operationMode)
                        return
                    }
                    else -> {
                        dismissProgressDialog()
                        operationMode = data
                    }
                }
                Logger.info("UnicornOutdoorWifiInfoFragment", "unhandled data: $operationMode")
                return
            }
            else -> Logger.info("UnicornOutdoorWifiInfoFragment", "unhandled status: $status")
        }
    }

    /**
     * Only the image-and-text row, which is the signal strength row, opens the info dialog. It is
     * shown under fragmentTag, and nothing happens when the fragment has no activity.
     */
    final override fun onItemSelected(rowItemInfo: RowItemInfo) {
        when (rowItemInfo.itemType) {
            NetworkOptionType.NetworkInfoWithImageAndTextDescription -> {
                Logger.info("UnicornOutdoorWifiInfoFragment", "Click on Wifi info")
                activity?.supportFragmentManager?.run {
                    OutdoorWifiInfoFragment().show(this, fragmentTag)
                }
            }
            else -> Logger.debug("UnicornOutdoorWifiInfoFragment", "Recieved a click event on a row")
        }
    }


    @JvmField
    val fragmentTag: String = "OutdoorWifiSignalStrengthInfoFragment"

    /**
     * Adds four rows in fixed order: network, signal strength, IP address and MAC id. Then it
     * wires both buttons to onClick and binds the screen info. A null host gives an empty network
     * title, the no-signal text and an empty IP and MAC.
     */
    final override fun loadItems() {
        items.apply {
            add(
                RowItemInfo(
                    NetworkOptionType.NetworkInfoWithTextDescription,
                    getString(R.string.network),
                    rowInfoTitle = when (host?.connectionResult()) {
                        // A connection result of 2 shows the connected-without-internet text. Any
                        // other value, or a null host, falls to the SSID branch below.
                        2 -> {
                            getString(R.string.connected_no_internet)
                        }
                        else -> {
                            // Starts empty and is filled with the connected-to text only when both
                            // host and its SSID are non-null.
                            var id = ""
                            host?.run {
                                ssid()?.let {
                                    id = String.format(getString(R.string.connected_to), it)
                                }
                            }
                            id
                        }
                    }
                )
            )

            // The title reads, for example, "-60 dBm". The quality label is derived from the same
            // strength, with 0 used when host is null.
            add(
                RowItemInfo(
                    NetworkOptionType.NetworkInfoWithImageAndTextDescription,
                    getString(R.string.signal_strength),
                    rowInfoTitle = host?.run {
                        "${signalStrength()} dBm"
                    } ?: getString(R.string.no_signal),
                    rowInfoTitleSummary = getString(
                        UnicornUtils.getSignalQualityLabel(
                            host?.signalStrength() ?: 0
                        )
                    ),
                    rowInfoTitleSummaryColor = context?.let {
                        // The colour follows the same strength rule and stays null when the
                        // fragment has no context.
                        ColorResources.Compat.getColor(
                            it,
                            UnicornUtils.getSignalColor(host?.signalStrength() ?: 0)
                        )
                    }
                )
            )

            add(
                RowItemInfo(
                    NetworkOptionType.NetworkInfoWithTextDescription,
                    getString(R.string.ip_address),
                    rowInfoTitle = host?.ipAddress() ?: ""
                )
            )
            add(
                RowItemInfo(
                    NetworkOptionType.NetworkInfoWithTextDescription,
                    getString(R.string.mac_id),
                    rowInfoTitle = host?.macAddress() ?: "",
                )
            )
        }
        binding.run {
            primaryButton.setOnClickListener(this@UnicornOutdoorWifiInfoFragment)
            secondaryButton.setOnClickListener(this@UnicornOutdoorWifiInfoFragment)
            viewModel = createScreenInfo()
        }
    }

    /**
     * Loads the stored connection info into host, which loadItems reads for every row; a null
     * value makes each row fall back as described there.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = AppSettings.getInstance().wifiConnectionInfo
    }

    /**
     * Shows a success dialog when the test connection succeeded, else the connection failure screen.
     */
    fun handleTestConnectionResult(result: Int) {
        // Only a result of 1 counts as success and shows a dialog whose OK merely dismisses it;
        // every other value opens the connection failure screen. No dialog appears when appContext
        // is null.
        if (result != 1) {
            navigateToScreen("CONNECTION_FAILURE_SCREEN")
        } else {
            appContext?.run {
                UnicornBaseEnrollmentFragment.showDialog(
                    this@UnicornOutdoorWifiInfoFragment,
                    getString(R.string.connection_success),
                    getString(R.string.msg_device_successfully_connected),
                    null,
                    this@UnicornOutdoorWifiInfoFragment.getString(R.string.okay_caps),
                    object : ConfirmationDialogFragment.OkCancelListener {
                        override fun writeToParcel(dest: Parcel, flags: Int) {}
                        override fun describeContents(): Int {
                            return 0
                        }

                        override fun onCancelled(di: DialogInterface?) {}

                        override fun onConfirmed(di: DialogInterface?) {
                            di?.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the test connection progress, or the BLE disconnected dialog when no test is running.
     */
    open fun startTestConnection() {
        // While stateHolder reports a running test, shows a progress dialog with the testing text.
        // Otherwise the BLE disconnected dialog is shown.
        if (stateHolder.isTestRunning) showProgressWithoutTarget(appContext?.getString(R.string.testing_connection))
        else showBleDisconnectedDialog()
    }

    /**
     * The description is hidden with View.GONE, while the forget network link and the test
     * connection button are visible; subclasses may override this.
     */
    open fun createScreenInfo(): ScreenInfo {
        return ScreenInfo(
            getString(R.string.wifi_info),
            description = ElementInfo(getString(R.string.msg_connectivity_information), View.GONE),
            linkbutton = ElementInfo(getString(R.string.forget_network), View.VISIBLE),
            secondaryButton = ElementInfo(getString(R.string.test_connection), View.VISIBLE)
        )
    }

    companion object {
        @JvmField
        val DEFAULT_CODE: Int = 0
    }
}
