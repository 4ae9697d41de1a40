/*
 * Carries the audio stream parameters between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the nine fields in the same order. Enum fields travel
 * as nullable ordinals.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.StreamCodec
import camera.model.StreamProtocol

data class StreamAudio(
    val server: String?,
    val encoding: StreamCodec?,
    val protocol: StreamProtocol?,
    val sampleRate: Int,
    val channels: Int,
    val payloadType: Int,
    val key: String?,
    val ssrc: Int,
    val port: Int
) : Parcelable {
    /**
     * Every field is a fixed val and there are no setters, so build always gives null server,
     * encoding and key, SRTP protocol and -1 for each number.
     */
    class Builder {
        val protocol: StreamProtocol = StreamProtocol.SRTP
        val sampleRate = -1
        val channels = -1
        val payloadType = -1
        val ssrc = -1
        val port = -1

        fun build() =
            StreamAudio(null, null, protocol, sampleRate, channels, payloadType, null, ssrc, port)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(server)
            // writeValue keeps a null encoding as null, and the reader turns a non-null ordinal
            // back into a constant through values(), so both sides need the same enum declaration
            // order.
            writeValue(encoding?.ordinal)
            writeValue(protocol?.ordinal)
            writeInt(sampleRate)
            writeInt(channels)
            writeInt(payloadType)
            writeString(key)
            writeInt(ssrc)
            writeInt(port)
        }
    }

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Android looks up for
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<StreamAudio> {
        override fun createFromParcel(parcel: Parcel): StreamAudio? {
            return StreamAudio(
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

        override fun newArray(size: Int): Array<StreamAudio?> {
            return arrayOfNulls(size)
        }
    }
}
