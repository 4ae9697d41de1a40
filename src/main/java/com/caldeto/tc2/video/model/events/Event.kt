package com.caldeto.tc2.video.model.events

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * This class stores the event details
 */
data class Event(
    /**
     * record id of the event
     */
    val recordID: Int,
    /**
     * recording type
     */
    val type: Int,
    /**
     * header caption for recording title
     */
    val title: String?,
    /**
     * originator of the event
     */
    val originator: String?,
    /**
     * content/title under event caption
     */
    val notice: String?,
    /**
     * notes content captured at recording
     */
    val notes: String?,
    /**
     * indicate whether event has rec with notes
     */
    val hasNotes: String?,
    /**
     * indicate the recording lock status
     */
    val locked: Boolean,
    /**
     * indicate the recording status
     */
    val hidden: Boolean,
    /**
     * recorded date & time in GMT
     */
    val recDateTimeGMT: DateTime,
    /**
     * recorded date & time in local time
     */
    val recDateTimeLocal: DateTime,
    /**
     * suffix shown with the recording date
     */
    val dateSuffix: String?,
    /**
     * indicate the class value for recordings
     */
    val filterClass: Int,
    /**
     * recorded device id
     */
    val tcDeviceID: Int,
    /**
     * holds event filter type id
     */
    val eventFilterTypeID: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Reads fields in the same order writeToParcel writes them. The two DateTime values are cast
     * to non-null types, so a null or wrong-typed value in the parcel makes construction throw.
     */
    constructor(parcel: Parcel) : this(
        recordID = parcel.readInt(),
        type = parcel.readInt(),
        title = parcel.readString(),
        originator = parcel.readString(),
        notice = parcel.readString(),
        notes = parcel.readString(),
        hasNotes = parcel.readString(),
        locked = parcel.readByte() != 0.toByte(),
        hidden = parcel.readByte() != 0.toByte(),
        recDateTimeGMT = parcel.readValue(DateTime::class.java.classLoader) as DateTime,
        recDateTimeLocal = parcel.readValue(DateTime::class.java.classLoader) as DateTime,
        dateSuffix = parcel.readString(),
        filterClass = parcel.readInt(),
        tcDeviceID = parcel.readInt(),
        eventFilterTypeID = parcel.readInt()
    )

    /**
     * Any field added, removed or reordered here must be changed the same way in the Parcel
     * constructor, or later fields are read from the wrong offsets.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(recordID)
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(originator)
        parcel.writeString(notice)
        parcel.writeString(notes)
        parcel.writeString(hasNotes)
        // Booleans are stored as one byte, 1 or 0. The reader treats any non-zero byte as true.
        parcel.writeByte(
            if (locked) {
                1
            } else {
                0
            }
        )
        parcel.writeByte(
            if (hidden) {
                1
            } else {
                0
            }
        )
        // writeValue stores a type tag with each value, which readValue needs to rebuild the
        // DateTime.
        parcel.writeValue(recDateTimeGMT)
        parcel.writeValue(recDateTimeLocal)
        parcel.writeString(dateSuffix)
        parcel.writeInt(filterClass)
        parcel.writeInt(tcDeviceID)
        parcel.writeInt(eventFilterTypeID)
    }

    /**
     * The name CREATOR on this companion object is the field the Parcelable mechanism looks up to
     * build Event instances.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                parcel
            )
        }
    }
}
