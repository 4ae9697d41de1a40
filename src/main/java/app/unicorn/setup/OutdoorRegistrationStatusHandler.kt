/*
 * Acts as a callback that takes a SetupStatus. It first stops BLE pairing and dismisses the
 * owner's progress dialog, then answers the status on the owning ConnectivityStatusFragment with a
 * route, a dialog or finishing enrollment.
 */
package app.unicorn.setup

import app.symeza.BleNetworkLogic
import enrolment.SetupStatus
import logging.Logger2

class OutdoorRegistrationStatusHandler(
    val owner: ConnectivityStatusFragment
) : (SetupStatus) -> Unit {
    override fun invoke(registrationStatus: SetupStatus) {
        // Both BLE calls are skipped when getInstance returns null, and the listener is cleared
        // before pairing is stopped.
        BleNetworkLogic.getInstance()?.apply {
            listener = null
        }
        BleNetworkLogic.getInstance()?.stopBlePairing()
        owner.dismissProgressDialog()

        Logger2.log(
            "u0",
            "executing VX3 completion Block with status: ${
                registrationStatus
                    .name
            }"
        )
        when (registrationStatus) {
            SetupStatus.Success -> {
                owner.navigateToScreen("PREVIEW_HELP")
            }

            SetupStatus.PartialRegistrationError -> {
                owner.showPartialRegistrationErrorDialog(
                    RetryRegistrationAction(owner),
                    CancelInstallAction(owner)
                )
            }

            SetupStatus.PartialRegistrationFilureError -> {
                owner.showRegistrationFailureDialog(ExitInstallAction(owner))
            }

            SetupStatus.DataSyncFailure -> {
                owner.navigateToScreen("CLOUD_CONNECTION_ERROR")
            }

            SetupStatus.ReInstall -> {
                owner.finishWithEnrollmentSuccess()
            }

            else -> {
                // Statuses not listed above go back to the owner's own handler.
                owner.handleRegistrationStatus(registrationStatus)
            }
        }
    }
}
