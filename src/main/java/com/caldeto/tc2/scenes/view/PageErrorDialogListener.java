/*
 * Supplies the page-error dialog's callbacks: OK dismisses the dialog, cancel does nothing, and
 * the Parcelable methods write no data and only log.
 */
package com.caldeto.tc2.scenes.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import logging.Logger2;

class PageErrorDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public PageErrorDialogListener() {
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
    }

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Logger2.debug("o", "writeToParcel");
    }
}
