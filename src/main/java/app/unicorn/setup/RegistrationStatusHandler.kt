/*
 * Registration-completion callback. It first closes the fragment's progress dialog and logs the
 * status name, then opens the camera-preview success screen on Success or passes any other status
 * back to handleRegistrationStatus.
 */
package app.unicorn.setup

import logging.Logger2
import enrolment.SetupStatus

class RegistrationStatusHandler(
    private val fragment: UnicornWifiSetupFragment,
) : (SetupStatus) -> Unit {

    companion object {
        private const val TAG = "g1"
    }

    override fun invoke(registrationStatus: SetupStatus) {
        fragment.dismissProgressDialog()
        Logger2.debug(
            TAG,
            "executing VX1 completion Block with status: " + registrationStatus.name
        )
        when (registrationStatus) {
            SetupStatus.Success -> fragment.navigateToScreen("SETUP_SUCCESS_CAMERA_PREVIEW")
            else -> fragment.handleRegistrationStatus(registrationStatus)
        }
    }
}
