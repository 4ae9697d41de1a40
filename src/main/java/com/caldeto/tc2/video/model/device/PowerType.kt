/*
 * Pairs two integer power values, battery and ac, and passes them through a Parcel as two ints.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class PowerType(val battery: Int, val ac: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * Reads battery then ac, matching the order writeToParcel writes them; CREATOR delegates here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(battery)
        parcel.writeInt(ac)
    }

    companion object CREATOR : Parcelable.Creator<PowerType> {

        override fun newArray(size: Int): Array<PowerType?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): PowerType {
            return PowerType(
                parcel
            )
        }
    }
}
