package enrolment

/**
 * Wi-Fi connection of a camera: read over Bluetooth (JSON) or built from the server's QoS
 * details. connectionStatus is 0 not connected, 1 connected, 2 link only.
 */
data class WifiConnectionInfo(
    val ipAddress: String? = null,
    val deviceName: String? = null,
    val ssid: String? = null,
    val rssi: Int = 0,
    val connectionStatus: Int = 0
) {
    /** The signal strength the status rows show: the received signal (rssi). */
    val signalStrength: Int
        get() = rssi

    /** MAC address of the camera's Wi-Fi interface, when it was reported. */
    var macAddress: String? = null

    // The values as the outdoor Wi-Fi info screen reads them.
    fun connectionResult(): Int = connectionStatus
    fun ssid(): String? = ssid
    fun signalStrength(): Int = rssi
    fun ipAddress(): String? = ipAddress
    fun macAddress(): String? = macAddress
}
