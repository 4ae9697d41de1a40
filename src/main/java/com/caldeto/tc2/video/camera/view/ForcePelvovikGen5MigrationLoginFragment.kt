/*
 * Runs the forced account migration with the credentials the login screen supplies, then either
 * finishes the activity or shows an error dialog. proceedWithCredentials does this in a coroutine
 * tied to the fragment's lifecycle and wraps the repository call in the progress dialog. The
 * companion helper builds the failure dialog used for every unsuccessful status.
 */
package com.caldeto.tc2.video.camera.view

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import kotlinx.coroutines.launch
import logging.Logger2
import lannovex.MigrationStatus
import pelvovik.gen5.PelvovikGen5Repository

class ForcePelvovikGen5MigrationLoginFragment : PelvovikGen5MigrationLoginFragment() {
    companion object {
        private fun showFailedMessage(
            fragment: ForcePelvovikGen5MigrationLoginFragment,
            title: String,
            message: String
        ) {
            // Content is set only when the fragment still has a context, but the dialog is shown
            // on the child fragment manager under tag "h" either way.
            ConfirmationDialogFragment().apply {
                val listener =
                    ForcePelvovikGen5MigrationLoginFragmentDisplayFailedMessageListener(fragment)
                fragment.context?.let { context ->
                    setContent(
                        title,
                        message,
                        null,
                        context.getString(R.string.okay_caps),
                        listener
                    )
                }
            }.show(fragment.childFragmentManager, "h")
        }
    }

    /**
     * Runs the forced Pelvovik migration with the entered credentials
     * and handles the resulting [MigrationStatus].
     *
     * @param username User name
     * @param password Password
     */
    override fun proceedWithCredentials(username: String, password: String) {
        // The launched work is cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            showProgressDialog(context?.getString(R.string.loading))
            Logger2
                .log(
                    "h",
                    "[Pelvovik Migration] Starting Gen1 Force AL Migration"
                )
            val status =
                PelvovikGen5Repository
                    .forceAlMigration(username, password)
            // The progress dialog is hidden before the result is handled, so the dialogs below
            // appear without it.
            hideProgressDialog()
            Logger2
                .log(
                    "f",
                    "[Pelvovik Migration] Ending Gen5 Migration status: $status"
                )
            when (status) {
                MigrationStatus.SUCESS -> {
                    requireActivity().apply {
                        // The success extra is added to the activity's own launching intent, which
                        // is returned as the result data before the activity finishes.
                        val data = this@ForcePelvovikGen5MigrationLoginFragment.activity?.intent?.apply {
                            putExtra(
                                "enrollement_sucess",
                                true
                            )
                        }
                        setResult(
                            Activity.RESULT_OK,
                            data
                        )
                    }.finish()
                }

                // Wrong credentials get their own message; every other status, including any not
                // listed here, shows the generic migration failure.
                MigrationStatus.INVALID_CREDS -> {
                    showFailedMessage(
                        this@ForcePelvovikGen5MigrationLoginFragment,
                        getString(R.string.error),
                        getString(R.string.incorrect_username_password)
                    )
                }
                else -> {
                    showFailedMessage(
                        this@ForcePelvovikGen5MigrationLoginFragment,
                        getString(R.string.migration_failed),
                        getString(R.string.migration_failed_message)
                    )
                }
            }
        }
    }
}
