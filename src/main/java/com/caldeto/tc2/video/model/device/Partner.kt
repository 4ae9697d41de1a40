/*
 * Holds a partner's id and client credentials as a Parcelable; writeToParcel and CREATOR handle
 * the four strings in the same fixed order, so both must change together.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class Partner(

    var id: String?, val clientID: String?, val clientSecret: String?, val enrollmentURI: String?
) : Parcelable {

    /**
     * Read-only alias that returns the mutable id, so it reflects any later change to id.
     */
    val partnerId: String?
        get() = id
    class PartnerBuilder(@JvmField var id: String? = null) {
        /**
         * Only id is set; PartnerBuilder("p1").build() yields Partner("p1", null, null, null).
         */
        fun build() = Partner(id, clientID = null, clientSecret = null, enrollmentURI = null)
    }

    override fun describeContents() = 0
    override fun writeToParcel(
        parcel: Parcel, flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(clientID)
        parcel.writeString(clientSecret)
        parcel.writeString(enrollmentURI)
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
