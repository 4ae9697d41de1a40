/*
 * Holds the status of one garage door, read from JSON by the Gson field names below, and lets it
 * move between Android components as a Parcelable. The parcel constructor reads the fields back in
 * the same order that writeToParcel writes them. CREATOR connects that constructor to Android's
 * parcel machinery. Plain getters and setters give access to each field.
 */
package com.caldeto.tc2.automation.partnerdevices.veldetro.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo

class VeldetroGarageDoorInfo : BasePartnerDeviceInfo {

    @SerializedName("online_time")
    private var onlineTime = 0

    @SerializedName("gateway_id")
    private var gatewayId: String? = null

    @SerializedName("state")
    private var state: String? = null

    @SerializedName("battery_low")
    private var batteryLow = false

    @SerializedName("state_time")
    private var stateTime = 0

    @SerializedName("online")
    private var online = false

    /**
     * Kept as raw text rather than a Boolean, so callers must read the string value themselves.
     */
    @SerializedName("can_remote_close")
    private var canRemoteClose: String? = null

    constructor() : super()

    /**
     * Constructor to use when re-constructing object from a parcel.
     *
     * @param parcel A parcel from which to read this VeldetroGarageDoorInfo
     */
    constructor(parcel: Parcel) : this() {
        // The read order must match writeToParcel field for field, because a Parcel has no keys.
        // Moving one read or write shifts every later value onto the wrong field.
        onlineTime = parcel.readInt()
        gatewayId = parcel.readString()
        state = parcel.readString()
        // Booleans travel as a single byte. Any nonzero byte reads back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        batteryLow = parcel.readByte().toInt() != 0
        stateTime = parcel.readInt()
        online = parcel.readByte().toInt() != 0
        canRemoteClose = parcel.readString()
    }

    /**
     * Returns 0 because nothing written here is a file descriptor or other special content.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writes the seven fields declared in this class, in the order the parcel constructor
        // expects. A null string is written and comes back as null.
        dest.writeInt(onlineTime)
        dest.writeString(gatewayId)
        dest.writeString(state)
        dest.writeByte((if (batteryLow) 1 else 0).toByte())
        dest.writeInt(stateTime)
        dest.writeByte((if (online) 1 else 0).toByte())
        dest.writeString(canRemoteClose)
    }

    fun getOnlineTime(): Int {
        return onlineTime
    }

    fun setOnlineTime(onlineTime: Int) {
        this.onlineTime = onlineTime
    }

    fun getGatewayId(): String? {
        return gatewayId
    }

    fun setGatewayId(gatewayId: String?) {
        this.gatewayId = gatewayId
    }

    fun getState(): String? {
        return state
    }

    fun setState(state: String?) {
        this.state = state
    }

    fun isBatteryLow(): Boolean {
        return batteryLow
    }

    fun setBatteryLow(batteryLow: Boolean) {
        this.batteryLow = batteryLow
    }

    fun getStateTime(): Int {
        return stateTime
    }

    fun setStateTime(stateTime: Int) {
        this.stateTime = stateTime
    }

    fun isOnline(): Boolean {
        return online
    }

    fun setOnline(online: Boolean) {
        this.online = online
    }

    fun getCanRemoteClose(): String? {
        return canRemoteClose
    }

    fun setCanRemoteClose(canRemoteClose: String?) {
        this.canRemoteClose = canRemoteClose
    }

    companion object {
        /**
         * Creator required for class implementing the parcelable interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VeldetroGarageDoorInfo> =
            object : Parcelable.Creator<VeldetroGarageDoorInfo> {
                // Hands the parcel to the parcel constructor, which reads the values in the order
                // they were written.
                override fun createFromParcel(source: Parcel): VeldetroGarageDoorInfo {
                    return VeldetroGarageDoorInfo(source)
                }

                // Returns an array of nulls for the caller to fill.
                override fun newArray(size: Int): Array<VeldetroGarageDoorInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
