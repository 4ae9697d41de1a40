/*
 * Handles the buttons of a confirmation dialog shown for an ActivateBluetoothFragment. Confirming
 * logs, dismisses the dialog and opens the app's settings screen, and cancelling only logs and
 * dismisses. The Parcelable methods write nothing.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.wifi.setup.ActivateBluetoothFragment
import logging.Logger2

class GoToSettingsDialogListener(private val fragment: ActivateBluetoothFragment)
    : ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        Logger2.log("a", "on okay button clicked")
        dialog.dismiss()
        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        UIUtils.openAppSettings(fragment.requireContext())
    }

    override fun onCancelled(dialog: DialogInterface) {
        Logger2.log("a", "ok cancel button clicked")
        dialog.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
