package com.caldeto.tc2.ellefen.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import logging.Logger2

/**
 * Watches airplane mode and Wi-Fi connection changes during the doorbell set-up (the phone must
 * leave airplane mode and get back on its home network after provisioning the doorbell) and tells
 * the listener, if one is set.
 */
class AirplaneWiFiChangeReceiver : BroadcastReceiver() {

    var listener: AirplaneWiFiChangeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_AIRPLANE_MODE_CHANGED -> {
                val enabled = intent.getBooleanExtra("state", false)
                Logger2.debug(TAG, "airplane mode on: $enabled")
                listener?.onAirplaneModeChanged(enabled)
            }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                Logger2.debug(TAG, "wifi network state changed")
                listener?.onWifiStateChanged()
            }
        }
    }

    interface AirplaneWiFiChangeListener {
        fun onAirplaneModeChanged(enabled: Boolean)

        fun onWifiStateChanged()
    }

    companion object {
        private const val TAG = "AirplaneWiFiChangeReceiver"
    }
}
