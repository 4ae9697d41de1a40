/*
 * Pairs a ConnectionStatus with its location ID as a BaseResponseModel; it is not a data class, so
 * it compares by reference.
 */
package com.caldeto.tc2.core.data.model.response.location

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.ConnectionStatus

class ConnectionStatusResponse(
    val connectionStatus: ConnectionStatus,
    val locationId: Long
) : BaseResponseModel(116)
