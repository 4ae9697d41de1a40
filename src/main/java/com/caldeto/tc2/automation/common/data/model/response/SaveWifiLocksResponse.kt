package com.caldeto.tc2.automation.common.data.model.response

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Declares no members beyond what BaseResponseModel provides.
 */
class SaveWifiLocksResponse : BaseResponseModel(1032)
