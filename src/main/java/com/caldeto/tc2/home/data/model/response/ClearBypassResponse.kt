/*
 * Pairs an ApiResponse with a BaseResponseModel built with the fixed code 130.
 */
package com.caldeto.tc2.home.data.model.response

import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel

data class ClearBypassResponse(
    val responseModel: ApiResponse
) : BaseResponseModel(130)
