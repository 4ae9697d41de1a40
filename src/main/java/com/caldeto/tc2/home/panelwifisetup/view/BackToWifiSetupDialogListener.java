/*
 * Dialog listener for the panel Wi-Fi password step: confirming dismisses the dialog and sends the
 * fragment back to the WIFI_SETUP step, while cancelling does nothing.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class BackToWifiSetupDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    /**
     * The fragment whose navigateTo runs on confirm; it is set once in the constructor.
     */
    public final PanelWifiPasswordFragment fragment;

    @Override
    public final int describeContents() {
        // The listener adds no special contents, and writeToParcel writes nothing.
        return 0;
    }

    @Override
    public final void onCancelled(DialogInterface dialogInterface) {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public BackToWifiSetupDialogListener(PanelWifiPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        fragment.navigateTo("WIFI_SETUP");
    }
}
