/*
 * Wraps an ApiResponse in a BaseResponseModel built with the fixed code 1028.
 */
package com.caldeto.tc2.home.data.model.response

import app.common.ApiResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel

class ResponseEnvelope(
    val responseModel: ApiResponse) : BaseResponseModel(1028)
