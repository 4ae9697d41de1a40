/*
 * Supplies the indoor device's setup message and device type key, and turns registration statuses
 * into outcomes. A data-sync failure ends the flow with a cloud connection error. A partial
 * registration error offers a retry or an exit, and a registration failure offers only an exit. A
 * reinstall finishes as a successful enrolment, and every other status goes to the base step.
 */
package app.unicorn.setup

import logging.Logger2
import enrolment.SetupStatus
import com.northstar.connect.R

/**
 * File: IndoorDeviceStep.kt
 *
 * Description: This file includes the step indicating the setup wireless deivce network message.
 */
open class IndoorDeviceStep : BaseSetupStep() {

    override fun getSetupMessageResId(): Int {
        return R.string.msg_now_select_wireless_network
    }

    override fun handleRegistrationStatus(withStatus: SetupStatus) {
        when (withStatus) {
            SetupStatus.DataSyncFailure -> {
                endFlow("CLOUD_CONNECTION_ERROR")
            }
            SetupStatus.PartialRegistrationError -> { // first action restarts registration polling, second exits the installation
                // The first callback retries and the second deletes the device to leave the
                // installation.
                showPartialRegistrationErrorDialog({
                    showMessage("${getString(R.string.msg_setting_up_camera)}\n${getString(R.string.msg_this_may_take_up_to_3)}")
                    val repository = enrolmentRepository
                    Logger2.log("d", "due to some reson device datasync got failed so re initiaing once againn")
                    // The retry flag and the zeroed poll count restart polling on the shared
                    // repository before the delayed timeout is posted, so a retry does not inherit
                    // the count from the failed attempt.
                    repository.isRetryingRegistration = true
                    repository.registrationPollCount = 0
                    repository.registrationRetryCount++
                    Logger2.log("d", "Waiting for REGISTRATIONSUCCESS Signal-R")
                    // wait 30 seconds for the registration signal
                    repository.handler.postDelayed(repository.registrationTimeoutRunnable, 30000L)
                },{
                    showMessage("${getString(R.string.msg_exit_install)}")
                    enrolmentRepository.deleteDevice()
                }
                )
            }
            SetupStatus.PartialRegistrationFilureError -> { // only action exits the installation
                showRegistrationFailureDialog({
                    showMessage("${getString(R.string.msg_exit_install)}")
                    enrolmentRepository.deleteDevice()
                })
            }
            SetupStatus.ReInstall -> {
                finishWithEnrollmentSuccess()
            }
            else -> {
                super.handleRegistrationStatus(withStatus)
            }
        }
    }

    override fun getDeviceTypeKey(): String {
        return "home.dv.indoor"
    }
}
