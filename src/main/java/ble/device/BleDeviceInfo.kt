/*
 * Holds device details that Gson maps from underscore-prefixed JSON keys such as "_BLE MAC". Only
 * mac and deviceId can be read from outside the class. equals, hashCode and toString each cover
 * all six fields, so two instances are equal only when every value matches.
 */
package ble.device

import com.google.gson.annotations.SerializedName

class BleDeviceInfo {

    @SerializedName("_SW Version")
    private var softWareVersion: String? = null

    @SerializedName("_HW Version")
    private var hardWareVersion: String? = null

    @SerializedName("_BLE MAC")
    var mac: String? = null

    @SerializedName("_Device ID")
    var deviceId: String? = null

    @SerializedName("_Battery Level")
    private var batteryLevel = 0

    @SerializedName("_Product ID")
    private var productID: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleDeviceInfo) return false
        if (softWareVersion != other.softWareVersion) return false
        if (hardWareVersion != other.hardWareVersion) return false
        if (mac != other.mac) return false
        if (deviceId != other.deviceId) return false
        if (batteryLevel != other.batteryLevel) return false
        if (productID != other.productID) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step. A null
     * field adds 0, so an instance with every field null and batteryLevel 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = softWareVersion?.hashCode() ?: 0
        result = 31 * result + (hardWareVersion?.hashCode() ?: 0)
        result = 31 * result + (mac?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + batteryLevel
        result = 31 * result + (productID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BLEDeviceInfo(softwareVersion=$softWareVersion, hardwareVersion=$hardWareVersion, mac=$mac, deviceId=$deviceId, batteryLevel=$batteryLevel, productID=$productID)"
    }
}
