/*
 * Reads eventDateUtc into date and also reads action, both nullable, and passes 134 to
 * BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.events

import com.google.gson.annotations.SerializedName

import com.caldeto.tc2.core.data.model.BaseResponseModel

class DispatchEventsResponse(
    @SerializedName("eventDateUtc")
    val date: String?,

    @SerializedName("action")
    val action: String?
) : BaseResponseModel(134)
