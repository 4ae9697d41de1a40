/*
 * Wi-Fi password step that saves the entry, then opens CONNECT_WIFI instead of the network list.
 */
package com.caldeto.tc2.ellefen.view

import app.unicorn.settings.WifiPasswordFragment

class PelvovikConnectWifiFragment : WifiPasswordFragment() {
    override fun navigateToNetworkList() {
        saveSelection()
        navigate("CONNECT_WIFI")
    }
}
