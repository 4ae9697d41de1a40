/*
 * Carries LED settings read straight from a Parcel. The constructor reads four values in a fixed
 * order and writeToParcel writes them back in the same order, so the two must change together.
 * Booleans travel as ints, 1 for true and 0 for false.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class LED(source: Parcel): Parcelable {

    /**
     * Any int other than 1 reads as false, so a stray 2 or -1 gives false.
     */
    val supported = 1 == source.readInt()
    val statusLed = 1 == source.readInt()
    /**
     * readString can return null, and equals, hashCode and toString all accept a null brightness.
     */
    val brightness = source.readString()
    val ringLed = 1 == source.readInt()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LED) return false

        if (supported != other.supported) return false
        if (statusLed != other.statusLed) return false
        if (brightness != other.brightness) return false
        if (ringLed != other.ringLed) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual multiply-by-31 step, folding
        // each boolean to 1 or 0 so the hash agrees with equals.
        var result = if (supported) 1 else 0
        result = 31 * result + (if (statusLed) 1 else 0)
        result = 31 * result + (brightness?.hashCode() ?: 0)
        result = 31 * result + (if (ringLed) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "LED(supported=$supported, statusLed=$statusLed, brightness=$brightness, ringLed=$ringLed)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (supported) 1 else 0)
        dest.writeInt(if (statusLed) 1 else 0)
        dest.writeString(brightness)
        dest.writeInt(if (ringLed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LED> = object: Parcelable.Creator<LED> {
            override fun createFromParcel(source: Parcel): LED {
                return LED(source)
            }

            override fun newArray(size: Int): Array<LED?> {
                return arrayOfNulls(size)
            }
        }
    }
}
