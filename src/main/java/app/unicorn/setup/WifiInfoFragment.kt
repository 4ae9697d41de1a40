/*
 * Wi-Fi details screen for settings whose screen info shows only the title and a visible "test
 * connection" button. When stateHolder reports a live connection, the test runs in the base class.
 * Otherwise it reads the device status using the device type and MAC of the camera held by a
 * hosting VX3SettingsConnectivityActivity, stores the Wi-Fi half of the result, refreshes and
 * passes its connection status on.
 */
package app.unicorn.setup

import android.view.View
import com.caldeto.tc2.video.unicorn.view.VX3SettingsConnectivityActivity
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorWifiInfoFragment
import com.northstar.connect.R
import app.symeza.ElementInfo
import app.symeza.ScreenInfo
import logging.Logger2

/**
 * Displays information related to the Wi-Fi connection. Allows the option to test the connection.
 **/

class WifiInfoFragment : UnicornOutdoorWifiInfoFragment() {

    override fun startTestConnection() {
        if( stateHolder.isConnected())
        {
            super.startTestConnection()
        }else
        {
            val deviceType = (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.deviceType
            // A missing MAC becomes an empty string and the request is still sent.
            val mac: kotlin.String = (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.camera?.device?.mac ?: ""
            // Without a device type, for example when hosted elsewhere, nothing is requested and
            // the activity closes.
            if( deviceType == null) {
                Logger2.debug("o0","device id not found returning back to settings")
                activity?.finish()
                return
            }
            showLoader()
            stateHolder.requestDeviceStatus(deviceType,mac) { wifiInfo, networkInfo ->
                // Handle the callback result
                this@WifiInfoFragment.wifiInfo =  wifiInfo
                refreshUi()
                // If no Wi-Fi info came back, status 0 is passed on.
                handleTestConnectionResult(wifiInfo?.connectionStatus ?: 0)
            }
        }
    }
    /**
     * The description and the forget-network link are created but set to GONE.
     */
    override fun createScreenInfo(): ScreenInfo {
        return ScreenInfo(title = getString(R.string.wifi_info),
            description = ElementInfo(getString(R.string.msg_connectivity_information), visibility = View.GONE),
            linkbutton = ElementInfo(getString(R.string.forget_network), visibility = View.GONE),
            secondaryButton = ElementInfo(getString(R.string.test_connection), visibility = View.VISIBLE)
        )
    }

}
