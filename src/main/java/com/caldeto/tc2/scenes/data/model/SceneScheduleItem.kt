/*
 * Holds a scene's schedule (enabled state, sun-event repeat type, weekdays, start time and flags)
 * and parcels it field by field. The creator reads the fields back in exactly the order they were
 * written.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class SceneScheduleItem : Parcelable {
    var enabled: Boolean = false
    var allDay: Boolean? = null
    var repeatType: SceneModelConstants.SunEvent = SceneModelConstants.SunEvent.OTHER
    // The actions in this context are days of the week - Sunday,.. Saturday
    var actions: ArrayList<SceneModelConstants.Weekday> = ArrayList()
    var notify: Boolean = false
    var startTime: Calendar? = null
    var oneShot: Boolean? = null
    var exclusive: Boolean? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        // Nullable flags are written as 0 unless true, so a null allDay, oneShot or exclusive
        // comes back as false.
        dest.writeInt(if (allDay == true) 1 else 0)
        // The enum is stored by its value, not by its ordinal.
        dest.writeInt(repeatType.value)
        // The weekdays are read back with readList using Weekday's class loader.
        dest.writeList(actions)
        dest.writeInt(if (notify) 1 else 0)
        // Calendar is Serializable, and a null startTime is written and read back as null.
        dest.writeSerializable(startTime)
        dest.writeInt(if (oneShot == true) 1 else 0)
        dest.writeInt(if (exclusive == true) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneScheduleItem> = object : Parcelable.Creator<SceneScheduleItem> {
            override fun createFromParcel(source: Parcel): SceneScheduleItem {
                return SceneScheduleItem().apply {
                    this.enabled = 1 == source.readInt()
                    this.allDay = 1 == source.readInt()
                    // Unknown values fall back to OTHER
                    val repeatValue = source.readInt()
                    this.repeatType = SceneModelConstants.SunEvent.values().firstOrNull { it.value == repeatValue }
                            ?: SceneModelConstants.SunEvent.OTHER
                    // readList appends into the list it is given, so it starts from an empty one.
                    this.actions = ArrayList()
                    source.readList(this.actions, SceneModelConstants.Weekday::class.java.classLoader)
                    notify = 1 == source.readInt()
                    startTime = source.readSerializable() as Calendar?
                    oneShot = 1 == source.readInt()
                    exclusive = 1 == source.readInt()
                }
            }
            override fun newArray(size: Int): Array<SceneScheduleItem?> {
                return arrayOfNulls<SceneScheduleItem?>(size)
            }
        }
    }
}
