package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import device.config.AudioAlertSettings
import com.google.gson.annotations.SerializedName

open class GenericOperationRequest(messageType: Int, @SerializedName("parameters") val parameters: AudioAlertSettings?, @SerializedName("operationId") val operationId: String,
                                   @Transient var deviceId: String) : BaseRequestModel(messageType) {
}
