package com.caldeto.tc2.video.camera.data.model.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class DingDoorBellCamera : Camera {
    @SerializedName("DeviceID")
    private var deviceId: Long? = null

    @SerializedName("DeviceType")
    private var deviceType: String? = null

    @SerializedName("DeviceName")
    private var deviceName: String? = null

    @SerializedName("DeviceSerialtext")
    private var deviceSerial: String? = null

    @SerializedName("LockID")
    private var lockId: Long? = null

    @SerializedName("PartitionID")
    private var partitionId: Int? = null

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        // The base Camera fields come first. readValue and writeValue store a type tag with each
        // value, so null survives the round trip for these nullable Long and Int fields. `as?`
        // gives null if the stored type differs.
        this.deviceId = `in`.readValue(Long::class.java.classLoader) as? Long
        this.deviceType = `in`.readString()
        this.deviceName = `in`.readString()
        this.deviceSerial = `in`.readString()
        this.lockId = `in`.readValue(Long::class.java.classLoader) as? Long
        this.partitionId =
            `in`.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with the constructor that reads from a Parcel: the base
     * Camera fields, then deviceId, deviceType, deviceName, deviceSerial, lockId, partitionId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeValue(deviceId)
        dest.writeString(deviceType)
        dest.writeString(deviceName)
        dest.writeString(deviceSerial)
        dest.writeValue(lockId)
        dest.writeValue(partitionId)
    }

    class DingDoorBellCameraCreator : Parcelable.Creator<DingDoorBellCamera> {
        override fun createFromParcel(`in`: Parcel): DingDoorBellCamera {
            return DingDoorBellCamera(`in`)
        }

        override fun newArray(size: Int): Array<DingDoorBellCamera?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DingDoorBellCamera> = DingDoorBellCameraCreator()
    }
}
