/*
 * Carries four nullable entity fields that Gson fills from the JSON keys in SerializedName, and
 * writes them to an Android Parcel so CREATOR can rebuild them.
 */
package com.caldeto.tc2.video.unicorn.data.model.signalr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntityInfo(
    @SerializedName("EntityClass")
    val entityClass: String?,
    @SerializedName("EntityId")
    val entityId: Int?,
    @SerializedName("EntityTypeId")
    val entityTypeId: Int?,
    @SerializedName("EntityModuleId")
    val entityModuleId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityClass)
        // Each nullable Int is written as a flag, 0 for null or 1 followed by the value, so null
        // survives the round trip. createFromParcel reads the same flags and values in the same
        // order and passes them positionally to the constructor, so changing the order on one side
        // alone would misread every later field.
        if (entityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityId)
        }
        if (entityTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityTypeId)
        }
        if (entityModuleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entityModuleId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityInfo> {
        override fun createFromParcel(parcel: Parcel): EntityInfo {
            return EntityInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EntityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
