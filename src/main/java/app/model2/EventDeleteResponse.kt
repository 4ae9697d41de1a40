/*
 * Response carrying the position of a deleted event, and passing a fixed 136 to BaseResponseModel.
 */
package app.model2

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class EventDeleteResponse(
    @SerializedName("position") val position: Int
) : BaseResponseModel(136)
