/*
 * Both buttons of this ActivateBluetoothFragment dialog act the same way: they dismiss it and set
 * the fragment's confirmationDialog to null, so the fragment no longer holds that dialog. Nothing
 * is written to a parcel.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.wifi.setup.ActivateBluetoothFragment

class ShowSettingsDialogListener(private val fragment: ActivateBluetoothFragment)
    : ConfirmationDialogFragment.OkCancelListener {
    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.confirmationDialog = null
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
        fragment.confirmationDialog = null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
