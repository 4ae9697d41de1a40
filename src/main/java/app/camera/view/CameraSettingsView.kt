package app.camera.view

import app.view3.MvpView

/**
 * A partner camera set-up screen that saves camera settings (its partition) through
 * PartnerCameraSettingsPresenter and is told whether the save worked.
 */
interface CameraSettingsView : MvpView {

    fun onPartitionUpdated(isSuccess: Boolean)

    fun onCameraSettingsUpdated(isSuccess: Boolean) = onPartitionUpdated(isSuccess)
}
