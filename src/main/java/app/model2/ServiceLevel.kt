package app.model2

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * The protected constructor blocks direct construction outside subclasses. Every field is
 * nullable, so any may be missing.
 */
class ServiceLevel protected constructor() : BaseResponseModel(0) {

    @SerializedName("deviceTypes")
    var deviceTypes: ArrayList<TypeCountInfo>? = null

    @SerializedName("days")
    var days: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("serviceLeveId")
    var serviceLevelId: Int? = null

    /** The service level id, under the name the camera manager tests it by. */
    val serviceType: Int? get() = serviceLevelId
}
