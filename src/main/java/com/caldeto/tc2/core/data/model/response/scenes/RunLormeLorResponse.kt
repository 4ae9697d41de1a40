/*
 * Holds the ID of the scene that was run, as a BaseResponseModel.
 */
package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel

class RunLormeLorResponse(
    val sceneId: Long
) : BaseResponseModel(127)
