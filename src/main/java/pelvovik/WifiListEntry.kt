package pelvovik

import com.google.gson.annotations.SerializedName

/** One Wi-Fi network seen by a gen5 doorbell's access point (its "ap/scan" reply). */
class WifiListEntry {

    @SerializedName("ssid")
    var ssid: String? = null

    @SerializedName("rssi")
    var rssi: Int = 0

    @SerializedName("security")
    var security: String? = null
}
