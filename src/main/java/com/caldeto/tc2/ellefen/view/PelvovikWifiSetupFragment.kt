/*
 * Asks the device for its visible networks and, once one is chosen, sends that network together
 * with the stored invite token. A scan fills the base step's own list in place, then notifies its
 * adapter. Connecting records a start time in the repository and builds the request from the build
 * environment, the locale country and the chosen network. It then either saves state and moves to
 * turn_off_airplane_mode, or ends the flow.
 */
package com.caldeto.tc2.ellefen.view

import androidx.lifecycle.lifecycleScope
import app.camera2.CamerasManager
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.northstar.connect.R
import config.BuildConfig
import kotlinx.coroutines.launch
import logging.Logger2
import pelvovik.gen5.PelvovikGen5Repository
import request.SkybellWifiInfo
import request.SkybellWifiRequest
import app.unicorn.setup.UnicornWifiSetupFragment
import java.util.Date
import java.util.Locale

/**
 * Wi-Fi step of the Pelvovik setup: lists the networks the device reports, then sends the chosen
 * network together with the invite token.
 */
class PelvovikWifiSetupFragment : UnicornWifiSetupFragment() {
    /** The base step's network list (held in place: the list view shows this instance). */
    private val wifiList: ArrayList<com.caldeto.tc2.wifisetup.model.RawWiFiNetwork>
        get() = shownWifiList()

    /** Shows the current list and the continue button's state. */
    private fun showWifiList(list: List<com.caldeto.tc2.wifisetup.model.RawWiFiNetwork>) {
        Logger2.debug("e", "showing ${list.size} networks")
        wifiListAdapterOrNull()?.notifyDataSetChanged()
        updateWifiViews()
    }

    /** An error message with its title, over the list. */
    private fun showErrorOnView(message: String, title: String) {
        showErrorMessage(message, title)
    }

    override fun startBleWifiScan() {
        lifecycleScope.launch {
            closeProgressDialog()
            setProgressBarMessage(getString(R.string.fetching_wifi_list))
            // Cleared first so a rescan replaces the list rather than appending to it. Entries
            // that cannot be converted are dropped by mapNotNull.
            wifiList.clear()
            val bleResult = CamerasManager.getWifiList()
            Logger2.debug("e","wifi list fetched from device: $bleResult")
            wifiList.addAll(bleResult.mapNotNull { it.toRawWiFiNetwork() })

            // An empty result still falls through to showWifiList, so the list and button state
            // refresh behind the error.
            if (wifiList.isEmpty()) {
                showErrorOnView(
                    getString(R.string.msg_your_pelvovik_was),
                    getString(R.string.error)
                )
            }
            showWifiList(wifiList)
            closeProgressDialog()
        }
    }

    override fun isInWifiSetupFlow(): Boolean = false

    override fun onBackButtonClicked() {
        // no action on back for this step
    }

    override fun connectToWifi() {
        lifecycleScope.launch {
            val startTime = Date()
            PelvovikGen5Repository.startTimestamp = startTime
            // A network must have been selected before connecting; a null selection throws here.
            val network = network!!
            // A missing invite token is sent as an empty string.
            val token = PelvovikGen5Repository.inviteToken ?: ""
            // Maps the build environment name to the numeric code the request carries. Any name
            // other than prod or staging gets 3.
            val environment = when (BuildConfig.ENVIRONMENT) {
                "prod" -> 4
                "staging" -> 1
                "et" -> 3
                else -> 3
            }
            // The country comes from the default locale and is lowercased with ROOT rules, so US
            // becomes us on every device locale.
            val country = Locale.getDefault().country
            val pelvovikObj = SkybellWifiInfo(
                country.lowercase(Locale.ROOT),
                network.ssid,
                network.password,
                network.securityType?.securityTypeValue ?: ""
            )
            val sendInviteTokenRequest = SkybellWifiRequest(
                environment,
                token,
                pelvovikObj
            )
            val sendInviteStatus = CamerasManager.sendInviteToken(sendInviteTokenRequest)
            Logger2.debug("e", "sendInviteTokenStatus: $sendInviteStatus")
            // Only an explicit true counts as success; false or null ends the flow.
            if (sendInviteStatus == true) {
                saveSelection()
                dataCapsule.putInt("settings_state", 102)
                navigate("turn_off_airplane_mode")
            } else {
                (requireActivity() as DIYBaseActivity).finishFlow()
            }
        }
    }

    override fun requestWifiScan() {
        startBleWifiScan()
    }

    override fun navigateToNextScreen() {
        saveSelection()
        navigate("ADD_NEW_NETWORK")
    }

    override fun navigateToWifiSelection() {
        saveSelection()
        navigate("CONFIGURATION_COMPLETE")
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
