/*
 * Asks for a thermostat access token from an auth code under request key 1044, for the current
 * location.
 */
package com.caldeto.tc2.automation.common.data.model.request

import session.SessionManager

import com.caldeto.tc2.core.data.model.BaseRequestModel

class GenerateThermostatAccessTokenRequest(
    val authCode: String
) : BaseRequestModel(1044) {

    /**
     * Computed on every read. Throws NullPointerException when there is no current location or its
     * id is null.
     */
    val locationId: Long
        get() = SessionManager.getCurrentLocation()?.locationID!!
}
