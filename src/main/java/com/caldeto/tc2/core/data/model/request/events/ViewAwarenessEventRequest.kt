/*
 * locationId and deviceId are captured from SessionManager at construction and lie outside
 * data-class equality, which uses only eventRecordId.
 */
package com.caldeto.tc2.core.data.model.request.events

import session.SessionManager
import com.caldeto.tc2.core.data.model.BaseRequestModel

data class ViewAwarenessEventRequest(
        val eventRecordId: Long
) : BaseRequestModel(1066) {
    val locationId = SessionManager.selectedLocationId()
    val deviceId = SessionManager.selectedDeviceId()
}
