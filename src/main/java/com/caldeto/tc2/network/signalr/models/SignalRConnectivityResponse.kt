/*
 * Parcelable model of a device connectivity message from SignalR, reporting whether a device is
 * online along with its text, publish time, time zone and type.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class SignalRConnectivityResponse(
    val isOnline: Boolean,
    val deviceId: Int,
    val text: String?,
    val publishTime: String?,
    val timeZone: String?,
    val typeId: String?
) : BaseResponseModel(RESPONSE_ID), Parcelable {

    companion object {
        /**
         * Passed to BaseResponseModel. The other SignalR response classes in this package use the
         * same value.
         */
        private const val RESPONSE_ID = 1077

        @JvmField
        val CREATOR: Parcelable.Creator<SignalRConnectivityResponse> =
            SignalRConnectivityResponseCreator()
    }

    class SignalRConnectivityResponseCreator : Parcelable.Creator<SignalRConnectivityResponse> {
        override fun createFromParcel(parcel: Parcel): SignalRConnectivityResponse {
            return SignalRConnectivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignalRConnectivityResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * isOnline and deviceId are non-null, so they travel as bare ints with no presence flag. Any
     * nonzero first int reads back as online.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isOnline) 1 else 0)
        parcel.writeInt(deviceId)
        parcel.writeString(text)
        parcel.writeString(publishTime)
        parcel.writeString(timeZone)
        parcel.writeString(typeId)
    }
}
