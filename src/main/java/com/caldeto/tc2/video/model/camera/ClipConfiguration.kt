/*
 * Wraps a single int, recordingAheadTime, which can only be built from a Parcel because the one
 * constructor takes the Parcel rather than the value, and writes that int back out when parcelled.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class ClipConfiguration(source: Parcel) : Parcelable {

    @JvmField
    val recordingAheadTime = source.readInt()

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipConfiguration) return false

        if (recordingAheadTime != other.recordingAheadTime) return false

        return true
    }

    override fun hashCode(): Int = recordingAheadTime.hashCode()

    override fun toString(): String = "ClipConfiguration(recordingAheadTime=$recordingAheadTime)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(recordingAheadTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClipConfiguration> = object : Parcelable.Creator<ClipConfiguration> {
            override fun createFromParcel(source: Parcel): ClipConfiguration =
                ClipConfiguration(source)

            override fun newArray(size: Int): Array<ClipConfiguration?> = arrayOfNulls(size)
        }
    }
}
