/*
 * Carries a TCC partner device's name, ID and configuration between components as a Parcelable. It
 * adds no fields beyond those of BasePartnerDeviceInfo. writeToParcel and readFromParcel must keep
 * the same order: name, ID, configuration.
 */
package com.caldeto.tc2.automation.partnerdevices.tcc.data.model

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration

/**
 * To hold and Transfer TCC device information
 */

class TCCDeviceInfo : BasePartnerDeviceInfo {
    constructor() : super()

    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    /**
     * Must mirror writeToParcel exactly, or the ID and configuration would be read from the wrong
     * positions.
     */
    private fun readFromParcel(`in`: Parcel) {
        mDeviceName = `in`.readString()
        mDeviceID = `in`.readString()
        mDeviceConfiguration = `in`.readParcelable(DeviceConfiguration::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mDeviceName)
        dest.writeString(mDeviceID)
        dest.writeParcelable(mDeviceConfiguration, flags)
    }

    companion object CREATOR : Parcelable.Creator<TCCDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): TCCDeviceInfo {
            return TCCDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<TCCDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
