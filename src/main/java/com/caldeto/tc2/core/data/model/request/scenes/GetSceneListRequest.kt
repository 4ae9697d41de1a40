/*
 * Request for the list of scenes at one location.
 */
package com.caldeto.tc2.core.data.model.request.scenes

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class GetSceneListRequest(
    val locationId: Long,
) : BaseRequestModel(1039)
