package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

/**
 * Response for getSceneList call
 * @param scenes The list of scenes configurations
 */
data class GetSceneListResponse(
    val scenes: ArrayList<Scene>
) : BaseResponseModel(1039)
