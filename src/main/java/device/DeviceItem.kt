/*
 * Holds the device fields shared by device list entries, filled by Gson from the JSON names in the
 * annotations.
 */
package device

import com.google.gson.annotations.SerializedName

/**
 * Abstract with an internal constructor, so instances exist only as subclasses created in this
 * module, such as PelvovikDeviceItem.
 */
abstract class DeviceItem internal constructor() {
    /**
     * Fields start null and stay null when the JSON lacks their key; the private ones are read
     * only by toString.
     */
    @SerializedName("deviceId")
    val deviceId: Long? = null

    @SerializedName("deviceType")
    val deviceType: String? = null


    @SerializedName("identifier")
    private val identifier: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("deviceSerialNumber")
    private val deviceSerialNumber: String? = null

    @SerializedName("deviceVariant")
    private val deviceVariant: String? = null

    @SerializedName("locationId")
    private val locationId: Long? = null

    @SerializedName("proxyName")
    private val proxyName: String? = null

    @SerializedName("status")
    private val status: String? = null

    /**
     * Subclasses append this text after their own fields.
     */
    override fun toString(): String {
        return "DeviceItem(deviceId=" + deviceId + ", deviceSerialNumber=" + deviceSerialNumber + ", deviceType='" + deviceType + "', deviceVariant=" + deviceVariant + ", identifier=" + identifier + ", locationId=" + locationId + ", name=" + name + ", proxyName=" + proxyName + ", status=" + status + ")"
    }
}
