/*
 * Carries one sensor entry of a LormeLor as a Parcelable, written as seven values in constructor
 * order and rebuilt from them in that same order.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable

class LormeLorSensor(
    var lormeLorSensorId: Int? = -1,
    var lormeLorId: Int? = -1,
    var sensorId: Int? = -1,
    var zoneId: Int? = -1,
    var zoneDescription: String? = "",
    var sensorAction: Int? = -1,
    var deviceDuration: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Int is written as 0, so after a round trip it reads back as 0, not null and not
        // the -1 default.
        parcel.writeInt(lormeLorSensorId ?: 0)
        parcel.writeInt(lormeLorId ?: 0)
        parcel.writeInt(sensorId ?: 0)
        parcel.writeInt(zoneId ?: 0)
        parcel.writeString(zoneDescription)
        parcel.writeInt(sensorAction ?: 0)
        parcel.writeInt(deviceDuration ?: 0)
    }

    /**
     * The named companion compiles to a static CREATOR field, which is where Android looks for it.
     */
    companion object CREATOR : Parcelable.Creator<LormeLorSensor> {
        override fun createFromParcel(source: Parcel): LormeLorSensor {
            // Arguments are read in the order writeToParcel wrote them, and Kotlin evaluates them
            // left to right.
            return LormeLorSensor(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<LormeLorSensor?> {
            return arrayOfNulls(size)
        }
    }
}
