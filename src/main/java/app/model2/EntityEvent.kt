/*
 * Response entry with an entity's ids, duration and type, alongside a camera's device id, modes
 * and snooze state; every field is nullable and null until set.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

class EntityEvent protected constructor() : BaseResponseModel(0) {

    @SerializedName("entityId")
    var entityId: Long? = null

    @SerializedName("entityModuleId")
    var entityModuleId: Int? = null

    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("type")
    var type: String? = null

    /** Snooze list entry: the camera's device id. */
    @SerializedName("deviceId")
    var deviceId: Long? = null

    @SerializedName("masterMode")
    var masterMode: Int? = null

    /** "on" while notifications of the camera are snoozed. */
    @SerializedName("snoozeState")
    var snoozeState: String? = null

    /**
     * masterMode and cameraMode stay raw Ints; nothing here maps them to named modes.
     */
    @SerializedName("cameraMode")
    var cameraMode: Int? = null
}
