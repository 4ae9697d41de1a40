/*
 * Status result whose deviceInfo is filled from JSON; outside code can read it but not set it.
 */
package com.caldeto.tc2.core.data.model.request.main

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse
import com.caldeto.tc2.automation.common.data.model.response.DeviceInfo

class GetDeviceStatusResult : ApiResponse() {

    @SerializedName("deviceInfo")
    var deviceInfo: DeviceInfo? = null
        private set

}
