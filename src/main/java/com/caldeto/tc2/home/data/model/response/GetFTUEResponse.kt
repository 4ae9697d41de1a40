/*
 * Gson-mapped record with id, key, name, entity and login-count fields that also passes between
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same
 * seven-field order, or every later field reads the wrong bytes. Nullable Ints go through
 * writeValue and readValue so that null survives, while Strings use writeString and readString.
 * The private name and login-count fields are only filled and written back during parceling and
 * are never read elsewhere in this class.
 */
package com.caldeto.tc2.home.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseResponseModel

class GetFTUEResponse : BaseResponseModel, Parcelable {

    @SerializedName("id")
    val ftueId: Int?

    @SerializedName("key")
    val ftueKey: String?

    @SerializedName("name")
    private val ftueName: String?

    @SerializedName("entityId")
    val entityId: Int?

    @SerializedName("entityModuleId")
    val entityModuleId: Int?

    @SerializedName("requiredLoginCount")
    private val requiredLoginCount: Int?

    @SerializedName("lastLoginCount")
    private val lastLoginCount: Int?

    constructor(parcel: Parcel) : super(1090) {
        // Reads must stay in the writeToParcel order; an entry that does not read back as an Int
        // becomes null through as?.
        ftueId = parcel.readValue(Int::class.java.classLoader) as? Int
        ftueKey = parcel.readString()
        ftueName = parcel.readString()
        entityId = parcel.readValue(Int::class.java.classLoader) as? Int
        entityModuleId = parcel.readValue(Int::class.java.classLoader) as? Int
        requiredLoginCount = parcel.readValue(Int::class.java.classLoader) as? Int
        lastLoginCount = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ftueId)
        parcel.writeString(ftueKey)
        parcel.writeString(ftueName)
        parcel.writeValue(entityId)
        parcel.writeValue(entityModuleId)
        parcel.writeValue(requiredLoginCount)
        parcel.writeValue(lastLoginCount)
    }

    companion object CREATOR : Parcelable.Creator<GetFTUEResponse> {
        override fun createFromParcel(parcel: Parcel): GetFTUEResponse {
            // Rebuilds through the Parcel constructor, so every unparcelled instance gets the base
            // code 1090.
            return GetFTUEResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetFTUEResponse?> {
            return arrayOfNulls(size)
        }
    }
}
