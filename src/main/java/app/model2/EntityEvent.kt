package app.model2

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * The protected constructor blocks direct construction outside subclasses. All four fields are
 * nullable and start as null.
 */
class EntityEvent protected constructor() : BaseResponseModel(0) {

    @SerializedName("entityId")
    var entityId: Long? = null

    @SerializedName("entityModuleId")
    var entityModuleId: Int? = null

    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("type")
    var type: String? = null
}
