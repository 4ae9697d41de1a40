package enrolment

/**
 * DNS servers of a camera's Ethernet setup.
 */
data class EthernetSecurityInfo(
    val dns1: String? = null,
    val dns2: String? = null
)
