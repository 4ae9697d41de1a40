package app.camera2

import com.caldeto.tc2.automation.common.data.model.AutomationDevice

/** The child item type a home card stores for an automation device: its automation device type. */
object AutomationTypeResolver {
    @JvmStatic
    fun typeOf(device: AutomationDevice): Long = device.mAutomationDeviceType.toLong()
}
