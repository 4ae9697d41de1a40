/*
 * Request body with a type, entity, module and duration, each nullable and sent under its Gson
 * name; passes 1086 to BaseRequestModel.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class EntityTypeRequest(
    @SerializedName("type")
    private val type: String?,
    @SerializedName("entityId")
    private val entityId: Long?,
    @SerializedName("entityModuleId")
    private val entityModuleId: Int?,
    @SerializedName("duration")
    private val duration: Int?
) : BaseRequestModel(1086){

    /**
     * For callers that know only the entity: type is set to an empty string and duration to 1.
     */
    constructor(
        entityId: Long?,
        entityModuleId: Int?,
    ) : this(
        type = "",
        entityId,
        entityModuleId,
        1
    )
}
