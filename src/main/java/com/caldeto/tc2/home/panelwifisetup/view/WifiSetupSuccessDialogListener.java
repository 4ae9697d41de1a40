/*
 * Listener for the Wi-Fi setup dialog: confirming dismisses it and moves the fragment on to the
 * PANEL_SETUP_WIFI_SUCCESS step, while cancelling only dismisses it.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class WifiSetupSuccessDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PanelWifiSetupFragment fragment;

    public WifiSetupSuccessDialogListener(PanelWifiSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        // The enrollment fragment navigates to this same step name once activation status 3
        // arrives.
        fragment.navigateTo("PANEL_SETUP_WIFI_SUCCESS");
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
