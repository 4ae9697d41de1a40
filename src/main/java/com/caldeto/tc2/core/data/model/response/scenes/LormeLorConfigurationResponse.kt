package com.caldeto.tc2.core.data.model.response.scenes

import app.lormelor.SceneConfiguration
import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Response for getLormeLorConfiguration
 * @param configuration The configuration of the fetched smart action
 */
data class LormeLorConfigurationResponse(
    val configuration: SceneConfiguration
) : BaseResponseModel(120)
