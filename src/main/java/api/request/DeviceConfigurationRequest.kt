/*
 * Request body holding a single deviceId, passing 1068 to BaseRequestModel.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class DeviceConfigurationRequest(
    @SerializedName("deviceId")
    val deviceId: Long
)
    : BaseRequestModel(1068)
