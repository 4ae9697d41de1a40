/*
 * Records which of seven link kinds a device supports and passes them through a Parcel as one byte
 * per flag, in the order the constructor lists them.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class LinkType(
    val wifi: Boolean,
    val ethernet: Boolean,
    val sim: Boolean,
    val bt: Boolean,
    val zWave: Boolean,
    val zigbee: Boolean,
    val rf: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<LinkType> {
        override fun createFromParcel(parcel: Parcel): LinkType {
            return LinkType(parcel)
        }

        override fun newArray(size: Int): Array<LinkType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the seven bytes in the order writeToParcel writes them. Any nonzero byte becomes true,
     * so 1 maps back to true and 0 to false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag takes one byte: 1 for true and 0 for false.
        parcel.writeByte(if (wifi) 1 else 0)
        parcel.writeByte(if (ethernet) 1 else 0)
        parcel.writeByte(if (sim) 1 else 0)
        parcel.writeByte(if (bt) 1 else 0)
        parcel.writeByte(if (zWave) 1 else 0)
        parcel.writeByte(if (zigbee) 1 else 0)
        parcel.writeByte(if (rf) 1 else 0)
    }
}
