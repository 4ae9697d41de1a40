/*
 * Button handler for the Wi-Fi password fragment's dialog. Confirming dismisses the dialog and
 * sends the fragment to "WIFI_SETUP". Cancelling does nothing, and the parcel methods write no
 * data.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class WifiPasswordDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    final GarmetraWifiPasswordFragment fragment;

    WifiPasswordDialogListener(GarmetraWifiPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void onCancelled(DialogInterface dialog) {
    }

    @Override
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        fragment.navigateTo("WIFI_SETUP");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
