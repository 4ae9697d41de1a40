package com.caldeto.tc2.network.logger

import cc.s_2
import com.caldeto.tc2.core.data.model.request.logger.LoggerRequest
import ex.a_2
import ex.o_2
import retrofit2.Call

/**
 * The returned Call does nothing until the caller executes or enqueues it.
 */
interface ILoggerRestManager {
    @o_2("api/v1/kibana/logs/activity")
    fun logActivity(@a_2 loggerRequest: LoggerRequest): Call<s_2>
}
