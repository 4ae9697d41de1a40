/*
 * Groups a device's connection status, link types, power, firmware, LED colour and capabilities
 * and passes them through a Parcel. The status is stored as an enum ordinal and the rest as nested
 * Parcelables. onlineStatus and connectionStatus are aliases of status. The builder sets only
 * status and firmware.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable
import camera.model.CameraConnectionStatus

data class DeviceConfiguration(
    var status: CameraConnectionStatus?,
    val link: LinkType?,
    val power: PowerType?,
    val firmware: Firmware?,
    val ledColour: RGB?,
    var capabilities: Capabilities?
) : Parcelable {

    /** status under the name the enrolled camera screen sets. */
    var onlineStatus: CameraConnectionStatus?
        get() = status
        set(value) {
            status = value
        }

    /**
     * Both aliases read and write status itself, so a value set through one is seen through the
     * other and through status.
     */
    var connectionStatus: CameraConnectionStatus?
        get() = status
        set(value) {
            status = value
        }

    companion object CREATOR : Parcelable.Creator<DeviceConfiguration> {
        override fun createFromParcel(parcel: Parcel): DeviceConfiguration {
            return DeviceConfiguration(
                (parcel.readValue(Int::class.java.classLoader) as Int?)?.let { CameraConnectionStatus.values()[it] },
                parcel.readParcelable(LinkType::class.java.classLoader),
                parcel.readParcelable(PowerType::class.java.classLoader),
                parcel.readParcelable(Firmware::class.java.classLoader),
                parcel.readParcelable(RGB::class.java.classLoader),
                parcel.readParcelable(Capabilities::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DeviceConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status?.ordinal)
        // Each nested value is written in the order createFromParcel reads it, and a null one is
        // stored as a null marker.
        parcel.writeParcelable(link, 1)
        parcel.writeParcelable(power, 1)
        parcel.writeParcelable(firmware, 1)
        parcel.writeParcelable(ledColour, 1)
        parcel.writeParcelable(capabilities, 1)
    }

    class DeviceConfigurationBuilder {
        @JvmField
        var status: CameraConnectionStatus? = null
        @JvmField
        var firmware: Firmware? = null

        fun build() = DeviceConfiguration(
            status = status,
            link = null,
            power = null,
            firmware = firmware,
            ledColour = null,
            capabilities = null
        )
    }
}
