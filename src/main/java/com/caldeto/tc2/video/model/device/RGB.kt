/*
 * Carries three colour channel strings through a Parcel, with the secondary constructor and
 * CREATOR rebuilding what writeToParcel wrote.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class RGB(val red: String?, val blue: String?, val green: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Order is red, blue, green, not red, green, blue, and must match writeToParcel or channels
     * swap on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(red)
        parcel.writeString(blue)
        parcel.writeString(green)
    }

    companion object CREATOR : Parcelable.Creator<RGB> {

        override fun newArray(size: Int): Array<RGB?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RGB {
            return RGB(parcel)
        }
    }
}
