/*
 * Gson model of wired network settings, all kept as strings. Only mac has a null default; every
 * other value is declared non-null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class EthernetInfo(
    @SerializedName("ipV4Address") val ipV4Address: String,
    @SerializedName("dhcp") val dhcp: String,
    @SerializedName("netmask") val netmask: String,
    @SerializedName("gatewayIpAddress") val gatewayIpAddress: String,
    @SerializedName("dns1") val dns1: String,
    @SerializedName("dns2") val dns2: String,
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("commState") val commState: String,
)
