package app.api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Request for the network quality (QoS) details of camera [deviceId] (api key 1071).
 */
class QosDetailsRequest(@JvmField val deviceId: Int) : BaseRequestModel(1071)
