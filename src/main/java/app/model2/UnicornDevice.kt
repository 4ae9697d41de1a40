/*
 * Gson model of one device as the server lists it, read from capitalised keys. Equality, hashing
 * and the text form each cover all fourteen fields. So two instances are equal only when every
 * field matches, and the hash agrees with that equality, which lets devices serve in sets and as
 * map keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName
class UnicornDevice(
    @SerializedName("DeviceID")
    val deviceId: Int,

    @SerializedName("DeviceName")
    val deviceName: String,

    @SerializedName("DeviceSerialNumber")
    val deviceSerialNumber: String,

    @SerializedName("DeviceType")
    val deviceType: String,

    @SerializedName("DeviceVariant")
    val deviceVariant: String?,

    @SerializedName("FirmwareVersion")
    val firmwareVersion: String?,

    @SerializedName("Identifier")
    val identifier: String,

    @SerializedName("LocationId")
    val locationId: Int,

    @SerializedName("ParentDeviceId")
    val parentDeviceId: Int?,

    @SerializedName("Status")
    val status: String,

    @SerializedName("PartitionId")
    val partitionId: String?,

    @SerializedName("LockId")
    val lockId: Long?,

    @SerializedName("PrivacyOnDisarm")
    val privacyOnDisarm: Boolean,

    @SerializedName("VopStatus")
    val vopStatus: String?
) {
    /**
     * Compares field by field with ==, which counts two nulls as equal for the nullable fields;
     * the identity check returns at once when both references are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnicornDevice) return false

        return deviceId == other.deviceId &&
                deviceName == other.deviceName &&
                deviceSerialNumber == other.deviceSerialNumber &&
                deviceType == other.deviceType &&
                deviceVariant == other.deviceVariant &&
                firmwareVersion == other.firmwareVersion &&
                identifier == other.identifier &&
                locationId == other.locationId &&
                parentDeviceId == other.parentDeviceId &&
                status == other.status &&
                partitionId == other.partitionId &&
                lockId == other.lockId &&
                privacyOnDisarm == other.privacyOnDisarm &&
                vopStatus == other.vopStatus
    }

    override fun hashCode(): Int {
        // Folds each field into the result with the multiply-by-31 step, in the same order as
        // equals; nullable fields use Kotlin's null-safe hashCode, which gives 0 for null.
        var result = deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceSerialNumber.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + deviceVariant.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + identifier.hashCode()
        // locationId is already an Int, whose hashCode is its own value, so it is added directly.
        result = 31 * result + locationId
        result = 31 * result + parentDeviceId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + partitionId.hashCode()
        result = 31 * result + lockId.hashCode()
        // The boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (privacyOnDisarm) 1 else 0)
        result = 31 * result + vopStatus.hashCode()
        return result
    }
    /**
     * Text form prefixed Unicorn that lists every field, with nulls printed as null.
     */
    override fun toString(): String {
        return "Unicorn(deviceID=$deviceId, deviceName=$deviceName, deviceSerialNumber=$deviceSerialNumber, " +
                "deviceType=$deviceType, deviceVariant=$deviceVariant, firmwareVersion=$firmwareVersion, " +
                "identifier=$identifier, locationId=$locationId, parentDeviceId=$parentDeviceId, " +
                "status=$status, partitionId=$partitionId, lockId=$lockId, privacyOnDisarm=$privacyOnDisarm, " +
                "vopStatus=$vopStatus)"
    }
}
