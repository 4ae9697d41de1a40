/*
 * Carries a Lyric partner device's name, ID, configuration and status flags, and moves them
 * between Android components as a Parcelable. The Parcel constructor rebuilds an instance through
 * readFromParcel, which reads fields in the same order that writeToParcel writes them, and CREATOR
 * is the entry point Android uses to do this. The read and write orders must change together.
 */
package com.caldeto.tc2.automation.partnerdevices.lyric.data.model

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration

/**
 * To hold and Transfer Lyric device information
 */
class LyricDeviceInfo : BasePartnerDeviceInfo {
    var lyricDeviceType: Int = 0
    var deviceClass: String? = null
    var isUpgrading: Boolean = false
    var isAlive: Boolean = false
    var isProvisioned: Boolean = false

    constructor() : super()

    /**
     * Used by CREATOR to rebuild an instance from a parcel produced by writeToParcel.
     */
    constructor(parcel: Parcel) {
        readFromParcel(parcel)
    }

    /**
     * Reads name, type, class, ID, the upgrading byte, the configuration, then the alive and
     * provisioned bytes, matching writeToParcel; a mismatch would shift every later read onto the
     * wrong data.
     */
    private fun readFromParcel(`in`: Parcel) {
        mDeviceName = `in`.readString()
        lyricDeviceType = `in`.readInt()
        deviceClass = `in`.readString()
        mDeviceID = `in`.readString()
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel comes back as the
        // original flag.
        isUpgrading = `in`.readByte().toInt() != 0
        // The DeviceConfiguration class loader lets the nested Parcelable, which is stored with
        // its class name, be instantiated.
        mDeviceConfiguration = `in`.readParcelable(DeviceConfiguration::class.java.classLoader)
        isAlive = `in`.readByte().toInt() != 0
        isProvisioned = `in`.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LyricDeviceInfo{" +
                "mDeviceName='" + mDeviceName + '\''.toString() +
                ", mLyricDevicetype=" + lyricDeviceType +
                ", mDeviceClass='" + deviceClass + '\''.toString() +
                ", mLyricDeviceID='" + mDeviceID + '\''.toString() +
                ", mIsUpgrading=" + isUpgrading +
                ", mDeviceConfiguration=" + mDeviceConfiguration +
                ", mIsAlive=" + isAlive +
                ", mIsProvisioned=" + isProvisioned +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mDeviceName)
        dest.writeInt(lyricDeviceType)
        dest.writeString(deviceClass)
        dest.writeString(mDeviceID)
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte(if (isUpgrading) 1.toByte() else 0.toByte())
        dest.writeParcelable(mDeviceConfiguration, flags)
        dest.writeByte(if (isAlive) 1.toByte() else 0.toByte())
        dest.writeByte(if (isProvisioned) 1.toByte() else 0.toByte())
    }

    companion object CREATOR : Parcelable.Creator<LyricDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): LyricDeviceInfo {
            return LyricDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<LyricDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
