/*
 * Describes the entity that a SignalR event refers to and lets it cross Parcel boundaries.
 * writeToParcel and the private Parcel constructor must keep the same field order, because CREATOR
 * rebuilds an instance by reading back exactly what was written.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

data class EntityInfo(
    val entityClass: String?,
    val entityId: Int?,
    val entityTypeId: Int?,
    val entityModuleId: Int?
) : Parcelable {
    class EntityInfoCreator : Parcelable.Creator<EntityInfo> {
        override fun createFromParcel(parcel: Parcel): EntityInfo {
            return EntityInfo(parcel)
        }

        override fun newArray(size: Int) = Array<EntityInfo?>(size) { null }
    }

    /** The device the event is about (the entity id; 0 when absent). */
    val deviceId: Int
        get() = entityId ?: 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntityInfo> = EntityInfoCreator()
    }

    /**
     * Each nullable Int is stored as a presence int followed by the value only when that int is 1.
     * A 0 gives null without reading further, so a null entityId writes just 0 and reads back as
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(entityClass)
            if (entityId == null) writeInt(0) else writeInt(1).also { writeInt(entityId) }
            if (entityTypeId == null) writeInt(0) else writeInt(1).also { writeInt(entityTypeId) }
            if (entityModuleId == null) writeInt(0) else writeInt(1).also {
                writeInt(entityModuleId)
            }
        }
    }
}
