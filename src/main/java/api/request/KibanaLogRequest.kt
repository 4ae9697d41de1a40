package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Every field is non-nullable, so a log entry cannot be built with any value missing.
 */
data class KibanaLogRequest(
    @c_2("description")
    private var description: String,
    @c_2("entityId")
    private var entityId: String,
    @c_2("entityModuleId")
    private var entityModuleId: Int,
    @c_2("eventTypeId")
    private var eventTypeId: String,
    @c_2("result")
    private var result: String,
    @c_2("correlationId")
    private var correlationId: String
) : BaseRequestModel(1079)
