/*
 * Request for the scene configuration of one location, by location ID.
 */
package com.caldeto.tc2.core.data.model.request.scenes

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class GetSceneConfigurationRequest(
    val locationId: Long,
) : BaseRequestModel(1041)
