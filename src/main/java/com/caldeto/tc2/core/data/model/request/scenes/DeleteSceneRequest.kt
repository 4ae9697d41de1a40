/*
 * Request to delete one scene, identified by location and scene ID.
 */
package com.caldeto.tc2.core.data.model.request.scenes

import com.caldeto.tc2.core.data.model.BaseRequestModel

data class DeleteSceneRequest(
    val locationId: Long, val sceneId: Long,
) : BaseRequestModel(1040)
