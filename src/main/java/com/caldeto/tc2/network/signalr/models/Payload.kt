/*
 * Holds the payload of a SignalR event, with device state fields and an optional nested
 * Parameters, and makes it Parcelable. The private Parcel constructor reads values in the exact
 * order writeToParcel writes them, then assigns status in its body because status is a body
 * property written last. Any field that is added or moved must change both methods together.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.video.unicorn.data.model.signalr.Parameters

data class Payload(
    val microphone: String?,
    val speaker: String?,
    val isOnline: Boolean?,
    val doorStatus: String?,
    val eventTypeId: Int?,
    val deviceEventId: Int?,
    val recDateSuffix: String?,
    val index: Int?,
    val mediaId: String?,
    val parameters: Parameters?,
    val updateStatus: String?
) : Parcelable {
    class PayloadCreator : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(parcel)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = PayloadCreator()
    }

    /**
     * Nullable Ints, the Boolean and the nested Parameters are each prefixed by a 0/1 presence
     * int. Strings are read directly because Parcel's readString carries null itself.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Parameters.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
        // status is outside the primary constructor, so data-class equals, hashCode, copy and
        // toString ignore it. It must be read after updateStatus to match the write order.
        status = parcel.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(microphone)
            writeString(speaker)
            // isOnline takes two ints: 0 for null, or 1 followed by 1 or 0 for true or false. For
            // example, false writes 1 then 0.
            if (isOnline == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isOnline) 1 else 0)
            }
            writeString(doorStatus)
            if (eventTypeId == null) writeInt(0) else writeInt(1).also { writeInt(eventTypeId) }
            if (deviceEventId == null) writeInt(0) else writeInt(1).also { writeInt(deviceEventId) }
            writeString(recDateSuffix)
            if (index == null) writeInt(0) else writeInt(1).also { writeInt(index) }
            writeString(mediaId)
            // Parameters writes itself into the same parcel right after the flag, so its reader
            // must consume exactly what it wrote or every later field shifts.
            if (parameters == null) writeInt(0) else writeInt(1).also {
                parameters.writeToParcel(this, flags)
            }
            writeString(updateStatus)
            writeString(status)
        }
    }

    /** The OTA progress of the device ("started", "successful", or a failure text). */
    @com.google.gson.annotations.SerializedName("status")
    var status: String? = null
}
