/*
 * Holds a camera's signal readings. Gson fills it from JSON keys named by @SerializedName, and it
 * also travels between components as a Parcelable. writeToParcel writes the eight fields in a
 * fixed order, and CREATOR rebuilds the object through the Parcel constructor, which reads them
 * back in that same order. Code outside the class can only read signalStrength and details; the
 * other six fields appear only in toString.
 */
package com.caldeto.tc2.video.camera.data.model.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class CameraSignalStrength : Parcelable {
    @SerializedName("SignalStrength")
    var signalStrength: Int = 0
        private set

    @SerializedName("Details")
    var details: String? = null
        private set

    @SerializedName("MAC")
    private var mac: String? = null

    @SerializedName("RSSI")
    private var rssi: Int = 0

    @SerializedName("SSID")
    private var ssid: String? = null

    @SerializedName("Noise")
    private var noise: String? = null

    @SerializedName("WAPMAC")
    private var wapMac: String? = null

    @SerializedName("Channel")
    private var channel: String? = null

    /**
     * Reads fields in the same order writeToParcel writes them: signalStrength, details, mac,
     * rssi, ssid, noise, wapMac, channel. If only one side changes, every field after the change
     * is read wrongly.
     */
    constructor(`in`: Parcel) {
        this.signalStrength = `in`.readInt()
        this.details = `in`.readString()
        this.mac = `in`.readString()
        this.rssi = `in`.readInt()
        this.ssid = `in`.readString()
        this.noise = `in`.readString()
        this.wapMac = `in`.readString()
        this.channel = `in`.readString()
    }

    /**
     * Leaves the Int fields at 0 and the String fields null until they are set.
     */
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SignalStrength:" + signalStrength + " Details:" + details + " MAC:" + mac +
                " RSSI:" + rssi + " SSID: " + ssid + "Noise: " + noise + "WAPMAC: " + wapMac +
                "Channel: " + channel
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(signalStrength)
        dest.writeString(details)
        dest.writeString(mac)
        dest.writeInt(rssi)
        dest.writeString(ssid)
        dest.writeString(noise)
        dest.writeString(wapMac)
        dest.writeString(channel)
    }

    class CameraSignalStrengthCreator : Parcelable.Creator<CameraSignalStrength> {
        override fun createFromParcel(`in`: Parcel): CameraSignalStrength {
            return CameraSignalStrength(`in`)
        }

        override fun newArray(size: Int): Array<CameraSignalStrength?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSignalStrength> = CameraSignalStrengthCreator()
    }
}
