package app.request2

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * commandType defaults to -1, so callers that omit it must pass userCode and partitionList by
 * name.
 */
data class ClearBypassRequest(val locationID: Long, val securityDeviceID: Long, val commandType: Int = -1, val userCode: Int, val partitionList:List<Int>)
    : BaseRequestModel(130) {

    /** The form the security screens use from Java: no command type (-1), the user code and the ids. */
    constructor(locationID: Long, securityDeviceID: Long, userCode: Int, partitionList: List<Int>) :
        this(locationID, securityDeviceID, -1, userCode, partitionList)

    /** The same ids, under the names the sensor list logs them. */
    @JvmField
    val locationId: Long = locationID

    @JvmField
    val securityDeviceId: Long = securityDeviceID
}
