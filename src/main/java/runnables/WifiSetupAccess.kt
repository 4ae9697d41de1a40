package runnables

import app.unicorn.setup.UnicornWifiSetupFragment
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import wifilist.WifiListAdapter

// The wifi-setup fragment's list state as the deferred wifi-list handler (DispatchRunnable 9)
// reads and writes it; the fragment keeps these fields private.

internal val UnicornWifiSetupFragment.wifiListAdapter: WifiListAdapter?
    get() = wifiListAdapterOrNull()

internal var UnicornWifiSetupFragment.selectedWifiNetwork: RawWiFiNetwork?
    get() = selectedNetwork
    set(value) { selectedNetwork = value }

internal val UnicornWifiSetupFragment.wifiList: ArrayList<RawWiFiNetwork>
    get() = shownWifiList()
