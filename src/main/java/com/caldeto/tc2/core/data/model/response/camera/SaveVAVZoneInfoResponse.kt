/*
 * Adds no fields; it only passes 1029 to the BaseResponseModel constructor.
 */
package com.caldeto.tc2.core.data.model.response.camera

import com.caldeto.tc2.core.data.model.BaseResponseModel

class SaveVAVZoneInfoResponse : BaseResponseModel(
    1029
)
