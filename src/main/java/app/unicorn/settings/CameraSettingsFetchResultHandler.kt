/*
 * Handles each result of a camera settings fetch for the unicorn summary screen. Loading shows a
 * progress message. Success refreshes the fragment and copies camera fields into the shared
 * CamerasManager.unicornConfiguration. Anything else, including null, shows an error dialog whose
 * listener offers a retry. The handler keeps no state of its own.
 */
package app.unicorn.settings

import app.camera2.CamerasManager
import logging.Logger2
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.video.unicorn.view.FailedToFetchCameraSettingsDialogListener
import com.caldeto.tc2.video.unicorn.view.UnicornSummaryFragment
import com.northstar.connect.R

class CameraSettingsFetchResultHandler(val fragment: UnicornSummaryFragment) : Function1<Any?,Unit> {
    override fun invoke(resource: Any?) {
        when {
            resource is Result.Loading -> fragment.showProgressForTarget(fragment.getString(R.string.loading))
            resource is Result.Success<*> -> {
                fragment.dismissProgressDialog()
                fragment.needsFetch = true
                fragment.fetchCameraSettings()
                val unicornCamera = fragment.unicornCamera
                if (CamerasManager.unicornConfiguration != null) {
                    unicornCamera?.isEnabled
                }
                // Each field has a fallback when no camera is loaded: -1 for statusCode and
                // lastEventTime, and an empty string for firmwareVersion. When there is no
                // configuration, these writes are skipped.
                CamerasManager.unicornConfiguration?.statusCode = unicornCamera?.let { it.quality } ?: -1
                CamerasManager.unicornConfiguration?.lastEventTime = unicornCamera?.let { it.lastSeen } ?: -1
                CamerasManager.unicornConfiguration?.firmwareVersion = unicornCamera?.let { it.firmwareVersion } ?: ""
                Logger2.logA("UnicornSummaryFragment", "unicornDeviceConfiguration vopstatus: ${unicornCamera?.serialNumber}")
                // statusText gets the serial number, or "UnLinked" when the camera or its serial
                // number is null.
                CamerasManager.unicornConfiguration?.statusText  = unicornCamera?.serialNumber ?: "UnLinked"
            }
            else -> {
                fragment.dismissProgressDialog()
                val dialog = ConfirmationDialogFragment().apply {
                    hideDialogs(false)
                    setContent(fragment.fragmentContext?.getString(R.string.error), fragment.fragmentContext?.getString(R.string.msg_unable_to_get_camera), fragment.fragmentContext?.getString(R.string.okay_caps), fragment.fragmentContext?.getString(R.string.retry), FailedToFetchCameraSettingsDialogListener(fragment))
                }
                // With no attached activity, the dialog is built but never shown.
                fragment.activity?.supportFragmentManager?.run {
                    dialog.show(this, "unicorn_fetch_conf_error_dialog")

                }
            }
        }
    }
}
