/*
 * Holds an immutable security action for a scene: its id, device, state and bypassed zones. It is
 * parceled in constructor order and gets value equality from the data class.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable

data class SecuritySceneSubAction(val id: Long?,
                                  val deviceId: Long?,
                                  val state: Int?,
                                  val byPassZones: ArrayList<Int>?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(deviceId)
        dest.writeValue(state)
        // A null list is not kept, because the creator always passes a new ArrayList, so a null
        // byPassZones comes back empty.
        dest.writeList(byPassZones)
    }


    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SecuritySceneSubAction> {
        override fun createFromParcel(source: Parcel): SecuritySceneSubAction {
            return SecuritySceneSubAction(source.readValue(Long::class.java.classLoader) as Long?,
                    source.readValue(Long::class.java.classLoader) as Long?,
                    source.readValue(Int::class.java.classLoader) as Int?,
                    ArrayList<Int>().apply { source.readList(this, Int::class.java.classLoader) })
        }

        override fun newArray(size: Int): Array<SecuritySceneSubAction?> {
            return arrayOfNulls(size)
        }
    }
}
