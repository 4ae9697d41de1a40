package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Handles the two buttons of the scan failure dialog for the given fragment.
 */
class ScanFailureDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    final GarmetraQRCodeFragment fragment;

    ScanFailureDialogListener(GarmetraQRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Dismisses the dialog and returns to the camera setup
     * @param dialog    Dialog
     */
    @Override
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
        // Leaves the QR screen without re-arming the timeout.
        fragment.navigateTo("CAMERA_SETUP");
    }

    /**
     * Restarts the scan timeout and dismisses the dialog
     * @param dialog    Dialog
     */
    @Override
    public void onConfirmed(DialogInterface dialog) {
        // Re-arms the one-minute timeout only while the fragment's receiver is still registered.
        fragment.startScanTimeout();
        dialog.dismiss();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
