/*
 * Handles a dialog for an ActivateBluetoothFragment that asks to turn Bluetooth on. Confirming
 * dismisses the dialog and then picks a path by Android version, and cancelling only dismisses it.
 * Both callbacks accept a null dialog. The Parcelable methods write nothing.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.wifi.setup.ActivateBluetoothFragment

class ShowTurnOnBleDialogListener(private val fragment: ActivateBluetoothFragment)
    : ConfirmationDialogFragment.OkCancelListener {
    override fun onConfirmed(dialog: DialogInterface?) {
        dialog?.dismiss()

        // BluetoothAdapter.enable() is deprecated from API 33. On those versions the system's
        // ACTION_REQUEST_ENABLE screen is launched instead of enabling directly.
        val isApi33Plus: Boolean = AppUtils.isAndroid13OrLater()

        if (isApi33Plus) {
            val bluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            fragment.startActivityForResult(
                bluetoothIntent,
                -9998
            )
        } else {
            // If the fragment's bluetoothAdapter is null, this branch does nothing.
            fragment.bluetoothAdapter?.enable()
        }
    }

    override fun onCancelled(di: DialogInterface?) {
        di?.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }


}
