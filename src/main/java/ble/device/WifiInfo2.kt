/*
 * Gson-mapped record of one Wi-Fi network's SSID, RSSI, security mode and frequency, made
 * Serializable for Java serialization.
 */
package ble.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WifiInfo2 : Serializable {
    @SerializedName("SSID")
    var ssid: String? = null

    @SerializedName("RSSI")
    var rssi = 0

    @SerializedName("SecurityMode")
    var securityMode: String? = null

    @SerializedName("Freq")
    private var frequency = 0
}
