/*
 * Saves a list of AlteTecInfo locks under request key 1032. It sends the string lock location id
 * alongside the current location id and session id.
 */
package com.caldeto.tc2.automation.common.data.model.request

import session.SessionManager

import app.session.CommonCache

import com.caldeto.tc2.automation.partnerdevices.altetec.data.AlteTecInfo
import com.caldeto.tc2.core.data.model.BaseRequestModel

class SaveWifiLocksRequest(
    val lockList: List<AlteTecInfo>,
    val lockLocationId: String
) : BaseRequestModel(1032) {

    /**
     * Throws NullPointerException when there is no current location or its id is null.
     */
    val locationId: Long
        get() = SessionManager.getCurrentLocation()?.locationID!!

    /**
     * Read from the shared cache on every access.
     */
    val sessionId: String
        get() = CommonCache.getInstance().sessionId
}
