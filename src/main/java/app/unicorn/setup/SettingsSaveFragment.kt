/*
 * Connectivity status screen in settings that offers a save action. Each override keeps the base
 * behaviour while the repository reports a connection. When it is not connected, Wi-Fi selection
 * redirects to SETTINGS_CHANGE_NETWORK with change type 1023 and base status updates are ignored.
 * Status is then fetched by a direct request keyed by device type and MAC, and both save and back
 * close the activity.
 */
package app.unicorn.setup

import android.view.View
import app.symeza.BleNetworkLogic
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.VX3SettingsConnectivityActivity
import enrolment.EthernetConnectionInfo
import enrolment.WifiConnectionInfo
import logging.Logger2
import settings.AppSettings
import com.northstar.connect.R

class SettingsSaveFragment : ConnectivityStatusFragment() {
    override fun openWifiSelection() {
        if (connectionState.isConnected()) {
            super.openWifiSelection()
            return
        }
        AppSettings.getInstance().networkChangeType = 1023
        navigateTo("SETTINGS_CHANGE_NETWORK")
    }

    override fun onStatusChanged(status: Result<*>) {
        // While disconnected, flow updates are dropped; the direct request in
        // fetchConnectionStatus fills the screen instead.
        if (connectionState.isConnected())
            super.onStatusChanged(status)
    }

    override fun handleBack() {
        if (connectionState.isConnected()) {
            // When connected, back only sends the Bluetooth off command and does not leave the
            // screen in this method.
            BleNetworkLogic.getInstance()?.sendBleOffCommand()
            return
        }
        activity?.finish()
    }

    override fun fetchConnectionStatus() {
        if (connectionState.isConnected()){
            super.fetchConnectionStatus()
            return
        }

        val ownerActivity =
            (activity as? VX3SettingsConnectivityActivity)?.unicornCamera?.deviceType

        val deviceMac = (activity as? VX3SettingsConnectivityActivity).run {
            this?.unicornCamera?.camera?.device?.mac.orEmpty()
        }

        // Without a device type there is nothing to query, so the activity closes, as it does on
        // the connection screen.
        if (ownerActivity == null){
            Logger2.log("o0", "device id not found returning back to settings")
            activity?.finish()
            return
        }

        showProgressWithMessage(getString(R.string.fetching_connection_statuses))
        // Both results are stored in the inherited fields first. The fetch counts as failed only
        // when both are null; one non-null result is enough to show the statuses.
        connectionState.requestDeviceStatus(ownerActivity,deviceMac,){ wifiInfo: WifiConnectionInfo?, ethernetInfo: EthernetConnectionInfo? ->
            hideProgress()

            wifiConnectionInfo = wifiInfo
            networkInfo = ethernetInfo

            if (wifiInfo == null && ethernetInfo == null) {
                showStatusFetchError()
            } else {
                showConnectionStatuses()
            }
        }
    }

    override fun getActionLabel(): Int {
        return R.string.save_caps
    }

    /**
     * The secondary action is hidden, leaving save and back as the only ways out.
     */
    override fun getSecondaryActionVisibility(): Int {
        return View.GONE
    }

    /**
     * Save: when connected the base class switches the camera's Bluetooth off first, and its answer
     * finishes; otherwise save finishes the activity at once.
     */
    override fun onPrimaryAction() {
        if (connectionState.isConnected()) {
            super.onPrimaryAction()
            return
        }
        finishSetup()
    }

    /**
     * Completing setup here just closes the activity; the disconnected path of onPrimaryAction
     * calls this directly.
     */
    override fun finishSetup() {
        activity?.finish()
    }

}
