package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

/**
 * Response for addEditLormeLor call
 * @param successMessage The success message for smart action editing
 * @property scene The configuration of the edited smart action
 */
 class AddEditLormeLorResponse(
    val successMessage : String?
) : BaseResponseModel(118) {
    /**
     * Smart actions reuse the Scene type. This field is null until assigned after construction.
     */
    var scene: Scene? = null
}
