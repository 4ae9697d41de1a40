/*
 * Wraps a non-null Scene list as a BaseResponseModel; as a data class, its equality compares the
 * lists.
 */
package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

data class GetLormeLorListResponse(
    val scenes: ArrayList<Scene>
) : BaseResponseModel(125)
