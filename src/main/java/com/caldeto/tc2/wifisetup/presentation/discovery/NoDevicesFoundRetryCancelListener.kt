/*
 * Handles the retry and cancel buttons of the "no device found" dialog for a
 * HybridPanelListFragment. Confirming logs and calls the fragment's retry without dismissing the
 * dialog, and cancelling logs and dismisses it. Nothing is written to a parcel.
 */
package com.caldeto.tc2.wifisetup.presentation.discovery

import android.content.DialogInterface
import android.os.Parcel
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import app.wifi.setup.HybridPanelListFragment
import logging.Logger2

class NoDevicesFoundRetryCancelListener(private val fragment: HybridPanelListFragment)
    : ConfirmationDialogFragment.OkCancelListener {
    override fun onConfirmed(dialog: DialogInterface) {
        Logger2.log("b", "on okay button clicked for no device found")
        fragment.retry()
    }

    override fun onCancelled(dialog: DialogInterface) {
        Logger2.log("b", "ok cancel button clicked for no device found")
        dialog.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
