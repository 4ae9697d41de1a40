/*
 * Holds a nullable left/top offset pair that is compared and hashed by both values and parcelled
 * as two plain ints.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class CropDetails(
    @JvmField
    var left: Int?,
    @JvmField
    var top: Int?
) : Parcelable {


    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropDetails) return false

        if (left != other.left) return false
        if (top != other.top) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left?.hashCode() ?: 0
        result = 31 * result + (top?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CropDetails(left=$left, top=$top)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Plain ints cannot carry null, so a missing offset is written as -1. The creator passes
        // the read ints straight to the constructor, so left = null comes back as left = -1, not
        // null.
        dest.writeInt(left ?: -1)
        dest.writeInt(top ?: -1)
    }


    class CropDetailsCreator : Parcelable.Creator<CropDetails> {
        override fun createFromParcel(parcel: Parcel): CropDetails {
            return CropDetails(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CropDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CropDetailsCreator()
    }

}
