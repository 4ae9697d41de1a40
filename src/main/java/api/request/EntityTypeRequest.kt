package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

class EntityTypeRequest(
    @c_2("type")
    private val type: String?,
    @c_2("entityId")
    private val entityId: Long?,
    @c_2("entityModuleId")
    private val entityModuleId: Int?,
    @c_2("duration")
    private val duration: Int?
) : BaseRequestModel(1086){

    /**
     * Shortcut for an empty type and a duration of 1; the ids may still be null.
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
