package device

import com.google.gson.annotations.SerializedName as c_2

/**
 * Abstract with an internal constructor, so instances exist only as subclasses created in this
 * module, such as PelvovikDeviceItem.
 */
abstract class DeviceItem internal constructor() {
    /**
     * Every field starts null and no Kotlin code here assigns it, so readers must handle null.
     */
    @c_2("deviceId")
    val deviceId: Long? = null

    @c_2("deviceType")
    val deviceType: String? = null


    @c_2("identifier")
    private val identifier: String? = null

    @c_2("name")
    val name: String? = null

    @c_2("deviceSerialNumber")
    private val deviceSerialNumber: String? = null

    @c_2("deviceVariant")
    private val deviceVariant: String? = null

    @c_2("locationId")
    private val locationId: Long? = null

    @c_2("proxyName")
    private val proxyName: String? = null

    @c_2("status")
    private val status: String? = null

    override fun toString(): String {
        // Only deviceType is wrapped in quotes; a null field prints as the text null.
        return "DeviceItem(deviceId=" + deviceId + ", deviceSerialNumber=" + deviceSerialNumber + ", deviceType='" + deviceType + "', deviceVariant=" + deviceVariant + ", identifier=" + identifier + ", locationId=" + locationId + ", name=" + name + ", proxyName=" + proxyName + ", status=" + status + ")"
    }
}
