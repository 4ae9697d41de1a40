/*
 * Wraps a list of device locations as a response model that can pass between components as a
 * Parcelable. Both constructors pass 93 to BaseResponseModel. Only the locations list goes through
 * the parcel, written by writeToParcel and read back by the Parcel constructor.
 */
package com.caldeto.tc2.automation.partnerdevices.lyric.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo
import com.caldeto.tc2.core.data.model.BaseResponseModel

import java.util.ArrayList

/**
 * To hold and Transfer locations data details
 */

class LyricLocationsResponse : BaseResponseModel, Parcelable {
    @JvmField
    var locations: ArrayList<DeviceLocationInfo>? = null

    /** Sets [locations]; the Lyric locations callback fills the reply through it. */
    fun setLocations(locations: ArrayList<DeviceLocationInfo>?) {
        this.locations = locations
    }

    constructor() : super(93)

    /**
     * Starts with an empty list before readList fills it, so a rebuilt response always has a
     * non-null list.
     */
    constructor(parcel: Parcel) : super(93) {
        locations = ArrayList()
        parcel.readList(locations, DeviceLocationInfo::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LyricLocationsResponse{" +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeList stores each element together with its type, and the Parcel constructor reads
        // them back using the DeviceLocationInfo class loader.
        dest.writeList(locations)
    }

    companion object CREATOR : Parcelable.Creator<LyricLocationsResponse> {
        override fun createFromParcel(parcel: Parcel): LyricLocationsResponse {
            return LyricLocationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<LyricLocationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
