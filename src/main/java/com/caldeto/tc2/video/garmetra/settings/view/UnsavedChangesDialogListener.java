/*
 * Handles the buttons of the unsaved-changes dialog: cancelling dismisses the dialog and finishes
 * the adjustment through the fragment, while confirming only dismisses it. The Parcelable methods
 * write no data and only log.
 */
package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class UnsavedChangesDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final ConfirmationDialogFragment dialog;
    public final String okText;
    public final AdjustMotionFragment fragment;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // No fields are written, so a listener rebuilt from this parcel would carry none of them.
        Logger2.d(this.fragment.logTag, "writeToParcel");
    }

    public UnsavedChangesDialogListener(AdjustMotionFragment fragment, String okText, ConfirmationDialogFragment confirmationDialogFragment) {
        this.fragment = fragment;
        this.okText = okText;
        this.dialog = confirmationDialogFragment;
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
        this.dialog.dismiss();
        this.fragment.OnIHSGarmetraAdjustMotionDone();
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        // The dialog closes only when the OK text is non-empty. No done handler runs here, so the
        // activity stays open.
        if (!this.okText.isEmpty()) {
            dialog.dismiss();
        }
    }
}
