package com.caldeto.tc2.core.data.model.response.automation

import com.google.gson.annotations.SerializedName
import app.common.ApiResponse

class ControlSwitchResponse : ApiResponse() {

    /**
     * The JSON key is capitalised "AutomationDevices", and a lowercase key would not map to this
     * field.
     */
    @SerializedName("AutomationDevices")
    var arrayOfSwitchResponse: List<SwitchResponse>? = null
}
