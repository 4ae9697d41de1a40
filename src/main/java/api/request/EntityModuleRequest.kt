/*
 * Request body with three nullable ids, sent under "id", "entityId" and "entityModuleId", that
 * passes 1090 to BaseRequestModel.
 */
package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.google.gson.annotations.SerializedName

class EntityModuleRequest(@SerializedName("id") private val id: Int?,
                          @SerializedName("entityId") private val entityId: Int?,
                          @SerializedName("entityModuleId") private val entityModuleId: Int?) : BaseRequestModel(1090) {
}
