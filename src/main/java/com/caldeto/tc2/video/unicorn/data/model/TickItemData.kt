/*
 * Holds an item with a label, an index and a checked flag, and can pass through an Android Parcel.
 * Only label and index are written and read, in that order, so a copy rebuilt from a parcel always
 * starts with checked false.
 */
package com.caldeto.tc2.video.unicorn.data.model

import android.os.Parcel
import android.os.Parcelable

class TickItemData() : Parcelable {
    var label: String? = ""
    var index: Int = 0
    var checked: Boolean = false

    constructor(index: Int, label: String?) : this() {
        this.label = label
        this.index = index
        this.checked = false
    }

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        index = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<TickItemData> {
        override fun createFromParcel(parcel: Parcel): TickItemData {
            return TickItemData(parcel)
        }

        override fun newArray(size: Int): Array<TickItemData?> {
            return arrayOfNulls(size)
        }
    }

}
