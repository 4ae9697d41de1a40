/*
 * Bundles a sensor's device, link type and state, any of which may be null, into one Parcelable.
 * writeToParcel writes the three nested parcelables in a fixed order, and the Parcel constructor
 * reads them back in that order, so the two must change together.
 */
package com.caldeto.tc2.video.model.sensor

import android.os.Parcel
import android.os.Parcelable
import com.caldeto.tc2.video.model.device.Device
import com.caldeto.tc2.video.model.device.LinkType

data class Sensor(
    val device: Device?,
    val linkType: LinkType?,
    val state: SensorState?
) : Parcelable {
    /**
     * Each read is given the nested type's own class loader so that type can be found while
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Device::class.java.classLoader),
        parcel.readParcelable(LinkType::class.java.classLoader),
        parcel.readParcelable(SensorState::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(device, flags)
        parcel.writeParcelable(linkType, flags)
        parcel.writeParcelable(state, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = SensorCreator()
    }

    class SensorCreator: Parcelable.Creator<Sensor> {
        override fun createFromParcel(source: Parcel): Sensor {
            return Sensor(source)
        }

        override fun newArray(size: Int): Array<Sensor?> {
            return arrayOfNulls(size)
        }

    }
}
