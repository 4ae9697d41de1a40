/*
 * Describes one device as the API reports it: its ids, name, type, variant, bridging, parent,
 * location, partition, firmware, serial number and status. Every field is mutable, with Ints at 0
 * and the rest null until set. toRegistrationInfo reduces the status to a DeviceStatus.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import app.common.ApiResponse

class DeviceInfo2 : ApiResponse() {

    @SerializedName("deviceId")
    var deviceId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("identifier")
    var identifier: String? = null

    @SerializedName("deviceType")
    var deviceType: String? = null

    @SerializedName("deviceVariant")
    var deviceVariant: String? = null

    @SerializedName("isBridged")
    var bridged: Boolean? = null

    @SerializedName("parentDeviceId")
    var parentDeviceId: Int = 0

    @SerializedName("locationId")
    var locationId: Int = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("firmwareVersion")
    var firmwareVersion: String? = null

    @SerializedName("partitionId")
    var partitionId: Int = 0

    @SerializedName("deviceSerialNumber")
    var deviceSerialNumber: String? = null

    /**
     * Kotlin's nullable equals returns false for a null status, so only "Registered" in any letter
     * case yields true; the raw status is passed along unchanged.
     */
    fun toRegistrationInfo() = DeviceStatus(status.equals("Registered", ignoreCase = true), status)
}
