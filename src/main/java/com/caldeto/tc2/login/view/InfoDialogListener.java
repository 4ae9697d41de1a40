/*
 * Dialog listener whose only effect is to dismiss the dialog on confirm; cancelling does nothing.
 * It holds no state, and writeToParcel writes nothing and only logs.
 */
package com.caldeto.tc2.login.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import logging.Logger2;

class InfoDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public InfoDialogListener() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Logger2.verbose("n", "writeToParcel");
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
    }

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }
}
