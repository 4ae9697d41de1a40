/*
 * Carries the video stream parameters between Android components as a Parcelable. It has the same
 * nine-field layout and parcel order as StreamAudio, with payloadRate in the seventh-from-last
 * slot. Encoding and protocol travel as nullable enum ordinals.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.StreamCodec
import camera.model.StreamProtocol

data class StreamVideo(
    val server: String?,
    val encoding: StreamCodec?,
    val protocol: StreamProtocol?,
    val sampleRate: Int,
    val channels: Int,
    val payloadRate: Int,
    val key: String?,
    val ssrc: Int,
    val port: Int
) : Parcelable {
    /**
     * createDefault fills every string and enum with null and every number with -1, and unlike
     * StreamAudio's builder it leaves the protocol null.
     */
    object Defaults {
        @JvmStatic
        fun createDefault() = StreamVideo(null, null, null, -1, -1, -1, null, -1, -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, because the parcel
     * carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(server)
            writeValue(encoding?.ordinal)
            writeValue(protocol?.ordinal)
            writeInt(sampleRate)
            writeInt(channels)
            writeInt(payloadRate)
            writeString(key)
            writeInt(ssrc)
            writeInt(port)
        }
    }

    companion object CREATOR : Parcelable.Creator<StreamVideo> {
        override fun createFromParcel(parcel: Parcel): StreamVideo? {
            return StreamVideo(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader)?.let { StreamCodec.values()[it as Int] },
                parcel.readValue(Int::class.java.classLoader)?.let { StreamProtocol.values()[it as Int] },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<StreamVideo?> {
            return arrayOfNulls(size)
        }
    }
}
