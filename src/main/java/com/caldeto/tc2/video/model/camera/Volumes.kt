/*
 * Carries a nullable motion sensitivity and speaker volume through a Parcel as enum ordinals, and
 * writeToParcel and CREATOR handle the two values in the same order.
 */
package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable
import camera.model.MotionSensitivity
import camera.model.SpeakerVolume

class Volumes(
    val primaryType: MotionSensitivity?,
    var secondaryType: SpeakerVolume?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Volumes> {
        override fun createFromParcel(parcel: Parcel): Volumes {
            // A written null reads back as null. Any other Int indexes values(), so reordering
            // either enum changes what a stored ordinal means.
            return Volumes(
                (parcel.readValue(Int::class.java.classLoader) as Int?)?.let { MotionSensitivity.values()[it] },
                (parcel.readValue(Int::class.java.classLoader) as Int?)?.let { SpeakerVolume.values()[it] }
            )
        }

        override fun newArray(size: Int): Array<Volumes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(primaryType?.ordinal)
        dest.writeValue(secondaryType?.ordinal)
    }
}
