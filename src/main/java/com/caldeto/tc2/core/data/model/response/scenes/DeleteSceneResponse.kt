package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Response for deleteScene call
 * @param sceneId The deleted scene identifier.
 */
data class DeleteSceneResponse(
    val sceneId: Long
) : BaseResponseModel(1040)
