/*
 * Requests the relay device list for the current location under request key 1085.
 */
package com.caldeto.tc2.automation.common.data.model.request

import session.SessionManager

import com.caldeto.tc2.core.data.model.BaseRequestModel

class GetRelayDeviceListRequest : BaseRequestModel(1085) {

    /**
     * Read from the session on each access, so it follows location changes.
     */
    val locationId: Long
        get() = SessionManager.getCurrentLocationId()
}
