/*
 * Handles the buttons of the dialog shown on a verification error. Confirming dismisses the
 * dialog, stops BLE pairing and sends the fragment to a screen that depends on BLE live view
 * support. Cancelling only dismisses.
 */
package com.caldeto.tc2.video.unicorn.view

import android.content.DialogInterface
import android.os.Parcel
import app.symeza.BleNetworkLogic
import app.unicorn.settings.UnicornQrCodeFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import settings.AppSettings

class VerificationErrorDialogListener(
    private val fragment: UnicornQrCodeFragment
) : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        // The `!!` throws if getInstance returns null. The dialog is already dismissed at that
        // point, so the navigation below would be skipped.
        BleNetworkLogic.getInstance()!!.stopBlePairing()
        // With BLE live view the flow goes back to naming the camera, otherwise to the camera-name selection screen
        val nextScreen: String = if (AppSettings.getInstance().isBleLiveViewSupported) {
            "CAMERA_NAME"
        } else {
            "SELECT_UNICORN_CAMERA_NAME_SCREEN"
        }
        // The screen is named by a plain string, so it must match a name the fragment's navigation
        // accepts.
        fragment.navigateToScreen(nextScreen)
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
