/*
 * Exchanges a Wi-Fi access code for an auth token under request key 1030, with the current
 * location and session.
 */
package com.caldeto.tc2.automation.common.data.model.request

import session.SessionManager

import app.session.CommonCache

import com.caldeto.tc2.core.data.model.BaseRequestModel

class GetWifiAuthTokenRequest(
    val accessCode: String
) : BaseRequestModel(1030) {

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
