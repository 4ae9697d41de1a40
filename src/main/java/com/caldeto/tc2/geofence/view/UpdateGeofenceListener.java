/*
 * Handles the buttons of the dialog shown after a save whose center and radius equal the stored
 * values. The positive button dismisses it and the progress dialog. The negative button goes on to
 * the next-location prompt without dismissing the dialog itself.
 */
package com.caldeto.tc2.geofence.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class UpdateGeofenceListener implements ConfirmationDialogFragment.OkCancelListener {
    public final GeofenceMapFragment fragment;

    public UpdateGeofenceListener(GeofenceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegativeButtonClick(DialogInterface dialog) {
        fragment.promptConfigureAnotherLocation();
    }

    @Override
    public final void onPositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        fragment.dismissProgressDialog();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }
}
