package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

/**
 * Response for addEditSmartScene call
 * @param successMessage The success message for smart scene editing
 * @property scene The configuration of the edited smart scene
 */
class AddEditSmartSceneResponse (val successMessage : String?
) : BaseResponseModel(122) {
    /**
     * Smart scenes reuse the Scene type. This field is null until assigned after construction.
     */
    var scene: Scene? = null
}
