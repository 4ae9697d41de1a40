/*
 * Log event request body with a description, entity and module IDs, event type, result and
 * correlation ID, all private and sent under their Gson names; passes 1079 to BaseRequestModel.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

data class KibanaLogRequest(
    @SerializedName("description")
    private var description: String,
    @SerializedName("entityId")
    private var entityId: String,
    @SerializedName("entityModuleId")
    private var entityModuleId: Int,
    @SerializedName("eventTypeId")
    private var eventTypeId: String,
    @SerializedName("result")
    private var result: String,
    @SerializedName("correlationId")
    private var correlationId: String
) : BaseRequestModel(1079)
