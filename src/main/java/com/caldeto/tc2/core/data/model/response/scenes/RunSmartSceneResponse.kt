/*
 * Holds the ID of the smart scene that was run, as a BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

class RunSmartSceneResponse (
    val sceneId: Long
) : BaseResponseModel(124)
