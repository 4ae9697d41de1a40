/*
 * Response carrying one optional switch object under a fixed response code.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.caldeto.tc2.core.data.model.BaseResponseModel

class AutomationSwitchResponse : BaseResponseModel(1033) {
    var automationSwitch: AutomationSwitch? = null
}
