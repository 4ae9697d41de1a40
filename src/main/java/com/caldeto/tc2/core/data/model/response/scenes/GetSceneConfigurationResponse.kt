package com.caldeto.tc2.core.data.model.response.scenes

import app.lormelor.SceneConfiguration
import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Response for getSceneConfiguration call
 * @param sceneConfig The configuration of the fetched scene.
 */
data class GetSceneConfigurationResponse(
    val sceneConfig: SceneConfiguration
) : BaseResponseModel(1041)
