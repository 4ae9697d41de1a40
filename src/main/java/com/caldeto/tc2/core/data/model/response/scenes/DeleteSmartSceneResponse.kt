/*
 * Holds the ID of a deleted smart scene as a BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

class DeleteSmartSceneResponse (
    val sceneId: Long
) : BaseResponseModel(123)
