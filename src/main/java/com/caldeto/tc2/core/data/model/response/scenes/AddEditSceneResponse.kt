package com.caldeto.tc2.core.data.model.response.scenes

import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.scenes.data.model.Scene

/**
 * Response for addEditScene call
 * @param successMessage The success message for scene editing
 * @property scene The configuration of the edited scene
 */
class AddEditSceneResponse(
    val successMessage : String?
) : BaseResponseModel(1043) {
    /**
     * This is not a constructor parameter. It is set after construction and is null until then.
     */
    var scene: Scene? = null
}
