/*
 * Response type with no fields of its own that passes 1030 to its base constructor.
 */
package com.caldeto.tc2.automation.common.data.model.response

import com.caldeto.tc2.core.data.model.BaseResponseModel

class GetWifiAuthTokenResponse : BaseResponseModel(1030)
