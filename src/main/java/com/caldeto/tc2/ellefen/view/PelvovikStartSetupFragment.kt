package com.caldeto.tc2.ellefen.view

import androidx.lifecycle.lifecycleScope
import app.camera2.CamerasManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.northstar.connect.R
import kotlinx.coroutines.launch
import logging.Logger2
import provisioning.ProvisioningTokenType
import lannovex.PelvovikGen5TokenRequestBody
import provisioning.TokenSpecCustomInfo
import pelvovik.gen5.PelvovikGen5Repository

/**
 * Setup start screen unique to Pelvovik GEN5 registration flow.
 */
class PelvovikStartSetupFragment: ElleFenNewStartSetupFragment() {

    /**
     * Fetches the invite token once, on first resume, and stores it in PelvovikGen5Repository for
     * the Wi-Fi step.
     */
    override fun onFirstResume() {
        super.onFirstResume()
        showProgressDialog()
        lifecycleScope.launch {
            val requestBody =
                PelvovikGen5TokenRequestBody(
                    TokenSpecCustomInfo(ProvisioningTokenType.PELVOVIK_GEN5_PROVISIONING.value))
            val response = CamerasManager.getPelvovikProvisioningToken(requestBody)
            val provisingToken = response?.token
            // Closed before branching, so the progress dialog is gone on both success and failure.
            closeProgressDialog()
            provisingToken?.let {
                PelvovikGen5Repository.inviteToken = it
            } ?: run {
                // A null response and a response without a token both end up here.
                Logger2.debug("f",
                    "Fetching invite token failed")
                val dialog = ConfirmationDialogFragment()
                dialog.setContent(
                    null,
                    context?.getString(R.string.unicorn_generic_error_title),
                    null,
                    context?.getString(R.string.okay_caps),
                    `PelvovikGen5NewStartSetupFragment$showGenericError$1`(this@PelvovikStartSetupFragment)
                )
                // Not cancelable, so the user can only leave it by tapping OK.
                dialog.isCancelable = false
                dialog.show(requireActivity().supportFragmentManager, "CONFIRMATION_DIALOG_TAG")
            }
        }
    }

    companion object {
        const val ERROR_CODE_NONE = 0
    }
}

/**
 * OK of the generic error the doorbell setup start screen shows when the GEN5 invite token could
 * not be fetched: without it the setup cannot go on, so the setup is closed.
 */
class `PelvovikGen5NewStartSetupFragment$showGenericError$1`(
    @JvmField val fragment: ElleFenNewStartSetupFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: android.content.DialogInterface) {
        dialog.dismiss()
        fragment.activity?.finish()
    }

    override fun onCancelled(dialog: android.content.DialogInterface) {
        dialog.dismiss()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
    }
}
