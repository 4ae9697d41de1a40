/*
 * Holds an optional width and height pair and moves it through an Android Parcel as two ints,
 * width first and then height. Equality and hashing compare both values, and null counts as a
 * value of its own.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class GeometryDetails(var width: Int?, var height: Int?) : Parcelable {

    // A null dimension is written as -1
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width ?: -1)
        parcel.writeInt(height ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = GeometryDetailsCreator()
    }

    class GeometryDetailsCreator : Parcelable.Creator<GeometryDetails> {
        override fun createFromParcel(parcel: Parcel): GeometryDetails {
            // Reads the two ints in the order writeToParcel wrote them. A null that was written as
            // -1 comes back as the value -1, not null, so the copy no longer equals an instance
            // that holds null there.
            return GeometryDetails(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GeometryDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeometryDetails) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width?.hashCode() ?: 0
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeometryDetails(width=$width, height=$height)"
    }
}
