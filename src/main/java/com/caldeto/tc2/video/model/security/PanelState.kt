/*
 * Carries a panel's alarm text and bypass flag so Android can pass it between components as a
 * Parcelable; writeToParcel stores the string and then one byte, and the Parcel constructor reads
 * them back in that same order.
 */
package com.caldeto.tc2.video.model.security

import android.os.Parcel
import android.os.Parcelable

data class PanelState(val alarm: String?, val byPass: Boolean) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarm)
        // Bypass is written as 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte(if (byPass) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PanelStateCreator()
    }

    class PanelStateCreator: Parcelable.Creator<PanelState> {
        override fun createFromParcel(source: Parcel): PanelState {
            return PanelState(source)
        }

        override fun newArray(size: Int): Array<PanelState?> {
            return arrayOfNulls(size)
        }

    }
}
