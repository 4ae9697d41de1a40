/*
 * Request body naming an entity and its module ID for Gson, passing 1082 to BaseRequestModel.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.caldeto.tc2.core.data.model.BaseRequestModel

class EntityRequest(

    @SerializedName("entityId")
    private var entityId: Long,

    @SerializedName("entityModuleId")
    private var entityModuleId: Int
) : BaseRequestModel(1082)
