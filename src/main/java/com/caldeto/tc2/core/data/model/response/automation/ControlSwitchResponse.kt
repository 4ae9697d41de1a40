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

    /** Sets the switches of the answer (the test drive builds them as a list). */
    fun setArrayOfSwitchResponse(switches: ArrayList<SwitchResponse>) {
        arrayOfSwitchResponse = switches
    }
}
