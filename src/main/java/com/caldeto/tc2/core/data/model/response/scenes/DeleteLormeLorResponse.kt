/*
 * Carries the ID of a deleted scene as a BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

class DeleteLormeLorResponse(
    val sceneId: Long
) : BaseResponseModel(126)
