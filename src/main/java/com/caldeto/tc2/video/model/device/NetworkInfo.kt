/*
 * Holds a device's IP settings, DHCP flag, connection status, MAC and bit rate, and passes them
 * through a Parcel whose field order writeToParcel and CREATOR share. A shorter constructor leaves
 * bitRate null. NetworkInfoBuilder collects the settings in mutable fields, with ip and dhcp as
 * aliases for ipAddress and dhcpEnabled.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class NetworkInfo(
    var ipAddress: String?,
    var gateway: String?,
    val networkMask: String?,
    val dnsServer1: String?,
    val dnsServer2: String?,
    val dhcpEnabled: Boolean,
    val connectionStatus: String?,
    val mac: String?,
    var bitRate: String?
) : Parcelable {

    /**
     * Same as the primary constructor with bitRate set to null. The object still writes and reads
     * a ninth string, which is null for these instances.
     */
    constructor(
        ipAddress: String?,
        gateway: String?,
        networkMask: String?,
        dnsServer1: String?,
        dnsServer2: String?,
        dhcpEnabled: Boolean,
        connectionStatus: String?,
        mac: String?
    ) : this(ipAddress, gateway, networkMask, dnsServer1, dnsServer2, dhcpEnabled, connectionStatus, mac, null)

    companion object {
        // The companion has no name of its own here, so @JvmField is what exposes CREATOR as the
        // static field Android looks up when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkInfo> = object : Parcelable.Creator<NetworkInfo> {
            override fun createFromParcel(source: Parcel): NetworkInfo {
                return NetworkInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    1 == source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<NetworkInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ipAddress)
        parcel.writeString(gateway)
        parcel.writeString(networkMask)
        parcel.writeString(dnsServer1)
        parcel.writeString(dnsServer2)
        parcel.writeInt(if (dhcpEnabled) 1 else 0)
        parcel.writeString(connectionStatus)
        parcel.writeString(mac)
        parcel.writeString(bitRate)
    }

    class NetworkInfoBuilder {
        var ipAddress: String? = null
        var gateway: String? = null
        var networkMask: String? = null
        var dnsServer1: String? = null
        var dnsServer2: String? = null
        /**
         * DHCP stays off unless set.
         */
        var dhcpEnabled: Boolean = false
        var connectionStatus: String? = null

        /** The address and DHCP flag under the short names the camera list sets them by. */
        var ip: String?
            get() = ipAddress
            set(value) { ipAddress = value }

        var dhcp: Boolean
            get() = dhcpEnabled
            set(value) { dhcpEnabled = value }
    }
}
