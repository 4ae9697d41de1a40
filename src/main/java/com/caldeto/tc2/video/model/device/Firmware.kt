/*
 * Describes a device's firmware version, update date, available version, upgrade state and
 * hardware, and passes them through a Parcel with the state stored as an ordinal. upgradeState is
 * an alias of state. FirmwareBuilder fills only version, lastUpdated and state.
 */
package com.caldeto.tc2.video.model.device

import android.os.Parcel
import android.os.Parcelable
import camera.model.FirmwareUpgradeState

data class Firmware(
    var version: String?,
    val lastUpdated: String?,
    val availableVersion: String?,
    var state: FirmwareUpgradeState?,
    val hardware: String?
) : Parcelable {

    /**
     * False when state is null or any value other than Upgrading.
     */
    val updateInProgress: Boolean
        get() = state == FirmwareUpgradeState.Upgrading

    var upgradeState: FirmwareUpgradeState?
        get() = state
        set(value) {
            state = value
        }

    companion object CREATOR : Parcelable.Creator<Firmware> {
        override fun createFromParcel(parcel: Parcel): Firmware {
            return Firmware(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readValue(Int::class.java.classLoader) as Int?)?.let { FirmwareUpgradeState.values()[it] },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(lastUpdated)
        parcel.writeString(availableVersion)
        parcel.writeValue(state?.ordinal)
        parcel.writeString(hardware)
    }

    class FirmwareBuilder {
        @JvmField
        var version: String? = null
        @JvmField
        var lastUpdated: String? = null
        var state: FirmwareUpgradeState? = null

        /**
         * availableVersion and hardware have no builder fields, so they are always null on a built
         * instance.
         */
        fun build() = Firmware(
            version = version,
            lastUpdated = lastUpdated,
            availableVersion = null,
            state = state,
            hardware = null
        )
    }
}
