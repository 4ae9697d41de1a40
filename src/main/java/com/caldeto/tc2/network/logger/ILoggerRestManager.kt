/*
 * Retrofit interface that posts a LoggerRequest body to the activity log endpoint, and its Call
 * yields the raw ResponseBody.
 */
package com.caldeto.tc2.network.logger

import okhttp3.ResponseBody
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Call

interface ILoggerRestManager {
    @POST("api/v1/kibana/logs/activity")
    fun logActivity(@Body loggerRequest: LoggerRequest): Call<ResponseBody>
}
