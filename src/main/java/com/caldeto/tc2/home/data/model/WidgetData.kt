/*
 * Holds a home-widget selection of camera, automation device and scene ids plus two optional
 * flags, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order. Content-based equals,
 * hashCode and toString replace the data-class versions, which would compare and print the id
 * arrays by reference.
 */
package com.caldeto.tc2.home.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

data class WidgetData(var selectedCameraIds: LongArray? = null,
                      var selectedAutomationDeviceIds: LongArray? = null,
                      var selectedSceneIds: LongArray? = null,
                      var isEventSelected: Boolean? = null,
                      var isWeatherSelected: Boolean? = null
) : Parcelable
{
    /** The selected scene ids, under the name the widget screen uses. */
    var scenesToExecute: LongArray?
        get() = selectedSceneIds
        set(value) { selectedSceneIds = value }

    // Alias of isEventSelected with no state of its own, so writing either name changes both;
    // showWeatherInfo works the same way for isWeatherSelected.
    var showEvents: Boolean?
        get() = isEventSelected
        set(value) { isEventSelected = value }

    var showWeatherInfo: Boolean?
        get() = isWeatherSelected
        set(value) { isWeatherSelected = value }

    // This order is the wire format: three long arrays, then two Booleans through writeValue,
    // which records a type tag so that a null flag survives the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLongArray(selectedCameraIds)
        parcel.writeLongArray(selectedAutomationDeviceIds)
        parcel.writeLongArray(selectedSceneIds)
        parcel.writeValue(isEventSelected)
        parcel.writeValue(isWeatherSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetData> {
        override fun createFromParcel(parcel: Parcel): WidgetData {

            var strLoader = Boolean::class.java.classLoader

            // Arguments follow the writeToParcel order; a value that does not read back as a
            // Boolean becomes null through as?.
            return WidgetData(
                parcel.createLongArray(),
                parcel.createLongArray(),
                parcel.createLongArray(),
                parcel.readValue(strLoader) as? Boolean,
                parcel.readValue(strLoader) as? Boolean
            )
        }

        override fun newArray(size: Int): Array<WidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WidgetData) return false

        // Arrays are compared by content
        if (!Arrays.equals(selectedCameraIds, other.selectedCameraIds)) return false
        if (!Arrays.equals(selectedAutomationDeviceIds, other.selectedAutomationDeviceIds)) return false
        if (!Arrays.equals(selectedSceneIds, other.selectedSceneIds)) return false
        if (isEventSelected != other.isEventSelected) return false
        if (isWeatherSelected != other.isWeatherSelected) return false

        return true
    }

    // Mirrors equals field by field so that equal objects hash alike; a null array adds 0 while an
    // empty one adds 1, in line with Arrays.equals treating null and empty as different.
    override fun hashCode(): Int {
        var result = selectedCameraIds?.contentHashCode() ?: 0
        result = 31 * result + (selectedAutomationDeviceIds?.contentHashCode() ?: 0)
        result = 31 * result + (selectedSceneIds?.contentHashCode() ?: 0)
        result = 31 * result + (isEventSelected?.hashCode() ?: 0)
        result = 31 * result + (isWeatherSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WidgetData(" +
                "selectedCameraIds=${Arrays.toString(selectedCameraIds)}, " +
                "selecteAutomationDeviceIds=${Arrays.toString(selectedAutomationDeviceIds)}, " +
                "selectedSceneIds=${Arrays.toString(selectedSceneIds)}, " +
                "isEventSelected=$isEventSelected, " +
                "isWeatherSelected=$isWeatherSelected" +
                ")"
    }
}
