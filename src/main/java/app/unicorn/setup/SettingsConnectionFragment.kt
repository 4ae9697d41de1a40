/*
 * Connection failure screen opened from the settings activity. While the repository is connected,
 * retry behaves as in the base class. Otherwise it requests the device status directly, using the
 * activity's camera device type and MAC, and routes the answer through the base navigate methods
 * according to the connection type.
 */
package app.unicorn.setup

import com.caldeto.tc2.video.unicorn.view.VX3SettingsConnectivityActivity
import logging.Logger2
import settings.AppSettings

class SettingsConnectionFragment : OutdoorConnectionFailureFragment() {
    override fun onPrimaryAction() {
        if (connectionState.isConnected()) {
            super.onPrimaryAction()
            return
        }
        val ownerActivity =
            (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.deviceType

        val deviceMac = (activity as? VX3SettingsConnectivityActivity).run {
            this?.unicornCamera?.camera?.device?.mac.orEmpty()
        }

        // With no device type there is nothing to query, so the activity closes; an empty MAC is
        // still sent.
        if (ownerActivity == null) {
            Logger2.log("o0", "device id not found returning back to settings")
            activity?.finish()
            return
        }

        showProgress()
        // A missing info object counts as status 0, so the base method only logs and no navigation
        // happens.
        connectionState.requestDeviceStatus(ownerActivity, deviceMac) { wifiConnectionInfo, networkInfo ->
            hideProgress()

            when {
                AppSettings.getInstance().connectionType == 1019 -> navigateWifiInfo(
                    wifiConnectionInfo?.status ?: 0
                )

                AppSettings.getInstance().connectionType == 1018 -> navigateEthernetInfo(
                    networkInfo?.status ?: 0
                )
            }
        }
    }
}
