/*
 * Builds the connection status list for a camera from the device info and connection state held by
 * the CameraInfoViewModel base. Ethernet status is worked out from the reported communication
 * state, and Wi-Fi rows are added only when an SSID is present. The finished list is then posted
 * to settingsItems.
 */
package app.camera.settings

import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.northstar.connect.R
import unicorn.util.UnicornUtils.CameraHelper

class ConnectionSettingsViewModel constructor(repository: app.camera.device.CameraDevice) : CameraInfoViewModel(repository) {
    private var statusText: String = ""

    override fun updateListItems() {
        // A blank SSID replaces the Wi-Fi network label. A null SSID leaves wifiNetwork unchanged.
        if (deviceInfo?.ssid?.isBlank() == true) {
            wifiNetwork = getResourceString(R.string.not_conected)
        }

        // The state is matched ignoring case, so "CONNECTED" counts as connected. Any other
        // non-null value, such as "limited", shows connected_no_internet. Both connected branches
        // copy the IPv4 address when one is present.
        if (deviceInfo?.ethernet?.commState == null || deviceInfo?.ethernet == null) {
            statusText = getResourceString(R.string.not_conected)
        } else if (deviceInfo?.ethernet?.commState.equals("connected", true)) {
            statusText = getResourceString(R.string.connected)
            deviceInfo?.ethernet?.ipV4Address?.let { ipAddress = it }
        } else if (deviceInfo?.ethernet?.commState.equals("disconnected", true)) {
            statusText = getResourceString(R.string.not_conected)
        } else {
            statusText = getResourceString(R.string.connected_no_internet)
            deviceInfo?.ethernet?.ipV4Address?.let { ipAddress = it }
        }
        val settingsItemList = buildInfoItems()

        // When the repository reports no connection, the Ethernet row shows not connected whatever
        // statusText says. With a null repository, statusText is shown.
        val ethernetStr =
            if (repository != null && !repository!!.isConnected()) getResourceString(R.string.not_conected) else statusText
        settingsItemList.add(SettingsItem(0, R.string.ethernet, ethernetStr, false, 101))
        settingsItemList.add(SettingsItem(0, R.string.wi_fi_network, wifiNetwork, false, 101))
        val wifiConnected = deviceInfo?.ssid?.isNotBlank() == true
        if (wifiConnected) {
            settingsItemList.add(SettingsItem(10, R.string.settings_row_wifi_ss, CameraHelper.getSignalStrengthLabel(wifiRssi), false))
            settingsItemList.add(SettingsItem(0, R.string.signal_strength, signalStrength, false, 101))
        }
        settingsItemList.add(
            SettingsItem(
                checkUpdateSummary,
                2,
                R.string.check_firmware_update,
                false
            )
        )
        // postValue lets this run off the main thread.
        settingsItems.postValue(settingsItemList)
    }

    /**
     * Strings are resolved through the application held by ApplicationHolder.
     */
    private fun getResourceString(id: Int): String {
        return ApplicationHolder.mSharedInstance.getApplication().getString(id)
    }

}
