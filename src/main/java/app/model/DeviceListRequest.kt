/*
 * Request model for a device list. It carries a request id and the partner device entries, and
 * stamps itself with SessionManager's current timestamp when it is built.
 */
package app.model

import app.session.CommonCache
import com.caldeto.tc2.automation.partnerdevices.tcc.data.model.TCCDeviceInfo
import com.caldeto.tc2.core.data.model.BaseRequestModel
import session.SessionManager

class DeviceListRequest(val requestId: Int, val tccDevices: ArrayList<TCCDeviceInfo>) :
    BaseRequestModel(99) {

    val timestamp: Long

    init {
        val sessionid: String = CommonCache.getInstance().sessionId
        timestamp = SessionManager.currentTimestamp()
    }
}
