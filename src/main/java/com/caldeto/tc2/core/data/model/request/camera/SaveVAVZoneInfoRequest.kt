/*
 * Request to save camera zones; selectedLocationId is a getter, so it queries SessionManager on
 * every read rather than once at construction.
 */
package com.caldeto.tc2.core.data.model.request.camera

import session.SessionManager
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.obrinia.wcf.ArrayOfInt

class SaveVAVZoneInfoRequest(
        val cameraSerialNumber: String,
        val zoneIds: ArrayOfInt
) : BaseRequestModel(1029) {
    val selectedLocationId: Long
        get() = SessionManager.selectedLocationId()
}
