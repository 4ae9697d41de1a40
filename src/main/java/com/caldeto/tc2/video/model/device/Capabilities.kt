/*
 * Wraps one nullable protocol string so that DeviceConfiguration can pass it through a Parcel.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class Capabilities(
    val protocol: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Capabilities> {
        override fun createFromParcel(parcel: Parcel): Capabilities {
            return Capabilities(parcel.readString())
        }

        override fun newArray(size: Int): Array<Capabilities?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single string is the only thing createFromParcel reads, so a null protocol
        // round-trips as null.
        parcel.writeString(protocol)
    }
}
