/*
 * Shows the camera's Wi-Fi and Ethernet statuses as two tappable rows and finishes setup.
 * onViewCreated calls fetchConnectionStatus, which shows a loader and may request statuses.
 * Results come back through onStatusChanged: the Wi-Fi result is stored first, and the Ethernet
 * result hides the loader and calls refreshList and refreshUi. loadItems builds the rows from the
 * shared wifiInfo and ethernetInfo fields, which are also copied into the AppSettings singleton.
 * The Next button sends a BLE off command, a successful write result calls finishSetup, and
 * flowMode 1017 changes the button label, the loader text and how setup ends.
 */
package app.unicorn.setup

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import app.symeza.BLEWriteOperationStatus
import app.symeza.BleConnectionStatus
import app.symeza.ElementInfo
import app.symeza.NetworkOptionType
import app.symeza.RowItemInfo
import app.symeza.ScreenInfo
import ble.pairing.BleConnectionState
import ble.pairing.BleOperationMode
import compat.ColorResources
import enrolment.EthernetConnectionInfo
import enrolment.WifiConnectionInfo
import settings.AppSettings
import logging.Logger2
import unicorn.util.UnicornUtils
import app.symeza.BleNetworkLogic

/*
* Connectivity screen which displays the current WiFi and Ethernet
* connection statuses. If the ethernet cable isn't connected it will list as "NOT CONNECTED". If the cable is
* connected, selecting the ethernet row navigates to the ethernet info screen.
*
* */

open class ConnectivityStatusFragment : BaseOutdoorFragment(), View.OnClickListener {

    /**
     * Starts the status fetch as soon as the view exists. The rows only fill in once
     * onStatusChanged receives the Ethernet result.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fetchConnectionStatus()
    }

    /**
     * flowMode 1017 is the same value that makes finishSetup close the activity instead of
     * registering, so the button reads "Done" only in that mode.
     */
    override fun getActionLabel(): Int {
       return if(AppSettings.getInstance().flowMode == 1017)
           R.string.done_caps else  R.string.next
    }

    /**
     * True only for instances of the SettingsSaveFragment subclass; a plain
     * ConnectivityStatusFragment returns false.
     */
    override fun isConnectivityStep() = this is SettingsSaveFragment

    /**
     * Left empty because loadItems sets the secondary button to GONE.
     */
    override fun onSecondaryAction() {}

    /**
     * The loader is shown on every call, including from the refresh link. A request goes out from
     * here only when stateHolder says the Wi-Fi status isn't readable. Subclasses may override
     * this.
     */
    open fun fetchConnectionStatus() {
        showLoader(getString(R.string.fetching_connection_statuses))
        if (!stateHolder.isWifiStatusReadable()) {
            requestConnectionStatus(null)
        }
    }

    /**
     * The loader stays up until the BLE off write result reaches onStatusChanged, which then calls
     * finishSetup. If getInstance() returns null, no command is sent.
     */
    final override fun onNextButtonClicked() {
        if(AppSettings.getInstance().flowMode == 1017){
            showLoader()
        }else{
            showLoader(getString(R.string.msg_setting_up_camera) + "\n" + getString(R.string.msg_this_may_take_up_to_3))
        }
        BleNetworkLogic.getInstance()?.sendBleOffCommand()
    }

    /**
     * Any other view id, including a null view, is only logged.
     */
    final override fun onClick(v: View?) {
        if (v?.id == R.id.button_link) {
            fetchConnectionStatus()
        } else {
            Logger2.warn("u0", "Recieved a click event on " + v?.id)
        }
    }

    /**
     * Branches on the payload type of successful results. Every non-success Result is only logged.
     */
    override fun onStatusChanged(status: Result<*>) {
        when (status) {
            is Result.Success<*> -> {
                when (val data = status.data) {
                    is WifiConnectionInfo -> {
                        // The Wi-Fi status is kept both in the app-wide settings and in this
                        // screen's field, which loadItems reads.
                        AppSettings.getInstance().wifiInfo = data
                        Logger2.debug("u0", "recieved wifi object: " + status.data)
                        // A second requestConnectionStatus(null) is sent only while the Ethernet
                        // status isn't readable yet. The loader stays visible until the Ethernet
                        // result arrives.
                        if (!stateHolder.isEthernetStatusReadable()) {
                            requestConnectionStatus(null)
                        }
                        // The list isn't rebuilt here, so the Wi-Fi row changes only on the
                        // following Ethernet result or on a later refresh.
                        wifiInfo = data
                        return
                    }

                    is EthernetConnectionInfo -> {
                        AppSettings.getInstance().ethernetInfo = data
                        Logger2.debug("u0", "recieved ethernet object: " + status.data)
                        ethernetInfo = data
                        // Both statuses are in: the loader fetchConnectionStatus showed goes, as showConnectionStatuses does.
                        hideProgress()
                        refreshList()
                        refreshUi()
                        return
                    }

                    is BLEWriteOperationStatus -> {
                        // Only a successful BLEOffCommand write ends setup. A failed off command
                        // or any other write result is logged and leaves the loader shown.
                        if (data.operation == BleOperationMode.BLEOffCommand && data.status) {
                            Logger2.debug("u0", "BLE Sent Off: " + status.data)
                            finishSetup()
                            return
                        } else {
                            Logger2.debug("u0", "unhandled write operation: " + status.data)
                        }
                    }

                    is BleConnectionStatus -> {
                        Logger2.debug("u0", "Ble Connection status while reading")
                        when (data.status) {
                            // A read timeout refreshes the UI but doesn't rebuild the rows or hide
                            // the loader here; other connection states are only logged.
                            BleConnectionState.Timeout -> {
                                refreshUi()
                                return
                            }

                            else -> {
                                Logger2.debug("u0", "unhandled read operation: " + status.data)
                            }
                        }
                    }

                    else -> {
                        Logger2.debug("u0", "unhandled data: " + status.data)
                    }
                }
            }

            else -> {
                Logger2.debug("u0", "unhandled status: " + status)
            }
        }
    }

    /**
     * Rows are told apart by comparing their title with the localized "wifi" and "ethernet"
     * strings, so the titles set in loadItems must match these.
     */
    final override fun onItemSelected(item: RowItemInfo) {
        when (item.itemType) {
            NetworkOptionType.NetworkOptionAndNavigation -> {
                val title: String? = item.rowTitle
                if (title == getString(R.string.wifi)) {
                    // networkMode 1019 is set before either Wi-Fi target, whatever the status.
                    AppSettings.getInstance().networkMode = 1019
                    // Statuses 1 and 2, which loadItems shows as the two "connected" texts, open
                    // the Wi-Fi info screen. Status 0, any other value, or no Wi-Fi info at all
                    // opens network selection.
                    when (wifiInfo?.connectionStatus) {
                        1, 2 -> {
                            navigateToScreen("WIFI_INFO_SCREEN")
                        }

                        else -> {
                            openWifiSelection()
                        }
                    }
                } else {
                    if (title == getString(R.string.ethernet)) {
                        // Only Ethernet status 1 does anything: it sets networkMode 1018 and opens
                        // the info screen. Any other status, or no info, ignores the tap.
                        if (ethernetInfo != null) {
                            when (ethernetInfo?.connectionStatus) {
                                1 -> {
                                    AppSettings.getInstance().networkMode = 1018
                                    navigateToScreen("ETHERNET_INFO_SCREEN")
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Row types other than NetworkOptionAndNavigation are only logged.
                Logger2.warn("u0", "Recieved a click event on row")
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // Refreshes whenever the screen comes back to the foreground, for example after returning
        // from an info or selection screen.
        refreshUi()
    }

    /**
     * Button styling is applied only when hosted in a DIYBaseActivity. It is first reset to false
     * and set to true if either network has status 1. Example: Wi-Fi 2 and Ethernet 1 gives true;
     * Wi-Fi 2 and no Ethernet info gives false.
     */
    final override fun loadItems() {
        val domsbInfoActivity: DIYBaseActivity
        if (activity is DIYBaseActivity) {
            domsbInfoActivity = activity as DIYBaseActivity
            domsbInfoActivity.applyButtonStyle(false)
            wifiInfo?.let {
                if (it.connectionStatus == 1) {
                    domsbInfoActivity.applyButtonStyle(true)
                }
            }
            // When Ethernet info exists, refreshUi is also called from inside loadItems.
            ethernetInfo?.let {
                refreshUi()
                if (it.connectionStatus == 1) {
                    domsbInfoActivity.applyButtonStyle(true)
                }
            }
        }
        // Appends the Wi-Fi row and then the Ethernet row to the inherited list.
        val items = items

        items.add(
            RowItemInfo(
                NetworkOptionType.NetworkOptionAndNavigation,
                getString(R.string.wifi),
                when (wifiInfo?.connectionStatus) {
                    // Status 1 with an SSID shows "connected to" formatted with the SSID; status 1
                    // with a null SSID falls back to "not connected".
                    1 -> wifiInfo?.ssid?.let {
                        String.format(
                            getString(R.string.connected_to),
                            it
                        )
                    } ?: getString(R.string.not_conected)

                    // Status 2 shows "connected, no internet". Status 0, any other value, or null
                    // Wi-Fi info shows "not connected".
                    2 -> getString(R.string.connected_no_internet)
                    else -> getString(R.string.not_conected)
                },
                infoImage = context?.let {
                    // With no context there is no icon. Null Wi-Fi info gets the grey zero-signal
                    // icon.
                    wifiInfo?.let { wifi ->
                        when (wifi.connectionStatus) {
                            // Status 0 gets the grey zero-signal icon.
                            0 -> {
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    R.drawable.signal_wifi_0gr
                                )
                            }
                            // Status 2 also gets the grey zero-signal icon, even though the row
                            // reads as connected.
                            2 -> {
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    R.drawable.signal_wifi_0gr
                                )
                            }
                            else -> {
                                // Status 1, or any value other than 0 and 2, maps signalStrength
                                // to an icon through getSignalIcon.
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    UnicornUtils.CameraHelper.getSignalIcon(
                                        wifi.signalStrength
                                    )
                                )
                            }
                        } ?: run {
                            // Used when the drawable loader returns null for the chosen icon.
                            ColorResources.DrawableLoader.getDrawable(
                                it,
                                R.drawable.signal_wifi_0gr
                            )
                        }
                    }
                        ?: ColorResources.DrawableLoader.getDrawable(
                            it,
                            R.drawable.signal_wifi_0gr
                        )
                }
            )
        )
        // The Ethernet subtitle follows the same scheme: 1 is "connected", 2 is "connected, no
        // internet", and anything else or null is "not connected".
        items.add(
            RowItemInfo(
                NetworkOptionType.NetworkOptionAndNavigation,
                getString(R.string.ethernet),
                when (ethernetInfo?.connectionStatus) {
                    1 -> getString(R.string.connected)
                    2 -> getString(R.string.connected_no_internet)
                    else -> getString(R.string.not_conected)
                },
                infoImage = context?.let {
                    // Null Ethernet info, or a null drawable from the loader, falls back to the
                    // "off" icon.
                    ethernetInfo?.let { ethernetInfo ->
                        when (ethernetInfo.connectionStatus) {
                            // Status 0 uses the "off" icon.
                            0 -> {
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    R.drawable.ethernet_off
                                )
                            }

                            // Status 2 also uses the "off" icon.
                            2 -> {
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    R.drawable.ethernet_off
                                )
                            }

                            else -> {
                                // Status 1, or any value other than 0 and 2, uses the "on" icon.
                                ColorResources.DrawableLoader.getDrawable(
                                    it,
                                    R.drawable.ethernet_on
                                )
                            }
                        } ?: ColorResources.DrawableLoader.getDrawable(
                            it,
                            R.drawable.ethernet_off
                        )
                    }
                        ?: ColorResources.DrawableLoader.getDrawable(
                            it,
                            R.drawable.ethernet_off
                        )
                }
            )
        )

        binding.apply {
            // The primary button's clicks arrive in onClick above.
            primaryButton.setOnClickListener(this@ConnectivityStatusFragment)

            // The link button is the refresh that re-runs fetchConnectionStatus; the secondary
            // button is hidden with an empty title.
            screenInfo = ScreenInfo(
                title = getString(R.string.connectivity),
                description = ElementInfo(title = getString(R.string.msg_connectivity_information), visibility = View.VISIBLE),
                linkbutton = ElementInfo(title = getString(R.string.refresh_connection_status), visibility = View.VISIBLE),
                secondaryButton = ElementInfo(title = "", visibility = View.GONE)
            )
        }
    }
    /** The set-up's BLE link and registration, under the name the settings variant uses. */
    val connectionState: app.symeza.CameraEnrolmentRepository
        get() = stateHolder

    /** The camera's Wi-Fi and Ethernet connection, as last read (the rows show them). */
    var wifiConnectionInfo: WifiConnectionInfo?
        get() = wifiInfo
        set(value) {
            wifiInfo = value
        }

    /**
     * Reads and writes the Ethernet field, ethernetInfo.
     */
    var networkInfo: EthernetConnectionInfo?
        get() = ethernetInfo
        set(value) {
            ethernetInfo = value
        }

    /** Shows the connection rows from the statuses last read. */
    fun showConnectionStatuses() {
        hideProgress()
        refreshList()
        refreshUi()
    }

    /** Neither status could be read: the rows show "not connected" and the user is told. */
    fun showStatusFetchError() {
        refreshList()
        showMessage(getString(R.string.msg_an_unexpected_error))
    }

    /**
     * Open so a subclass can send the user somewhere else.
     */
    open fun openWifiSelection() {
        navigateToScreen("SELECT_WIFI_NETWORK")
    }
    /**
     * Reached from the successful BLE off write. In flowMode 1017 it reports RESULT_OK and closes
     * the activity. Otherwise it registers the device under a fixed string, and
     * OutdoorRegistrationStatusHandler, holding this fragment, handles the outcome.
     */
    open fun finishSetup() {
        if(AppSettings.getInstance().flowMode == 1017) {
            refreshUi()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }else{
            // The activity stays open in this branch; what comes next depends on the handler.
            stateHolder.registerDevice("home.dv.outdoor", OutdoorRegistrationStatusHandler(this))
        }
    }
}
