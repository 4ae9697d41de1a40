/*
 * Dismisses the dialog and clears the featureDialog field of the owning
 * PartitionGlobalStatusFragment on either confirm or cancel, so both buttons behave the same.
 */
package com.caldeto.tc2.partition.home.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class FeatureDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PartitionGlobalStatusFragment fragment;

    public FeatureDialogListener(PartitionGlobalStatusFragment globalStatusFragment) {
        this.fragment = globalStatusFragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        fragment.featureDialog = null;
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
        fragment.featureDialog = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * No state goes into the parcel; the fragment reference is not written.
     */
    @Override
    public final void writeToParcel(Parcel to, int flags) {
    }
}
