package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A group of the scene's device list (0 security, 1 thermostats, 2 lights, 3 locks, 4 shades,
 * 5 garage doors, 6 other devices) with its title.
 */
data class SceneDeviceSelectionCategory(val id: Int, val name: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneDeviceSelectionCategory> =
            object : Parcelable.Creator<SceneDeviceSelectionCategory> {
                override fun createFromParcel(source: Parcel): SceneDeviceSelectionCategory =
                    SceneDeviceSelectionCategory(source.readInt(), source.readString())

                override fun newArray(size: Int): Array<SceneDeviceSelectionCategory?> = arrayOfNulls(size)
            }
    }
}
