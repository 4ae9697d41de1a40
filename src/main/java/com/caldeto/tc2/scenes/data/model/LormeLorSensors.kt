/*
 * Holds the same sensor entry as LormeLorSensor, with Gson JSON keys, and parcels it so that null
 * Ints survive. writeToParcel emits each field in constructor order, and SensorCreator, reached
 * through the static CREATOR, reads them back in that same order.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike LormeLorSensor, this class keeps null Int fields through parceling. SerializedName gives the
 * JSON key for each field.
 */
class LormeLorSensors(
    @field:SerializedName("LormeLorSensorID") val lormeLorSensorId: Int? = -1,
    @field:SerializedName("LormeLorID") val lormeLorId: Int? = -1,
    @field:SerializedName("SensorID") val sensorId: Int? = -1,
    @field:SerializedName("ZoneID") val zoneId: Int? = -1,
    @field:SerializedName("ZoneDescription") val zoneDescription: String? = "",
    @field:SerializedName("SensorAction") val sensorAction: Int? = -1,
    @field:SerializedName("DeviceDuration") val deviceDuration: Int? = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int is written as a presence flag (0 or 1) followed by the value when present
    override fun writeToParcel(out: Parcel, flags: Int) {

        // For example, 42 is written as 1 then 42, while null is written as only 0, so the
        // parcel's length depends on which fields are null.
        when (lormeLorSensorId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // lormeLorSensorId is a val, so the else branch smart-casts it to Int.
                out.writeInt(lormeLorSensorId)
            }
        }

        when (lormeLorId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(lormeLorId)
            }
        }

        when (sensorId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(sensorId)
            }
        }

        when (zoneId) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(zoneId)
            }
        }

        // zoneDescription needs no flag, because Parcel strings carry their own null marker.
        out.writeString(zoneDescription)

        when (sensorAction) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(sensorAction)
            }
        }

        when (deviceDuration) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deviceDuration)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LormeLorSensors> = SensorCreator()
    }

    /**
     * It is nested, not inner, so it keeps no reference to any LormeLorSensors instance.
     */
    class SensorCreator : Parcelable.Creator<LormeLorSensors> {
        override fun createFromParcel(parcel: Parcel): LormeLorSensors {
            // Each argument reads its flag first and reads the value only when the flag is
            // nonzero. Arguments run left to right, so this order must stay in step with
            // writeToParcel, or every later field shifts.
            return LormeLorSensors(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LormeLorSensors?> {
            return arrayOfNulls(size)
        }
    }
}
