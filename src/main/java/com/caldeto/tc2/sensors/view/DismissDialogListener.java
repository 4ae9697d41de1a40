/*
 * Closes the dialog on either button, and SensorListFragment.showDialog attaches it to its
 * single-button message dialogs. Parcel writing only logs and puts no data into the parcel.
 */
package com.caldeto.tc2.sensors.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class DismissDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    DismissDialogListener() { }

    @Override
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Logger2.info(SensorListFragment.TAG, "writeToParcel");
    }
}
