/*
 * Holds one device's identifiers, name, registration status, configuration and partner, and moves
 * them through a Parcel. Extra properties expose the same fields under the names the screens use,
 * reading and writing the same backing values. writeToParcel and CREATOR must keep one field
 * order. DeviceBuilder is a mutable way to assemble an instance before calling build.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable

data class Device(
    var tcid: Int,
    var mac: String?,
    var serialID: String?,
    val classID: String?,
    var typeID: String?,
    @JvmField
    var name: String?,
    var deviceVariant: String?,
    val registrationStatus: String?,
    val configuration: DeviceConfiguration?,
    val partner: Partner?
) : Parcelable {

    /** configuration under the name the enrolled camera screen uses. */
    val deviceConfiguration: DeviceConfiguration?
        get() = configuration

    // Names the camera screens use for the same fields.
    var macAddress: String?
        get() = mac
        set(value) {
            mac = value
        }
    var serialNumber: String?
        get() = serialID
        set(value) {
            serialID = value
        }
    /**
     * serialId and uid are read-only views of serialID, and tcDeviceId and deviceId are read-only
     * views of tcid, so changing serialID or tcid changes all of them.
     */
    val serialId: String?
        get() = serialID
    val uid: String?
        get() = serialID
    val tcDeviceId: Int
        get() = tcid
    val deviceId: Int
        get() = tcid
    /**
     * status, statusInfo and partnerInfo use !!, so reading them while configuration or partner is
     * null throws NullPointerException.
     */
    val status: DeviceConfiguration
        get() = configuration!!
    val statusInfo: DeviceConfiguration
        get() = configuration!!
    val partnerInfo: Partner
        get() = partner!!

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // Arguments are read in the constructor's order, which matches writeToParcel: the Int
            // tcid, then seven strings from mac to registrationStatus, then the two nested
            // Parcelables.
            return Device(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DeviceConfiguration::class.java.classLoader),
                parcel.readParcelable(Partner::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tcid)
        dest.writeString(mac)
        dest.writeString(serialID)
        dest.writeString(classID)
        dest.writeString(typeID)
        dest.writeString(name)
        dest.writeString(deviceVariant)
        dest.writeString(registrationStatus)
        // writeParcelable records a null as a marker, so a missing configuration or partner reads
        // back as null.
        dest.writeParcelable(configuration, 1)
        dest.writeParcelable(partner, 1)
    }

    class DeviceBuilder {
        @JvmField
        var mac: String? = null
        @JvmField
        var serialID: String? = null
        var classID: String? = null
        @JvmField
        var name: String? = null
        @JvmField
        var deviceVariant: String? = null
        var registrationStatus: String? = null
        @JvmField
        var configuration: DeviceConfiguration? = null
        @JvmField
        var partner: Partner? = null
        @JvmField
        var tcid: Int = -1

        fun build() = Device(
            tcid = tcid,
            mac = mac,
            serialID = serialID,
            classID = classID,
            typeID = null,
            name = name,
            deviceVariant = deviceVariant,
            registrationStatus = registrationStatus,
            configuration = configuration,
            partner = partner
        )
    }
}
