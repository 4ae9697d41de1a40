/*
 * Holds the custom info of a device entry, mapped by Gson from JSON; every field is nullable, so
 * absent keys stay null.
 */
package device

import com.google.gson.annotations.SerializedName

data class Gen5DeviceCustomInfo(
    @SerializedName("deviceId")
    private val deviceId: Long?,

    @SerializedName("lockId")
    val lockId: Long?,

    @SerializedName("parentDeviceId")
    val parentDeviceId: Long?,

    @SerializedName("partitionId")
    val partitionId: Int?,

    @SerializedName("partnerDeviceId")
    val partnerDeviceId: String?,

    @SerializedName("vopStatus")
    val vopStatus:String?

)
