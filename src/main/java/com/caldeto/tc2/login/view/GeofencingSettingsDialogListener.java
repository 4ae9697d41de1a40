/*
 * Yes/no listener for a dialog shown from NewUserWalkThroughFragment. Confirming opens the
 * geofencing settings through the fragment's context, and cancelling does nothing. The parcel
 * methods carry no data: writeToParcel writes nothing and only logs.
 */
package com.caldeto.tc2.login.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

import logging.Logger2;

class GeofencingSettingsDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final NewUserWalkThroughFragment fragment;

    public GeofencingSettingsDialogListener(NewUserWalkThroughFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
       Logger2.verbose("NewUserWalkThroughFragment", "writeToParcel");
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
    }

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        UIUtils.openGeoFencing(this.fragment.context);
    }
}
