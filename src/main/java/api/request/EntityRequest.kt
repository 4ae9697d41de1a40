package api.request

import an.c_2
import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Both ids are required here, unlike EntityTypeRequest where each may be null.
 */
class EntityRequest(

    @c_2("entityId")
    private var entityId: Long,

    @c_2("entityModuleId")
    private var entityModuleId: Int
) : BaseRequestModel(1082)
