/*
 * Parcelable widget model identified by device type, device id and sort order, with mutable
 * rearrange, active and name state. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. CREATOR rebuilds instances through that constructor and falls back to
 * OTHER when the stored type is null.
 */
package com.caldeto.tc2.core.data.model

import android.os.Parcel
import android.os.Parcelable
import app.home.callbacks.DeviceType

open class BaseWidgetModel(
        val type: DeviceType,
        var rearrangeEnabled: Boolean = false,
        val deviceId: Long = 0,
        var sortOrder: Int = -1
) : Parcelable {

    var isActive = false

    /** rearrangeEnabled under the name the widget list uses. */
    var isRearrangeEnabled: Boolean
        /**
         * Alias JVM names keep these accessors from clashing with the setRearrangeEnabled setter
         * of rearrangeEnabled.
         */
        @JvmName("isRearrangeEnabledAlias")
        get() = rearrangeEnabled
        @JvmName("setRearrangeEnabledAlias")
        set(value) {
            rearrangeEnabled = value
        }
    var name: String? = null

    constructor(parcel: Parcel) : this(
            readType(parcel),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readInt()) {
        isActive = parcel.readByte() != 0.toByte()
        name = parcel.readString()
    }

    /**
     * Two models match on type, deviceId and sortOrder; rearrangeEnabled, isActive and name are
     * ignored.
     */
    override fun equals(other: Any?): Boolean =
            other is BaseWidgetModel &&
                    (type == other.type) &&
                    deviceId == other.deviceId &&
                    sortOrder == other.sortOrder

    /**
     * The hash uses only some of the equality fields, so equal models always hash alike, and
     * models differing only in sortOrder collide.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + deviceId.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the boxed Int, so readType can read it back with readValue.
        parcel.writeValue(type.ordinal)
        parcel.writeByte(if (rearrangeEnabled) 1 else 0)
        parcel.writeLong(deviceId)
        parcel.writeInt(sortOrder)
        parcel.writeByte(if (isActive) 1 else 0)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseWidgetModel> {
        // Falls back to OTHER when no ordinal was written
        private fun readType(parcel: Parcel): DeviceType {

            val ordinal = parcel.readValue(Int::class.java.classLoader) as Int?
            return ordinal?.let { return DeviceType.values()[it] } ?: DeviceType.OTHER
        }

        override fun createFromParcel(parcel: Parcel): BaseWidgetModel = BaseWidgetModel(parcel)

        override fun newArray(size: Int): Array<BaseWidgetModel?> = arrayOfNulls(size)
    }

}
