package enrolment

/**
 * Ethernet connection of a camera: read over Bluetooth (JSON) or built from the server's QoS
 * details. connectionStatus is 0 not connected, 1 connected, 2 link only; dhcp is 1 when on.
 */
data class EthernetConnectionInfo(
    val gatewayIpAddress: String? = null,
    val ipV4Address: String? = null,
    val mac: String? = null,
    val connectionStatus: Int = 0,
    val netmask: String? = null,
    val dhcp: Int = 0
)
