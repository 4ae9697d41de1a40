/*
 * Response carrying one optional lock object under a fixed response code.
 */
package com.caldeto.tc2.core.data.model.response.automation

import com.caldeto.tc2.core.data.model.BaseResponseModel

class AutomationLockResponse : BaseResponseModel(60) {
    var automationLock: AutomationLock? = null
}
