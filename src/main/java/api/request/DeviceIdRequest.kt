/*
 * Request body that carries one device id, as a string, under "deviceId".
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class DeviceIdRequest(@SerializedName("deviceId") val deviceId: String) : BaseRequestModel(1057) {
}
