/*
 * Wraps a single nullable automation payload in an API response envelope.
 */
package com.caldeto.tc2.automation.common.data.model.response

import app.common.ApiResponse

class AutomationDeviceDetailsRestResponse : ApiResponse() {
    var AutomationData: AutomationDataRestResponse? = null
}
