package app.gen5.model

import pelvovik.WifiListEntry

/** The Wi-Fi networks the gen5 doorbell sees, read from its access point. */
class WifiListResponse {
    var wifiList: ArrayList<WifiListEntry>? = null
}
