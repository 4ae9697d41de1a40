package device

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable; deviceId is private, so callers can read only the other five.
 */
data class Gen5DeviceCustomInfo(
    @c_2("deviceId")
    private val deviceId: Long?,

    @c_2("lockId")
    val lockId: Long?,

    @c_2("parentDeviceId")
    val parentDeviceId: Long?,

    @c_2("partitionId")
    val partitionId: Int?,

    @c_2("partnerDeviceId")
    val partnerDeviceId: String?,

    @c_2("vopStatus")
    val vopStatus:String?

)
