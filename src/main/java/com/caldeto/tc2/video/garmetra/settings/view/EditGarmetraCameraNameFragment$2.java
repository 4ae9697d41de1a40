package com.caldeto.tc2.video.garmetra.settings.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Confirmation listener bound to one dialog. Confirming calls back into that same dialog, and
 * cancelling takes no action.
 */
class EditGarmetraCameraNameFragment$2 implements ConfirmationDialogFragment.OkCancelListener {

    public final ConfirmationDialogFragment dialogFragment;

    public EditGarmetraCameraNameFragment$2(ConfirmationDialogFragment confirmationDialogFragment) {
        this.dialogFragment = confirmationDialogFragment;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public final void onCancelled(DialogInterface dialogInterface) {
    }

    @Override // com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
    public final void onConfirmed(DialogInterface dialogInterface) {
        this.dialogFragment.dismiss();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int defaultValue = EditGarmetraCameraNameFragment.DEFAULT_VALUE;
        Logger2.info("i", "writeToParcel");
    }
}
