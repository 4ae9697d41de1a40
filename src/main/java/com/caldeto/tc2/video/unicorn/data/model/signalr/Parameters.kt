/*
 * Wraps the JSON Devices list of RelayDevice objects and parcels it as a count followed by each
 * device written with writeParcelable.
 */
package com.caldeto.tc2.video.unicorn.data.model.signalr

import android.os.Parcel
import android.os.Parcelable
import com.caldeto.tc2.core.data.model.response.automation.RelayDevice
import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName("Devices")
    val devices: ArrayList<RelayDevice>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val devices = this.devices
        parcel.writeInt(devices.size)
        for (item in devices)
            parcel.writeParcelable(item, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        // read entries are added as they come, without a null check
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Parameters {
            // Reads the count first, then that many devices, rebuilding each RelayDevice with this
            // class's class loader. The list is built with a nullable element type and cast to
            // ArrayList<RelayDevice> for the constructor.
            val size = parcel.readInt()
            val devices = ArrayList<RelayDevice?>(size)
            var index = 0
            while (index != size) {
                devices.add(parcel.readParcelable(Parameters::class.java.classLoader))
                index++
            }
            return Parameters(devices as ArrayList<RelayDevice>)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }

}
