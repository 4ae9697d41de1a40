package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

/**
 * Response for getSmartSceneList call
 * @param scenes The list of smart scene configurations
 */
data class GetSmartSceneListResponse(
    val scenes: ArrayList<Scene>
) : BaseResponseModel(121)
