package com.caldeto.tc2.video.model.camera

import android.os.Parcel
import android.os.Parcelable

import camera.model.StreamQuality

/**
 * Represents an alert configuration.
 *
 * @property enabled specifies whether this option is set.
 * @property alertType represents type of the alert which will be executed.
 */
class AudioAlert(
        val enabled: Boolean,
        val alertType: StreamQuality?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = AudioAlertCreator()
    }

    /**
     * Reads enabled as 1 or 0, then the alertType ordinal. A null written by writeValue stays
     * null. This must stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() == 1,
            parcel.readValue(Int::class.java.classLoader)?.let { StreamQuality.values()[it as Int] }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // Stored as an ordinal, so reordering the StreamQuality constants changes what is decoded.
        parcel.writeValue(alertType?.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AudioAlertCreator: Parcelable.Creator<AudioAlert> {
        override fun newArray(size: Int): Array<AudioAlert?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): AudioAlert = AudioAlert(parcel)

    }
}
