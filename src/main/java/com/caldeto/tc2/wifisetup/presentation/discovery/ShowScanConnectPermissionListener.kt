/*
 * Handles a dialog for an ActivateBluetoothFragment about Bluetooth scan and connect permissions.
 * Confirming dismisses the dialog and then asks for PermissionUtils.BLUETOOTH_PERMISSIONS from the
 * fragment. Cancelling only logs and dismisses. The Parcelable methods write nothing.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.wifi.setup.ActivateBluetoothFragment
import logging.Logger2

class ShowScanConnectPermissionListener(private val fragment: ActivateBluetoothFragment)
    : ConfirmationDialogFragment.OkCancelListener {
    override fun onConfirmed(dialog: DialogInterface) {
        Logger2.log("a", "on okay button clicked")
        dialog.dismiss()
        // 115 is passed as the request code, so the fragment's permission-result handling must
        // match on that same value.
        PermissionUtils.requestPermissionsFromFragment(
            fragment,
            PermissionUtils.BLUETOOTH_PERMISSIONS,
            115
        )
    }

    override fun onCancelled(dialog: DialogInterface) {
        Logger2.log("a", "ok cancel button clicked")
        dialog.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
