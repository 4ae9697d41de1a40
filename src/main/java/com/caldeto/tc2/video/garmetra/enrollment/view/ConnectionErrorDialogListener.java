package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Buttons of the Bluetooth connection error dialog: Retry (the left button) connects to the
 * selected camera again, OK closes the dialog and leaves the list as it is.
 */
class ConnectionErrorDialogListener implements ConfirmationDialogFragment.OkCancelListener {

    public final GarmetraCameraListFragment fragment;

    public ConnectionErrorDialogListener(GarmetraCameraListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onConfirmed(DialogInterface confirmedDialog) {
        Logger2.log("GarmetraCameraListFragment", "on ok button clicked");
        confirmedDialog.dismiss();
    }

    @Override
    public final void onCancelled(DialogInterface cancelledDialog) {
        Logger2.log("GarmetraCameraListFragment", "on retry button clicked");
        cancelledDialog.dismiss();
        // Next connects to the selected camera.
        fragment.onNext();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }

}
