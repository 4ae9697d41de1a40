/*
 * Confirmation-dialog listener for a registration failure: OK dismisses the dialog, Cancel does
 * nothing, and the Parcelable methods write nothing, with writeToParcel only logging under the
 * fragment's tag.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import logging.Logger2;

class RegistrationFailureDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    /**
     * Held only for its logTag, which writeToParcel uses.
     */
    public final GarmetraAddNetworkFragment fragment;

    public RegistrationFailureDialogListener(GarmetraAddNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Logger2.debug(this.fragment.logTag, "writeToParcel");
    }
}
