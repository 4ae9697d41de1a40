/*
 * Adds a device's customInfo block to the shared device fields.
 */
package device

import com.google.gson.annotations.SerializedName

class PelvovikDeviceItem(
    @SerializedName("customInfo")
    val gen5DeviceCustomInfo: Gen5DeviceCustomInfo)
    : DeviceItem() {
    /**
     * Prints the custom info first, then the shared fields from DeviceItem.
     */
    override fun toString(): String {
        return "PelvovikDeviceItem(customInfo=" + gen5DeviceCustomInfo + "): " + super.toString()
    }
}
