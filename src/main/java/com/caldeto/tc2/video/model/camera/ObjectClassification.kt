/*
 * Records four detection flags (person, animal, vehicle and motion) and moves them through a
 * Parcel as four ints of 1 or 0 in that order. createFromParcel reads them back positionally into
 * the constructor, so any change to the field order must be made in writeToParcel and
 * createFromParcel together. Two small nested holder classes keep mutable flags that start false.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

class ObjectClassification(
    val person: Boolean,
    val animal: Boolean,
    val vehicle: Boolean,
    val motion: Boolean) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectClassification) return false

        if (person != other.person) return false
        if (animal != other.animal) return false
        if (vehicle != other.vehicle) return false
        if (motion != other.motion) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the flags in field order. For example, person and motion true with the rest false
        // gives ((1*31+0)*31+0)*31+1 = 29792.
        var result = if (person) 1 else 0
        result = 31 * result + (if (animal) 1 else 0)
        result = 31 * result + (if (vehicle) 1 else 0)
        result = 31 * result + (if (motion) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "ObjectClassification(person=$person, animal=$animal, vehicle=$vehicle, motion=$motion)"
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (person) 1 else 0)
        dest.writeInt(if (animal) 1 else 0)
        dest.writeInt(if (vehicle) 1 else 0)
        dest.writeInt(if (motion) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectClassification>
                = object: Parcelable.Creator<ObjectClassification> {

            override fun createFromParcel(source: Parcel): ObjectClassification {
                // Any int other than 1 reads as false.
                return ObjectClassification(
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt(),
                    1 == source.readInt())
            }

            override fun newArray(size: Int): Array<ObjectClassification?> { return arrayOfNulls(size) }
        }
    }

    /** Collects the person and vehicle flags before an ObjectClassification is made. */
    class Builder {
        var person: Boolean = false
        var vehicle: Boolean = false
    }

    /**
     * Pairs an enabled flag and an active flag, both false until set. Neither flag feeds into
     * equals, hashCode or the parcel.
     */
    class ObjectClassificationFlags {
        var enabled: Boolean = false
        var active: Boolean = false
    }
}
