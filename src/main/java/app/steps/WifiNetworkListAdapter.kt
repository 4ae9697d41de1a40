/*
 * Reuses the shared Wi-Fi list adapter and only replaces the signal icon, which comes from the
 * camera helper for each network's signal level.
 */
package app.steps

import android.content.Context
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import unicorn.util.UnicornUtils
import wifilist.WifiListAdapter

class WifiNetworkListAdapter(
    context: Context,
    mWifiModel: ArrayList<RawWiFiNetwork>,
    mWifiSelectCallBack: WifiListAdapter.WifiItemListener
) :
    WifiListAdapter(context, mWifiModel, mWifiSelectCallBack) {

    override fun getSignalStrengthIcon(wifiNetwork: RawWiFiNetwork): Int {
        return UnicornUtils.CameraHelper.getSignalIcon((wifiNetwork.signalLevel))
    }
}
