package network

import com.google.gson.annotations.SerializedName

/**
 * A camera's manual Ethernet addressing as the static IP command sends it over Bluetooth
 * ("@/SET/Eth0/StaticIP " followed by this object as JSON).
 */
class StaticIpSettings(
    @SerializedName("gateway") val gateway: String,
    @SerializedName("ipAddress") val ipAddress: String,
    @SerializedName("netmask") val netmask: String,
    @SerializedName("dns1") val dns1: String,
    @SerializedName("dns2") val dns2: String
) {
    override fun toString(): String =
        "StaticIpSettings(gateway=$gateway, ipAddress=$ipAddress, netmask=$netmask, dns1=$dns1, dns2=$dns2)"
}
