package app.request2

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * commandType defaults to -1, so callers that omit it must pass userCode and partitionList by
 * name.
 */
data class ClearBypassRequest(val locationID: Long, val securityDeviceID: Long, val commandType: Int = -1, val userCode: Int, val partitionList:List<Int>)
    : BaseRequestModel(130) {
}
