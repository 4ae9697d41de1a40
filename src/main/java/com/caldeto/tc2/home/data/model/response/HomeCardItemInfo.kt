/*
 * Gson-mapped card item that links a device to a child item, its type and its order, with -1
 * marking each field as unset until a value is mapped in.
 */
package com.caldeto.tc2.home.data.model.response

import com.google.gson.annotations.SerializedName

class HomeCardItemInfo {
    @SerializedName("DeviceId")
    var deviceId: Long = -1

    @SerializedName("ChildItemID")
    var childItemId: Long = -1

    @SerializedName("ChildItemType")
    var childItemType: Long = -1

    @SerializedName("ChildItemOrderID")
    private var childItemOrderId: Int = -1

    /**
     * Resets the child item order number
     */
    fun resetChildItemOrderId() {
        // Puts the order back to the -1 unset marker; outside deserialization, this is the only
        // way to change the private order.
        childItemOrderId = -1
    }

    override fun toString(): String {
        return "HomeCardItemInfo(" +
                "deviceId=$deviceId, " +
                "childItemId=$childItemId, " +
                "childItemType=$childItemType, " +
                "childItemOrderID=$childItemOrderId" +
                ")"
    }
}
