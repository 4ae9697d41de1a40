package ble.device

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * rssi and frequency default to 0 until they are set.
 */
class WifiInfo2 : Serializable {
    @c_2("SSID")
    var ssid: String? = null

    @c_2("RSSI")
    var rssi = 0

    @c_2("SecurityMode")
    var securityMode: String? = null

    @c_2("Freq")
    private var frequency = 0
}
