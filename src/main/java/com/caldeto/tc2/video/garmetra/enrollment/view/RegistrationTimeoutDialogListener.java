/*
 * Handles the buttons of the registration timeout dialog. The confirm callback dismisses the
 * dialog and calls finalizeRegistration for another round of finalizing. The cancel callback
 * dismisses it and asks the fragment's presenter to remove the partner camera. Only the fragment
 * reference is kept, and the Parcelable members write nothing.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class RegistrationTimeoutDialogListener implements ConfirmationDialogFragment.OkCancelListener {

    public final BaseGarmetraEnrollmentFragment fragment;

    public RegistrationTimeoutDialogListener(BaseGarmetraEnrollmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onConfirmed(DialogInterface confirmedDialog) {
        Logger2.debug(fragment.TAG, "on retry button clicked");
        confirmedDialog.dismiss();
        // This runs again only because the dialog already reset enrollmentState to -1, since the
        // call is ignored in step 6.
        fragment.finalizeRegistration();
    }

    @Override
    public final void onCancelled(DialogInterface cancelledDialog) {
        Logger2.debug(fragment.TAG, "on cancel button clicked");
        cancelledDialog.dismiss();
        fragment.presenter.removePartnerCamera();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }

}
