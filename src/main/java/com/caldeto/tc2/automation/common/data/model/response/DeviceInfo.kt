/*
 * Maps a JSON object whose lockInfo key holds lock details; a missing key leaves the property
 * null.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.AutomationLockInfo

class DeviceInfo {

    @SerializedName("lockInfo")
    var automationLockInfo: AutomationLockInfo? = null
}
