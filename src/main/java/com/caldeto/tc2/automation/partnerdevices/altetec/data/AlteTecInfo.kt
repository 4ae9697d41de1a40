/*
 * Holds one AlteTec lock's partner-device data. Gson fills the lock status from the "LockStatus"
 * key and falls back to "unknown". The copy constructor duplicates id, name and status, and builds
 * a new DeviceConfiguration holding the source's configuration id and state. writeToParcel writes
 * id, name, status and then the configuration.
 */
package com.caldeto.tc2.automation.partnerdevices.altetec.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel

import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration

class AlteTecInfo() : BasePartnerDeviceInfo() {

    @SerializedName("LockStatus")
    private var lockStatus = "unknown"

    /**
     * A new instance starts with no configuration; only the copy constructor creates one.
     */
    init {
        mDeviceConfiguration = null
    }

    constructor(alteTecInfo: AlteTecInfo) : this() {
        setDeviceID(alteTecInfo.mDeviceID)
        deviceName = alteTecInfo.deviceName
        lockStatus = alteTecInfo.lockStatus
        mDeviceConfiguration = DeviceConfiguration()
        // The source must carry a configuration, or the !! throws a NullPointerException.
        mDeviceConfiguration?.setDeviceID(
            alteTecInfo.mDeviceConfiguration!!.getDeviceID()
        )
        mDeviceConfiguration?.let {
            it.setConfigState(
                alteTecInfo.mDeviceConfiguration!!.getConfigState()
            )
        }
    }

    fun getLockStatus(): String {
        return lockStatus
    }

    fun setLockStatus(mDeviceStatus: String) {
        this.lockStatus = mDeviceStatus
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceID)
        dest.writeString(deviceName)
        dest.writeString(lockStatus)
        dest.writeParcelable(mDeviceConfiguration, 1)
    }
}
