/*
 * Models one device entry from a device-list response, mapped by Gson through the serialized
 * names, and carries it across Parcels in a hand-written format. writeToParcel and the Parcel
 * constructor must stay in step. They write six strings, with an int presence flag before each of
 * the nullable deviceId and customInfo. equals, hashCode and toString are written by hand over all
 * eight properties, so any change to the property list must be repeated in each of them.
 */
package com.caldeto.tc2.ellefen.data.model.response

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Pelvovik Gen 5 Device List response
 *
 * @property serialNumber Device serial number
 * @property deviceTypeId Device type
 * @property customInfo custom info
 */
data class PelvovikGen5DeviceItem(
    @SerializedName("partnerDeviceId") val partnerDeviceId: String,
    @SerializedName("name") val name: String,
    @SerializedName("identifier") val identifier: String,
    @SerializedName("deviceId") private val deviceId : Int?,
    @SerializedName("partnerSerialNumber") val serialNumber: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("deviceTypeId") val deviceTypeId: String?,
    @SerializedName("customInfo") private val customInfo: HashMap<String,Any>?
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order. Every string except deviceTypeId must be present, or
     * its !! throws NullPointerException. A flag of 0 means null, so a deviceId of 7 arrives as 1
     * followed by 7. The suppression covers the unchecked map cast below.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Parcel) : this(
        partnerDeviceId = source.readString()!!,
        name = source.readString()!!,
        identifier = source.readString()!!,
        deviceId = if (source.readInt() == 0) null else source.readInt(),
        serialNumber = source.readString()!!,
        createdAt = source.readString()!!,
        deviceTypeId = source.readString(),
        customInfo = if (source.readInt() != 0) {
            // A non-zero flag is followed by the entry count and then that many key and value
            // pairs. For example, flag 1 and count 2 give a two-entry map.
            val size = source.readInt()
            val map = HashMap<String?, Any?>(size)
            repeat(size) {
                // Values come back through readValue with this class's loader, matching writeValue
                // on the write side.
                map[source.readString()] = source.readValue(PelvovikGen5DeviceItem::class.java.classLoader)
            }
            // This cast is unchecked; nothing verifies that the keys or values read back are
            // non-null.
            map as HashMap<String, Any>
        } else {
            null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight properties. customInfo uses HashMap equality, so the order of its entries
     * does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PelvovikGen5DeviceItem) return false

        if (partnerDeviceId != other.partnerDeviceId) return false
        if (name != other.name) return false
        if (identifier != other.identifier) return false
        if (deviceId != other.deviceId) return false
        if (serialNumber != other.serialNumber) return false
        if (createdAt != other.createdAt) return false
        if (deviceTypeId != other.deviceTypeId) return false
        return customInfo == other.customInfo
    }

    /**
     * Mirrors equals. It chains the same properties in the same order with a multiplier of 31 and
     * uses 0 for null fields, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = partnerDeviceId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (deviceTypeId?.hashCode() ?: 0)
        result = 31 * result + (customInfo?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partnerDeviceId)
        dest.writeString(name)
        dest.writeString(identifier)
        // Flag 0 marks a null deviceId; otherwise flag 1 precedes the value.
        if (deviceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deviceId)
        }
        dest.writeString(serialNumber)
        dest.writeString(createdAt)
        dest.writeString(deviceTypeId)
        if (customInfo == null) {
            dest.writeInt(0)
        } else {
            val current = customInfo
            dest.writeInt(1)
            // The size is written before the entries so the reader knows how many pairs to read.
            dest.writeInt(current.size)
            for (e in current.entries) {
                dest.writeString(e.key)
                // writeValue accepts only types that Parcel knows how to write; any other value in
                // customInfo makes it throw.
                dest.writeValue(e.value)
            }
        }
    }

    override fun toString(): String {
        return "PelvovikGen5DeviceItem(partnerDeviceId=$partnerDeviceId, name=$name, identifier=$identifier, deviceId=$deviceId, serialNumber=$serialNumber, createdAt=$createdAt, deviceTypeId=$deviceTypeId, customInfo=$customInfo)"
    }
    companion object {
        /**
         * CREATOR is the static field Android looks up to rebuild this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PelvovikGen5DeviceItem> = object : Parcelable.Creator<PelvovikGen5DeviceItem> {
            override fun createFromParcel(source: Parcel): PelvovikGen5DeviceItem {
                return PelvovikGen5DeviceItem(source)
            }

            override fun newArray(size: Int): Array<PelvovikGen5DeviceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
