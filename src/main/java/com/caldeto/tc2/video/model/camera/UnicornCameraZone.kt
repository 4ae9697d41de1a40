/*
 * Describes one detection zone of a camera (its rectangle, detection flags, classification, motion
 * threshold and sensitivity) and carries it between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle all eleven fields in the same order. The two
 * builder classes only hold mutable values with defaults for a zone.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.NightLightLevel

data class UnicornCameraZone(
    val name: String?,
    var isDetectionEnabled: Boolean,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val objectClassification: ObjectClassification?,
    val thresholdMotion: NightLightLevel?,
    val isAllMotionDetectionEnabled: Boolean,
    val isEnabled: Boolean,
    var sensitivity: Int
) :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // Booleans go out as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(if (isDetectionEnabled) 1 else 0)
        dest.writeInt(x)
        dest.writeInt(y)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeParcelable(objectClassification, 0)
        // writeValue lets a null threshold through; a non-null threshold travels as its ordinal,
        // so both sides need the same NightLightLevel constant order.
        dest.writeValue(thresholdMotion?.ordinal)
        dest.writeInt(if (isAllMotionDetectionEnabled) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(sensitivity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builder to construct a UnicornCameraZone object
     *
     */
    /** Collects one zone's values (from a device configuration zone) before the zone is made. */
    class Builder {
        var isEnabled: Boolean = false
        /**
         * Position and size start at -1 until a value is assigned.
         */
        var xPosition: Int = -1
        var yPosition: Int = -1
        var width: Int = -1
        var height: Int = -1
        var objectClassification: ObjectClassification? = null
        var classificationEnabled: Boolean = false
        var threshold: NightLightLevel? = null
        /** The zone's sensitivity. */
        var metadata: Int = 0
    }

    class UnicornCameraZoneBuilder {
        var isDetectionEnabled: Boolean = false
        var x: Int = -1
        var y: Int = -1
        var width: Int = -1
        var height: Int = -1
        var objectClassification: ObjectClassification? = null
        var thresholdMotion: NightLightLevel? = null
        var isEnabled: Boolean = false
        var sensitivity: Int = 0
    }

    companion object CREATOR : Parcelable.Creator<UnicornCameraZone> {
        /**
         * Reads in exactly the order writeToParcel writes. A null threshold stays null; otherwise
         * the stored ordinal indexes NightLightLevel.values().
         */
        override fun createFromParcel(parcel: Parcel): UnicornCameraZone {
            return UnicornCameraZone(
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable(ObjectClassification::class.java.classLoader),
                parcel.readValue(Int::class.java.classLoader)?.let { NightLightLevel.values()[it as Int] },
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnicornCameraZone?> {
            return arrayOfNulls(size)
        }
    }
}
