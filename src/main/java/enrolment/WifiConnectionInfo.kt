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
)
