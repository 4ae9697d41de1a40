package settings

/**
 * The Ethernet addressing of the camera being set up, as the Ethernet screens show and change it:
 * dhcpMode 1 is automatic (DHCP), 0 manual (the static addresses below).
 */
class EthernetSettings {
    var dhcpMode: Int = 1
    var ipAddress: String = ""
    var subnetMask: String = ""
    var gateway: String = ""
    var macAddress: String? = null
}
