package app.model2

import an.c_2

/**
 * Device record compared by value. Every constructor field takes part in equals, hashCode and
 * toString, so add any new field to all three.
 */
class UnicornDevice(
    @c_2("DeviceID")
    val deviceId: Int,

    @c_2("DeviceName")
    val deviceName: String,

    @c_2("DeviceSerialNumber")
    val deviceSerialNumber: String,

    @c_2("DeviceType")
    val deviceType: String,

    @c_2("DeviceVariant")
    val deviceVariant: String?,

    @c_2("FirmwareVersion")
    val firmwareVersion: String?,

    @c_2("Identifier")
    val identifier: String,

    @c_2("LocationId")
    val locationId: Int,

    @c_2("ParentDeviceId")
    val parentDeviceId: Int?,

    @c_2("Status")
    val status: String,

    @c_2("PartitionId")
    val partitionId: String?,

    @c_2("LockId")
    val lockId: Long?,

    @c_2("PrivacyOnDisarm")
    val privacyOnDisarm: Boolean,

    @c_2("VopStatus")
    val vopStatus: String?
) {
    /**
     * Compares all fourteen fields. Keep this list matched to hashCode so that equal devices
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this type check admits only UnicornDevice itself and no subclass.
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

    /**
     * Standard 31-multiplier fold over the same fields as equals. Int overflow wraps silently,
     * which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceSerialNumber.hashCode()
        result = 31 * result + deviceType.hashCode()
        // On a null nullable field, Kotlin's Any?.hashCode() returns 0, so no null check is
        // needed.
        result = 31 * result + deviceVariant.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + identifier.hashCode()
        // Added directly because an Int's hash is its own value.
        result = 31 * result + locationId
        result = 31 * result + parentDeviceId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + partitionId.hashCode()
        result = 31 * result + lockId.hashCode()
        // Folds true as 1 and false as 0.
        result = 31 * result + (if (privacyOnDisarm) 1 else 0)
        result = 31 * result + vopStatus.hashCode()
        return result
    }
    override fun toString(): String {
        return "Unicorn(deviceID=$deviceId, deviceName=$deviceName, deviceSerialNumber=$deviceSerialNumber, " +
                "deviceType=$deviceType, deviceVariant=$deviceVariant, firmwareVersion=$firmwareVersion, " +
                "identifier=$identifier, locationId=$locationId, parentDeviceId=$parentDeviceId, " +
                "status=$status, partitionId=$partitionId, lockId=$lockId, privacyOnDisarm=$privacyOnDisarm, " +
                "vopStatus=$vopStatus)"
    }
}
