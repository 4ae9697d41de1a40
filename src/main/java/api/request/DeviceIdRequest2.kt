package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Carries only a Long deviceId and passes 1068 to BaseRequestModel.
 */
class DeviceIdRequest2(
    @c_2("deviceId")
    val deviceId: Long
)
    : BaseRequestModel(1068)
