/*
 * Holds one area inside a motion zone: its index, enabled flag, size, sensitivity and optional
 * shape. The constructor reads these from a Parcel in the order writeToParcel writes them. The
 * shape crosses the Parcel as a boxed ordinal, so a null shape survives the trip.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.ShapeType

class MotionZoneArea(source: Parcel): Parcelable {

    val index = source.readInt()
    val enabled = 1 == source.readInt()
    val width = source.readInt()
    val height = source.readInt()
    val sensitivity = source.readInt()
    // The shape is parcelled as its ordinal, or null
    val shape = (source.readValue(Int::class.java.classLoader) as Int?)?.let { ShapeType.values()[it] }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MotionZoneArea) return false

        if (index != other.index) return false
        if (enabled != other.enabled) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (sensitivity != other.sensitivity) return false
        if (shape != other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode is the value itself, so index 3 starts the hash at 3. Each later field
        // is then folded in as 31 times the running result plus its value.
        var result = index.hashCode()
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + sensitivity
        result = 31 * result + (shape?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MotionZoneArea(index=$index, enabled=$enabled, width=$width, height=$height, " +
                "sensitivity=$sensitivity, shape=$shape)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(sensitivity)
        // writeValue tags the value with its type, which lets readValue return null for a missing
        // shape instead of a number.
        dest.writeValue(shape?.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotionZoneArea>
                = object : Parcelable.Creator<MotionZoneArea> {
            override fun createFromParcel(source: Parcel): MotionZoneArea {
                return MotionZoneArea(source)
            }

            override fun newArray(size: Int): Array<MotionZoneArea?> {
                return arrayOfNulls(size)
            }
        }
    }
}
