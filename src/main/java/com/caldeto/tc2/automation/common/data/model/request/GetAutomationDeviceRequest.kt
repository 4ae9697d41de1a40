/*
 * Requests one automation device of a device at a location, using a request key chosen by the
 * caller.
 */
package com.caldeto.tc2.automation.common.data.model.request

import com.caldeto.tc2.core.data.model.BaseRequestModel

class GetAutomationDeviceRequest(
    val restApiKey: Int,
    val locationId: Long,
    val deviceId: Long,
    val automationDeviceId: Long
) : BaseRequestModel(restApiKey) {

    /**
     * Defaults to a JSON string asking for live panel information. As a var, it can be replaced.
     */
    var additionalInput = "{\"PanelInformation\" :\"Live\"}"
}
