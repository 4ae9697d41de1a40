/*
 * Shows the camera's stored Ethernet details as three rows (IP address, IP mode, MAC) and handles
 * the actions on that screen. onCreate reads the Ethernet settings, and loadItems builds the rows
 * and screen text and wires both buttons to onClick. The secondary button tests the connection,
 * which first needs a live camera connection. Results arrive in onStatusChanged, which dispatches
 * on the data type. A connection result leads to a success dialog or a failure screen, security
 * info is saved and opens the Ethernet setup screen, and anything else shows a
 * request-not-completed dialog.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.view.View
import app.ble2.BleUuids
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import app.unicorn.setup.BaseOutdoorFragment
import app.unicorn.setup.EthernetInfoFragment
import logging.Logger2
import enrolment.EthernetSecurityInfo
import enrolment.EthernetConnectionInfo
import app.symeza.BleNetworkLogic
import app.symeza.ElementInfo
import app.symeza.NetworkOptionType
import app.symeza.RowItemInfo
import app.symeza.ScreenInfo
import settings.AppSettings
import settings.EthernetSettings

open class UnicornOutdoorEthernetInfoFragment : BaseOutdoorFragment(), View.OnClickListener {

    override fun isNextEnabled(): Boolean {
        // Depends on the runtime type. A plain instance of this class returns false, and only an
        // object that is an EthernetInfoFragment enables next.
        return this is EthernetInfoFragment
    }

    /**
     * Skip is a no-op on this screen.
     */
    override fun onSkipClicked() {

    }

    final override fun onNextClicked() {
        navigateToScreen("CONNECTIVITY_SCREEN")
    }

    final override fun onClick(view: View?) {
        // Only button_secondary starts an action. Any other id, including a null view, is only
        // logged.
        when (view?.id) {
            R.id.button_secondary -> {
                testConnection()
            }

            else -> {
                Logger2.info("UnicornOutdoorEthernetInfoFragment", "Recieved a click event on ${view?.id}")
            }
        }

    }

    final override fun onStatusChanged(status: Result<*>) {
        val success = status is Result.Success
        // Dismissed before the type check, so the progress dialog also closes for non-success
        // results, which get no further feedback here.
        dismissProgressDialog()
        if (success) {
            val result = status as Result.Success<*>
            val data = result.data

            when (data) {
                is EthernetConnectionInfo -> {
                    handleTestConnectionResult(data.connectionStatus)
                }

                is EthernetSecurityInfo -> {
                    // Saved before navigating so the Ethernet setup screen can read it from
                    // settings.
                    AppSettings.getInstance().ethernetSecurityInfo = result.data as EthernetSecurityInfo
                    dismissProgressDialog()
                    navigateToScreen("ETHERNET_SETUP_SCREEN")
                }

                else -> {
                    dismissProgressDialog()
                    Logger2.debug(
                        "UnicornOutdoorWifiInfoFragment",
                        "unhandled data: ${result.data}"
                    )
                    // With no appContext both strings are null and the dialog is shown without
                    // text.
                    val requestNotCompletedTitle = appContext?.getString(R.string.request_not_completed)
                    val msgRequestNotCompleted =
                        appContext?.getString(R.string.msg_request_not_completed)

                    UnicornBaseEnrollmentFragment.showDialog(
                        this,
                        requestNotCompletedTitle,
                        msgRequestNotCompleted,
                        null,
                        appContext?.getString(R.string.ok),
                        object : ConfirmationDialogFragment.OkCancelListener {
                            override fun onCancelled(dialog: DialogInterface?) {

                            }

                            // Only confirming closes the dialog, and cancelling does nothing.
                            override fun onConfirmed(dialog: DialogInterface?) {
                                dialog?.dismiss()
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                            }

                        })
                }
            }
        }
    }

    // process item clicks
    final override fun onItemSelected(rowItemInfo: RowItemInfo) {
        // The navigation branch returns early, so only the other two row types are logged.
        val msgLog = when (rowItemInfo.itemType) {
            NetworkOptionType.NetworkInfoWithImageAndTextDescription -> {
                "Recieved a click event on info button"
            }

            NetworkOptionType.NetworkInfoWithTextDescriptionAndNavigation -> {
                navigateToConfigureIp()
                return
            }

            else -> {
                "Recieved a click event on a row"
            }
        }

        Logger2.info("UnicornOutdoorEthernetInfoFragment", msgLog)
    }

    final override fun loadItems() {
        // Appends to the shared list without clearing it, so each call adds three more rows.
        val items = items
        // Missing Ethernet details show empty text rather than failing.
        items.add(
            RowItemInfo(
                itemType = NetworkOptionType.NetworkInfoWithTextDescription,
                rowTitle = getString(R.string.ip_address),
                rowInfoTitle = ethernetDetails?.ipAddress ?: ""
            )
        )

        // A dhcpMode of 1 shows "automatically". Any other value, or no stored details, shows
        // "manually".
        items.add(
            RowItemInfo(
                itemType = NetworkOptionType.NetworkInfoWithTextDescriptionAndNavigation,
                rowTitle = getString(R.string.configure_ip),
                rowInfoTitle = getString(
                    if (ethernetDetails?.dhcpMode == 1) R.string.automatically
                    else R.string.manually
                ),
            )
        )
        items.add(
            RowItemInfo(
                itemType = NetworkOptionType.NetworkInfoWithTextDescription,
                rowTitle = getString(R.string.mac_id),
                rowInfoTitle = ethernetDetails?.macAddress ?: ""
            )
        )

        binding.run {
            // we wire our events here.
            primaryButton.setOnClickListener(this@UnicornOutdoorEthernetInfoFragment)
            secondaryButton.setOnClickListener(this@UnicornOutdoorEthernetInfoFragment)
            // Of the optional elements, only the test-connection secondary button is visible.
            viewModel = ScreenInfo(
                title = getString(R.string.ethernet_information),
                description = ElementInfo(
                    title = getString(R.string.msg_connectivity_information),
                    visibility = View.GONE
                ),
                linkbutton = ElementInfo(
                    title = getString(R.string.forget_network),
                    visibility = View.GONE
                ),
                secondaryButton = ElementInfo(
                    title = getString(R.string.test_connection),
                    visibility = View.VISIBLE
                )
            )
        }
    }

    /** The camera's Ethernet details as stored in app settings (read in onCreate). */
    var ethernetDetails: settings.EthernetSettings? = null

    /** The enrolment repository of this screen, which knows whether the camera is connected. */
    private val camera get() = stateHolder

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initialize ethernet details here.
        ethernetDetails = AppSettings.getInstance().ethernetDetails
    }

    /**
     * Only status 1 counts as success. Any other value, such as 0, opens the failure screen.
     */
    fun handleTestConnectionResult(connectionStatus: Int) {
        when (connectionStatus) {
            // 1 means the connection test succeeded
            1 -> {
                // Without appContext no success dialog is shown and nothing else happens.
                appContext?.run {
                    val connectionSuccess = this.getString(R.string.connection_success)
                    val msgDeviceSuccessConnect =
                        this.getString(R.string.msg_device_successfully_connected)

                    UnicornBaseEnrollmentFragment.showDialog(
                        this@UnicornOutdoorEthernetInfoFragment,
                        connectionSuccess,
                        msgDeviceSuccessConnect,
                        null, this@UnicornOutdoorEthernetInfoFragment.getString(
                            R.string.okay_caps
                        ),
                        object : ConfirmationDialogFragment.OkCancelListener {
                            override fun onCancelled(dialog: DialogInterface?) {

                            }

                            override fun onConfirmed(dialog: DialogInterface?) {
                                dialog?.dismiss()
                            }

                            override fun describeContents(): Int {
                                return 0
                            }

                            override fun writeToParcel(dest: Parcel, flags: Int) {
                            }

                        }

                    )
                }
            }

            else -> {
                navigateToScreen("CONNECTION_FAILURE_SCREEN")
            }
        }
    }

    open fun navigateToConfigureIp() {
        // A true result from the characteristic read shows the loader. A false result, a null
        // result or no BleNetworkLogic instance shows the disconnected dialog.
        val isEthernetDataRequestFromBE =
            (BleNetworkLogic.getInstance()?.readCharacteristic(BleUuids.UUID_READ_ETHERNET_STATUS_2_DNS_DETAILS)
                ?: false)
        if (isEthernetDataRequestFromBE) {
            showLoading3()
        } else {
            showBleDisconnectedDialog()
        }

    }

    open fun testConnection() {
        // The test proceeds only while the enrolment repository reports a connection. Otherwise
        // the user sees the disconnected dialog.
        if (camera.isConnected()) {
            showLoading3()
        } else {
            showBleDisconnectedDialog()
        }
    }

}
