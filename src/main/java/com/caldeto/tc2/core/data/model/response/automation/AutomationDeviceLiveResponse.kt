/*
 * Device response subclass bound to its own fixed response code.
 */
package com.caldeto.tc2.core.data.model.response.automation

class AutomationDeviceLiveResponse : AutomationDeviceResponse(110)
