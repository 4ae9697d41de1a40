/*
 * Describes a Wi-Fi link (ssid, signal, link details, nested NetworkInfo and status) and moves it
 * across a Parcel. WiFiBuilder makes a partial instance, while writeToParcel and CREATOR must list
 * the seven fields in the same order.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class WiFi(
    var ssid: String?,
    var signalStrength: Int,
    var linkQuality: String?,
    var noise: String?,
    val wifiLink: String?,
    var network: NetworkInfo?,
    val connectionStatus: String?
) : Parcelable {

    /**
     * Read-only alias for the mutable network field.
     */
    val networkInfo: NetworkInfo?
        get() = network
    class WiFiBuilder(
        @JvmField var signalStrength: Int = -1,
        @JvmField var network: NetworkInfo? = null,
        var connectionStatus: String? = null
    ) {
        /**
         * Leaves ssid, linkQuality, noise and wifiLink null; signalStrength defaults to -1 when
         * not set.
         */
        fun build() = WiFi(ssid = null, signalStrength, linkQuality = null, noise = null, wifiLink = null, network, connectionStatus)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(ssid)
        dest.writeInt(signalStrength)
        dest.writeString(linkQuality)
        dest.writeString(noise)
        dest.writeString(wifiLink)
        // The nested value is written with its class name, so readParcelable below needs a class
        // loader that can find NetworkInfo.
        dest.writeParcelable(network, 0)
        dest.writeString(connectionStatus)
    }

    companion object CREATOR : Parcelable.Creator<WiFi> {
        override fun createFromParcel(parcel: Parcel): WiFi {
            return WiFi(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(NetworkInfo::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WiFi?> {
            return arrayOfNulls(size)
        }
    }
}
