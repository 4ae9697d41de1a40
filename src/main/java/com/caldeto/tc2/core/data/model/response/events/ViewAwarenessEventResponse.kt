/*
 * Carries one eventRecordId and passes 1066 to the BaseResponseModel constructor.
 */
package com.caldeto.tc2.core.data.model.response.events

import com.caldeto.tc2.core.data.model.BaseResponseModel

data class ViewAwarenessEventResponse(
    val eventRecordId: Long
) : BaseResponseModel(1066)
