/*
 * Request to add or edit one scene at a given location.
 */
package com.caldeto.tc2.core.data.model.request.scenes

import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.scenes.data.model.Scene

data class AddEditSceneRequest(
    val locationID: Long, val scene: Scene,
) : BaseRequestModel(1043)
