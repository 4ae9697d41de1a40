package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Response for runScene call
 * @param sceneId The executed scene identifier.
 */
data class RunSceneResponse(
    val sceneId: Long
) : BaseResponseModel(1042)
