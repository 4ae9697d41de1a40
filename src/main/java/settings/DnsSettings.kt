package settings

/** The DNS servers of the camera's manual Ethernet addressing. */
class DnsSettings {
    var dns1: String = ""
    var dns2: String = ""
}
