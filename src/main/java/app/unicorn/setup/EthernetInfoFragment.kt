/*
 * Ethernet details screen for settings: the action label is always "Done" and the secondary action
 * goes back to the connectivity screen. When stateHolder reports a live connection, configuring IP
 * and testing the connection are left to the base class. Otherwise configuring IP opens the
 * Ethernet setup screen, and the test reads the device status for the hosting activity's camera.
 */
package app.unicorn.setup

import com.caldeto.tc2.video.unicorn.view.VX3SettingsConnectivityActivity
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorEthernetInfoFragment
import com.northstar.connect.R
import logging.Logger2

class EthernetInfoFragment : UnicornOutdoorEthernetInfoFragment() {
    override fun getActionLabel(): Int {
        return R.string.done_caps
    }

    override fun onSecondaryAction() {
        navigateToScreen("CONNECTIVITY_SCREEN")
    }

    override fun navigateToConfigureIp() {
       if( stateHolder.isConnected())
          super.navigateToConfigureIp()
        else
       navigateToScreen("ETHERNET_SETUP_SCREEN")
    }

    override fun testConnection() {
        if( stateHolder.isConnected()){
         super.testConnection()
        }else{
            val deviceType = (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.deviceType
            // A missing MAC becomes an empty string and the request is still sent.
            val mac: kotlin.String = (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.camera?.device?.mac ?: ""
            // Without a device type nothing is requested and the activity closes.
            if( deviceType == null) {
                Logger2.debug("o0","device id not found returning back to settings")
                activity?.finish()
                return
            }
            showLoader()
            // Only the Ethernet half of the callback is used.
            stateHolder.requestDeviceStatus(deviceType,mac) { wifiInfo, networkInfo ->
                // Handle the callback result
                this@EthernetInfoFragment.ethernetInfo =  networkInfo
                refreshUi()
                // If no Ethernet info came back, status 0 is passed on.
                handleTestConnectionResult(ethernetInfo?.connectionStatus ?: 0)
            }
        }
    }
}
