/*
 * Holds one email entry mapped from JSON by Gson and passes it between components as a Parcelable.
 * Only emailId and emailAddress go into the parcel, so selected always comes back false after
 * unparceling.
 */
package com.caldeto.tc2.mfa.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EmailData : Parcelable {

    @SerializedName("EmailId")
    @get:JvmName("emailIdValue") var emailId: Int = 0

    @SerializedName("EmailAddress")
    @get:JvmName("emailAddressValue") var emailAddress: String? = ""

    var selected: Boolean = false

    fun getEmailAddress(): String? {
        return emailAddress
    }

    fun getEmailId(): Int {
        return emailId
    }

    constructor()

    /**
     * Reads in exactly the order writeToParcel writes, an int and then a string, and any change to
     * one side must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this() {
        emailId = parcel.readInt()
        emailAddress = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(emailId)
        parcel.writeString(emailAddress)
    }

    companion object {
        @JvmField
        val CREATOR = EmailDataCreator()
    }

    class EmailDataCreator : Parcelable.Creator<EmailData?> {
        override fun createFromParcel(parcel: Parcel): EmailData {
            return EmailData(parcel)
        }

        override fun newArray(size: Int): Array<EmailData?> {
            return arrayOfNulls(size)
        }
    }


}
