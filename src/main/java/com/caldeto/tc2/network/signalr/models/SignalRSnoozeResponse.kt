/*
 * Parcelable model of a snooze change for a camera, carrying the entity id, module id, duration
 * and type, plus body properties for master mode, camera mode and snooze state. writeToParcel
 * writes the constructor fields first and the body fields after them. The private constructor
 * reads the constructor fields through this(...) and then fills the body fields in its own body,
 * in the same order.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class SignalRSnoozeResponse(
    val entityId: Long,
    val entityModuleId: Int?,
    val duration: Int?,
    val type: String?
) : BaseResponseModel(RESPONSE_ID), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(entityId)
            if (entityModuleId == null) writeInt(0) else writeInt(1).also {
                writeInt(entityModuleId)
            }
            if (duration == null) writeInt(0) else writeInt(1).also {
                writeInt(duration)
            }
            writeString(type)
            // Copying the mutable property into a local lets Kotlin smart-cast it to Int, which it
            // will not do for a var property.
            val master = masterMode
            if (master == null) writeInt(0) else writeInt(1).also {
                writeInt(master)
            }
            val camera = cameraMode
            if (camera == null) writeInt(0) else writeInt(1).also {
                writeInt(camera)
            }
            writeString(snoozeState)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class SignalRSnoozeResponseCreator : Parcelable.Creator<SignalRSnoozeResponse> {
        override fun createFromParcel(parcel: Parcel): SignalRSnoozeResponse {
            return SignalRSnoozeResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignalRSnoozeResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val RESPONSE_ID = 1077

        @JvmField
        val CREATOR: Parcelable.Creator<SignalRSnoozeResponse>
                = SignalRSnoozeResponseCreator()
    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
        // These reads must follow the type string to match the write order. Each mode uses a 0/1
        // presence int before its value.
        masterMode = if (parcel.readInt() == 0) null else parcel.readInt()
        cameraMode = if (parcel.readInt() == 0) null else parcel.readInt()
        snoozeState = parcel.readString()
    }

    /** The snoozed camera's device id: the entity id of the event. */
    val deviceId: Long
        get() = entityId

    /**
     * masterMode, cameraMode and snoozeState sit outside the primary constructor, so data-class
     * equals, hashCode, copy and toString ignore them.
     */
    @com.google.gson.annotations.SerializedName("masterMode")
    var masterMode: Int? = null

    @com.google.gson.annotations.SerializedName("cameraMode")
    var cameraMode: Int? = null

    /** "on" while the camera's notifications are snoozed. */
    @com.google.gson.annotations.SerializedName("snoozeState")
    var snoozeState: String? = null
}
