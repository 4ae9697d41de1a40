/*
 * Holds a sensor's normal text and its fault, trouble and tamper flags as a Parcelable. The string
 * goes first, then one byte per flag in the order fault, troubled, tampered, and the Parcel
 * constructor reads that same sequence back.
 */
package com.caldeto.tc2.video.model.sensor

import android.os.Parcel
import android.os.Parcelable

data class SensorState(
    val normal: String?,
    val fault: Boolean,
    val troubled: Boolean,
    val tampered: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(normal)
        // Each flag is written as 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte(if (fault) 1 else 0)
        parcel.writeByte(if (troubled) 1 else 0)
        parcel.writeByte(if (tampered) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = SensorStateCreator()
    }

    class SensorStateCreator: Parcelable.Creator<SensorState> {
        override fun createFromParcel(source: Parcel): SensorState {
            return SensorState(source)
        }

        override fun newArray(size: Int): Array<SensorState?> {
            return arrayOfNulls(size)
        }

    }
}
