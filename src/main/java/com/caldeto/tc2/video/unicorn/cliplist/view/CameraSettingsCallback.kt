/*
 * Handles the result of a camera configuration fetch by closing the progress dialog and showing
 * the firmware status dialog for the returned device.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import logging.Logger2
import app.camera2.CamerasManager
import com.caldeto.tc2.core.utils.UIUtils
import app.camera.device.CameraDevice

class CameraSettingsCallback(val fragment: UnicornVideoClipsFragment) : CamerasManager.CameraConfigCallback {

    override fun onConfigure(isSuccessful: Boolean, cameraSettings: CameraDevice) {
        fragment.dismissProgressDialog()
        // The dialog is shown whether or not the fetch succeeded, and requireActivity throws if
        // the fragment is detached.
        Logger2.debug(fragment.TAG, "isSuccessfully fetched: $isSuccessful")
        UIUtils.showFirmwareStatusDialog(cameraSettings, fragment.requireActivity())
    }
}
