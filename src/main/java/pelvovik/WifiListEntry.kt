package pelvovik

import app.wifi2.WifiSecurityType
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.google.gson.annotations.SerializedName

/** One Wi-Fi network seen by a gen5 doorbell's access point (its "ap/scan" reply). */
class WifiListEntry {

    @SerializedName("ssid")
    var ssid: String? = null

    @SerializedName("rssi")
    var rssi: Int = 0

    @SerializedName("security")
    var security: String? = null

    /**
     * The network as the Wi-Fi list shows it, or null without an SSID. No security, "none" or
     * "open" is an open network; anything else is taken as WPA2 personal.
     */
    fun toRawWiFiNetwork(): RawWiFiNetwork? {
        val name = ssid
        if (name.isNullOrEmpty()) return null
        val network = RawWiFiNetwork(name)
        network.signalLevel = rssi
        val type = security?.trim()?.lowercase()
        network.securityType =
            if (type.isNullOrEmpty() || type == "none" || type == "open") WifiSecurityType.OPEN
            else WifiSecurityType.WPA2_PERSONAL_MIXED
        return network
    }
}
