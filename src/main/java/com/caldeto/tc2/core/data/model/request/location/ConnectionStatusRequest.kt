/*
 * Carries a location ID and device ID under a fixed base code.
 */
package com.caldeto.tc2.core.data.model.request.location

import com.caldeto.tc2.core.data.model.BaseRequestModel

class ConnectionStatusRequest(
    val locationID: Long,
    val deviceId: Long
) : BaseRequestModel(116)
