package app.camera.settings

/**
 * Addresses stay editable strings, but isDHCP is fixed at construction.
 */
data class EthernetDetails(
        var gateway: String,
        var ipAddress: String,
        var subnetmask: String,
        var dns1: String,
        var dns2: String,
        val isDHCP: Boolean,
) {
    /** isDHCP, as the Ethernet setup screen reads it. */
    val isDhcp: Boolean
        get() = isDHCP
}
