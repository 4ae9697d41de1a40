/*
 * Passed by showFeatureNotAvailableDialog. Either button dismisses the dialog and clears the
 * fragment's confirmationDialog, so a later tap can show a new one. The Parcelable methods write
 * nothing, so the fragment reference is not carried in a parcel.
 */
package com.caldeto.tc2.about;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/** Releases the fragment's dialog reference whichever button dismisses it. */
class FeatureNotAvailableDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final AboutFragment fragment;

    public FeatureNotAvailableDialogListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * Same effect as onConfirmed: dismiss first, then clear the reference.
     */
    @Override
    public final void onCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.fragment.confirmationDialog = null;
    }

    @Override
    public final void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.fragment.confirmationDialog = null;
    }
}
