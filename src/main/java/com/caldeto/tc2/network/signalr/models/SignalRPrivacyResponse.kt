/*
 * Parcelable model of a camera privacy change, pairing a device id with whether privacy is
 * enabled.
 */
package com.caldeto.tc2.network.signalr.models

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class SignalRPrivacyResponse(
    val deviceId: Int,
    val isEnabled: Boolean
) : BaseResponseModel(RESPONSE_ID), Parcelable {

    /**
     * Reads the two ints in the order writeToParcel writes them. Any nonzero second int means
     * enabled.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(deviceId)
            // The Boolean is stored as 1 or 0, so the reader must compare against zero rather than
            // expect a Boolean value.
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class SignalRPrivacyResponseCreator : Parcelable.Creator<SignalRPrivacyResponse> {
        override fun createFromParcel(parcel: Parcel): SignalRPrivacyResponse {
            return SignalRPrivacyResponse(parcel)
        }

        override fun newArray(size: Int): Array<SignalRPrivacyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val RESPONSE_ID = 1077

        @JvmField
        val CREATOR: Parcelable.Creator<SignalRPrivacyResponse>
                = SignalRPrivacyResponseCreator()
    }

    /** The camera's new privacy mode: on when enabled. */
    val privacyMode: Boolean
        get() = isEnabled
}
