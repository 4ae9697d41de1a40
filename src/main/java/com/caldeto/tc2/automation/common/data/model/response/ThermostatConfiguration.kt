/*
 * Holds a thermostat's configuration state and ID so they can pass between Android components as a
 * Parcelable.
 */
package com.caldeto.tc2.automation.common.data.model.response

import android.os.Parcel
import android.os.Parcelable

class ThermostatConfiguration(
    var ThermostatConfigState: Int, var ThermostatID: Int
) : Parcelable {
    constructor() : this(0, 0)

    /**
     * Reads state then ID, the same order writeToParcel writes; changing one order without the
     * other swaps the values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ThermostatConfigState)
        parcel.writeInt(ThermostatID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ThermostatConfiguration> {
        override fun createFromParcel(parcel: Parcel): ThermostatConfiguration {
            return ThermostatConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ThermostatConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
