package lockrequests

import com.caldeto.tc2.core.data.model.BaseRequestModel

/** Asks for the automation locks of the panel device [deviceId] (key 60, the lock alert). */
class AutomationLocksRequest(@JvmField val deviceId: Long) : BaseRequestModel(60)
