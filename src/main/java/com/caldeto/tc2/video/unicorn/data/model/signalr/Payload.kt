/*
 * Holds the fields of an incoming message payload, mapped from JSON keys by Gson, and every field
 * is nullable so a message may carry any subset of them. It writes to and reads from an Android
 * Parcel field by field in declaration order. CREATOR passes the read values positionally to the
 * constructor, so the writer, the reader and the parameter order must stay in step.
 */
package com.caldeto.tc2.video.unicorn.data.model.signalr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys: the doorStatus key fills status, while the status
 * key fills updateStatus.
 */
data class Payload(


    @SerializedName("microphone")
    val microphone: String?,
    @SerializedName("speaker")
    val speaker: String?,

    @SerializedName("Online")
    val isOnline: Boolean?,
    @SerializedName("doorStatus")
    val status: String?,

    @SerializedName("eventTypeId")
    val eventTypeId: Int?,
    @SerializedName("deviceEventId")
    val deviceEventId: Int?,
    @SerializedName("recDateSuffix")
    val recDateSuffix: String?,

    @SerializedName("index")
    val index: Int?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean?,

    @SerializedName("mediaId")
    val mediaId: String?,

    @SerializedName("Parameters")
    val parameters: Parameters?,


    @SerializedName("entityId")
    val entityId: Long?,
    @SerializedName("entityModuleId")
    val entityModuleId: Int?,

    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("type")
    val type: String?,

    @SerializedName("status")
    val updateStatus: String?


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(microphone)
        parcel.writeString(speaker)
        // A nullable Boolean takes two ints, a presence flag and then 1 for true or 0 for false.
        // On reading, flag 0 gives null, and otherwise readInt() != 0, so any nonzero second value
        // reads as true.
        if (isOnline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOnline) 1 else 0)
        }
        parcel.writeString(status)
        if (eventTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventTypeId)
        }
        if (deviceEventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceEventId)
        }
        parcel.writeString(recDateSuffix)
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        parcel.writeString(mediaId)
        // Parameters is written inline by its own writeToParcel after the flag, with no class
        // name, so the reader must call Parameters.CREATOR directly at this same position.
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parameters.writeToParcel(parcel, flags)
        }
        // entityId is a Long, so it is written with writeLong and must be read with readLong, or
        // every following field would be read from the wrong offset.
        if (entityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(entityId)
        }
        if (entityModuleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityModuleId)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        // Strings go through writeString with no presence flag, since a Parcel string can already
        // hold null.
        parcel.writeString(type)
        parcel.writeString(updateStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            // Kotlin evaluates these arguments left to right, which pairs each readInt flag with
            // the value read right after it; the value is read only when the flag is nonzero.
            return Payload(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else Parameters.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }

}
