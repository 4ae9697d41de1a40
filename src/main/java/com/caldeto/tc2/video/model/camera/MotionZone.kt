/*
 * Describes a motion detection zone through a detection flag, a default width and height, and an
 * optional array of MotionZoneArea entries. The constructor reads these from a Parcel in the same
 * order writeToParcel writes them, and each nested area is rebuilt through MotionZoneArea's own
 * CREATOR. Equality, hashing and toString all treat the area array by its content.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class MotionZone(source: Parcel) : Parcelable {
    val detection = 1 == source.readInt()
    val defaultWidth = source.readInt()
    val defaultHeight = source.readInt()
    // The parcel yields a Parcelable[], so each element is cast on its own
    val area: Array<MotionZoneArea>? = source.readParcelableArray(MotionZoneArea::class.java.classLoader)
        ?.map { it as MotionZoneArea }?.toTypedArray()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MotionZone) return false

        if (detection != other.detection) return false
        if (defaultWidth != other.defaultWidth) return false
        if (defaultHeight != other.defaultHeight) return false
        // Arrays compare by content here, so two zones holding separate but equal area arrays are
        // equal.
        if (!area.contentEquals(other.area)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (detection) 1 else 0
        result = 31 * result + defaultWidth
        result = 31 * result + defaultHeight
        // contentHashCode matches the contentEquals check above, so equal zones hash alike, and a
        // null array contributes 0.
        result = 31 * result + (area?.contentHashCode() ?: 0)


        return result
    }

    override fun toString(): String {
        return "MotionZone(detection=$detection, defaultWidth=$defaultWidth, defaultHeight=$defaultHeight, " +
                "area=${area?.contentToString()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (detection) 1 else 0)
        dest.writeInt(defaultWidth)
        dest.writeInt(defaultHeight)
        // A null area is written as a null array, which readParcelableArray returns as null, so
        // area round-trips as null.
        dest.writeParcelableArray(area, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MotionZone> = object : Parcelable.Creator<MotionZone> {
            override fun createFromParcel(source: Parcel): MotionZone {
                return MotionZone(source)
            }

            override fun newArray(size: Int): Array<MotionZone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
