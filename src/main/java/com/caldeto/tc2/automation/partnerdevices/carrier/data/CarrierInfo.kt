/*
 * Carries one Carrier thermostat's account data, filled by Gson and passed between Android
 * components as a Parcelable. Its own fields hold the Carrier name and the numeric TCC id.
 * syncDeviceIdAndName copies them into the base device id and name, and the parcel constructor
 * calls it after reading. writeToParcel and the parcel constructor read and write fields in the
 * same order, so they must change together. CREATOR sends unparceling to that constructor.
 */
package com.caldeto.tc2.automation.partnerdevices.carrier.data

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.caldeto.tc2.automation.common.data.model.BasePartnerDeviceInfo
import com.caldeto.tc2.automation.common.data.model.DeviceConfiguration
import com.caldeto.tc2.automation.common.data.model.response.ThermostatConfiguration

class CarrierInfo : BasePartnerDeviceInfo {
    /**
     * This is the Carrier name read from JSON. The base device name follows it only when
     * syncDeviceIdAndName runs.
     */
    @SerializedName("DeviceName")
    private var deviceName = "Unknown"
    @SerializedName("ThermostatLocationName")
    private var thermostatLocationName = "Unknown"
    @SerializedName("ThermostatSerialNo")
    private var thermostatSerialNo = "Unknown"

    //Retrieved from Service, required to be set in overriden variable
    @SerializedName("TCCDeviceID")
    private var tccDeviceId = 0

    @SerializedName("ThermostatConfiguration")
    private var thermostatConfiguration: ThermostatConfiguration? = null

    constructor()

    /**
     * Reads fields in the order writeToParcel writes them. A null string at any string slot makes
     * its !! throw.
     */
    constructor(parcel: Parcel) {
        deviceName = parcel.readString()!!
        tccDeviceId = parcel.readInt()
        thermostatConfiguration =
            parcel.readParcelable(CarrierInfo::class.java.classLoader)
        thermostatLocationName = parcel.readString()!!
        thermostatSerialNo = parcel.readString()!!
        syncDeviceIdAndName()
    }

    fun getTccDeviceId(): Int {
        return tccDeviceId
    }

    fun getCarrierDeviceName(): String? {
        return deviceName
    }

    fun getThermostatLocationName(): String? {
        return thermostatLocationName
    }

    fun getThermostatSerialNo(): String? {
        return thermostatSerialNo
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * tccDeviceId 42 becomes the base device id "42", and the base name is set to the Carrier
     * name.
     */
    fun syncDeviceIdAndName() {
        setDeviceID(tccDeviceId.toString())
        setDeviceName(deviceName)
    }

    fun setTccDeviceId(tccDeviceId: Int) {
        this.tccDeviceId = tccDeviceId
    }

    fun setCarrierDeviceName(deviceName: String) {
        this.deviceName = deviceName
    }

    /**
     * Builds a new configuration on each call from thermostatConfiguration, widening ThermostatID
     * to Long. It throws if no configuration was ever set.
     */
    override fun getDeviceConfiguration(): DeviceConfiguration? {
        val deviceConfiguration = DeviceConfiguration()
        deviceConfiguration.setConfigState(thermostatConfiguration!!.ThermostatConfigState)
        deviceConfiguration.setDeviceID(thermostatConfiguration!!.ThermostatID.toLong())
        return deviceConfiguration
    }

    fun setThermostatConfiguration(thermostatConfiguration: ThermostatConfiguration?) {
        this.thermostatConfiguration = thermostatConfiguration
    }

    fun setThermostatLocationName(thermostatLocationName: String) {
        this.thermostatLocationName = thermostatLocationName
    }

    fun setThermostatSerialNo(thermostatSerialNo: String) {
        this.thermostatSerialNo = thermostatSerialNo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceName)
        parcel.writeInt(tccDeviceId)
        // The nested configuration is written with the same flags the caller passed.
        parcel.writeParcelable(thermostatConfiguration, flags)
        parcel.writeString(thermostatLocationName)
        parcel.writeString(thermostatSerialNo)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

    }

    @SuppressWarnings("unused")
    class ParcelCreator : Parcelable.Creator<CarrierInfo> {
        override fun createFromParcel(parcel: Parcel): CarrierInfo? {
            return CarrierInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<CarrierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
