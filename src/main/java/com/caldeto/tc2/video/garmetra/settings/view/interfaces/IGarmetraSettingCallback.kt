package com.caldeto.tc2.video.garmetra.settings.view.interfaces

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting

/**
 * Host of the partner camera settings screens, told when a screen saved the camera's settings
 * (for example its partition).
 */
interface IGarmetraSettingCallback {

    fun onPartnerCameraSettingUpdated(setting: PartnerCameraSetting?)
}
