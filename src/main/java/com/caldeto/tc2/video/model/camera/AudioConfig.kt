/*
 * Holds three audio switches and a nullable noise string and moves them through a Parcel, writing
 * each boolean as 1 or 0 and the string last.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

data class AudioConfig(
        val detectionOn: Boolean,
        val sensitivity: Boolean,
        val micStatus: Boolean,
        val noise: String?

):Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioConfig> {
            override fun createFromParcel(parcel: Parcel): AudioConfig {
                return AudioConfig(parcel)
            }

            override fun newArray(size: Int): Array<AudioConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in writeToParcel's order; only 1 turns back into true, and a null noise string comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readInt() == 1,
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (detectionOn) 1 else 0)
        parcel.writeInt(if (sensitivity) 1 else 0)
        parcel.writeInt(if (micStatus) 1 else 0)
        parcel.writeString(noise)
    }

    override fun describeContents(): Int {
        return 0
    }
}
