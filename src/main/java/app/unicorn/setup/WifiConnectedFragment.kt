package app.unicorn.setup

import android.widget.Toast
import app.symeza.BleNetworkLogic
import logging.Logger
import settings.AppSettings
import com.northstar.connect.R

/**
 * Wi-Fi step of the indoor device setup. A Wi-Fi state of 1025 marks a Wi-Fi network change;
 * in that case a confirmation toast is shown before the BLE command is sent.
 */
class WifiConnectedFragment : IndoorDeviceStep() {

    /**
     * True for any state other than -1 and the network-change value 1025.
     */
    override fun isInWifiSetupFlow(): Boolean {
        AppSettings.getInstance().run {
            return wifiState != -1 && wifiState != 1025
        }
    }

    override fun isWifiChangeState(): Boolean {
        return AppSettings.getInstance().wifiState == 1025
    }

    /**
     * Both branches send the BLE off command. Only a network change first stops the progress, logs
     * and shows the toast.
     */
    override fun retryWifiConnection() {
        val state = AppSettings.getInstance()
        if (state.wifiState == 1025) {
            stopWifiProgress()
            Logger.info("g1", "WIFI_CONNECTION_SUCCESS - Unicorn Indoor")
            Toast.makeText(context, getString(R.string.msg_wifi_network_changed), Toast.LENGTH_SHORT)
                .show()
            BleNetworkLogic.getInstance()?.sendBleOffCommand()
        } else {
            BleNetworkLogic.getInstance()?.sendBleOffCommand()
        }
    }
}
