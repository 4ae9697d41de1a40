/*
 * Parcelable model of a full SignalR event message, nesting an optional EntityInfo and Payload
 * among its string fields. writeToParcel writes each nested object after a 0/1 flag by calling
 * that object's own writeToParcel. The private constructor reads the flag and hands the same
 * parcel to that type's CREATOR, so the nested formats become part of this one.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class SignalREventResponse(
    val action: String?,
    val entityInfo: EntityInfo?,
    val messageId: String?,
    val payload: Payload?,
    val publishTime: String?,
    val text: String?,
    val typeId: String?,
    val version: String?,
    val parentTypeId: String?,
    val timeZone: String?
) : BaseResponseModel(RESPONSE_ID), Parcelable {

    class SignalREventResponseCreator : Parcelable.Creator<SignalREventResponse> {
        override fun createFromParcel(parcel: Parcel): SignalREventResponse {
            return SignalREventResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignalREventResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val RESPONSE_ID = 1077

        @JvmField
        val CREATOR: Parcelable.Creator<SignalREventResponse> = SignalREventResponseCreator()
    }


    /**
     * Reading order must mirror writeToParcel field by field. A flag of 0 for entityInfo or
     * payload yields null and moves straight on to the next string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else EntityInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Payload.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(action)
            // The flag comes before the nested data so the reader knows whether to call
            // EntityInfo.CREATOR. Writing the nested data without the flag would shift every later
            // read.
            if (entityInfo == null) writeInt(0) else {
                writeInt(1)
                entityInfo.writeToParcel(this, flags)
            }
            writeString(messageId)
            if (payload == null) writeInt(0) else {
                writeInt(1)
                payload.writeToParcel(this, flags)
            }
            writeString(publishTime)
            writeString(text)
            writeString(typeId)
            writeString(version)
            writeString(parentTypeId)
            writeString(timeZone)
        }

    }
}
