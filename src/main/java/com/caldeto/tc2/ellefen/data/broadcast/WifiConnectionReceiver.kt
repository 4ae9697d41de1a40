/*
 * Reacts to Wi-Fi network state broadcasts. When the intent reports a connected network, it logs
 * the current SSID. If a listener fragment is registered, it cancels a pending message on that
 * fragment's handler. If the fragment is also attached and a session id exists, it queues a
 * SignalR subscribe job. The listener is assigned from outside and is read on every broadcast.
 */
package com.caldeto.tc2.ellefen.data.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import androidx.appcompat.widget.LogMessages
import androidx.core.app.JobIntentService
import logging.Logger2
import app.session.CommonCache
import com.caldeto.tc2.about.ParcelableBundleExtras
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService
import com.caldeto.tc2.ellefen.view.WifiCredentialFragment

class WifiConnectionReceiver : BroadcastReceiver() {
    /**
     * Set from outside; while it is null, connected broadcasts are only logged. Anything assigned
     * must be a WifiCredentialFragment, because onReceive casts it without a check and would
     * otherwise throw ClassCastException.
     */
    var listener: WifiConnectionListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Android 13 and later read the extra through a helper instead of the deprecated
        // getParcelableExtra. Either way, a missing extra leaves this null and the broadcast is
        // ignored.
        val networkInfo: NetworkInfo?
        if (AppUtils.isAndroid13OrLater()) {
            networkInfo = ParcelableBundleExtras.getNetworkInfoExtra(intent) as NetworkInfo?
        } else {
            @Suppress("DEPRECATION")
            networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
        }
        networkInfo?.let {
            if (it.isConnected) {
                val wifiManager = context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager

                val wifiInfo = wifiManager.connectionInfo
                // The SSID comes from WifiManager's current connection info, not from the
                // NetworkInfo carried by the intent.
                val ssid = wifiInfo.ssid
                LogMessages.logValue("Connected SSID:", ssid, "WifiConnectionReceiver")
                listener?.let { currentListener ->
                    val fragment = currentListener as WifiCredentialFragment
                    // Connected to an access point
                    LogMessages.logValue("Connected to an access point", ssid, "WifiCredentialFragment")
                    // This runs before the attachment check, so message 113 is cleared even when
                    // the fragment has no activity or context.
                    fragment.setupHandler.removeMessages(113)
                    if (fragment.activity != null && fragment.context != null) {
                        // Subscribes only when the session id is non-null and non-empty; otherwise
                        // nothing is queued and nothing is logged.
                        if (CommonCache.getInstance().sessionId != null && CommonCache.getInstance().sessionId.isNotEmpty()) {
                            val fragmentContext = fragment.context
                            // Builds an explicit intent for the SignalR job service with the
                            // subscribe action and a previous location id of 0.
                            val serviceIntent = Intent(fragment.context, SignalRJobIntentService::class.java)
                            serviceIntent.action = "SignalRService.Subscribe"
                            serviceIntent.putExtra("previouslocationid", 0L)
                            try {
                                // A SecurityException from enqueueing is logged under the service
                                // class name and is not rethrown.
                                SignalRJobIntentService.enqueueWork(fragmentContext!!, serviceIntent)
                            } catch (e: SecurityException) {
                                Logger2.log(SignalRJobIntentService::class.java.name, e.message)
                            }
                        }
                    } else {
                        Logger2.log("WifiCredentialFragment", "getContext is null, wifi connection got changed")
                    }
                }
            }
        }
    }

    /**
     * Has no members; it only gives the listener field a type.
     */
    interface WifiConnectionListener {
    }
}
