/*
 * Button handler for the Wi-Fi setup fragment's dialog. Cancelling dismisses the dialog and can
 * start a connection to the network the fragment has selected, while confirming only dismisses it.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

import logging.Logger2;

class WifiSetupDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    final GarmetraWifiSetupFragment fragment;

    WifiSetupDialogListener(GarmetraWifiSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Dismisses the dialog and, when a network is selected,
     * connects to it while showing a progress dialog
     * @param dialog    Dialog
     */
    @Override
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
        // The connection is skipped when selectedPosition is -1 or networks is null. For example,
        // selectedPosition 0 converts the first entry through Logger2.toWifiNetwork and connects
        // to it, with the progress dialog shown first.
        if (fragment.selectedPosition != -1 && fragment.networks != null) {
            fragment.showProgressWithoutTarget(fragment.getString(
                    R.string.connecting_to_server));
            fragment.connectToNetwork(Logger2.toWifiNetwork(
                    fragment.networks.get(fragment.selectedPosition)));
        }
    }

    /**
     * Dismisses the dialog
     * @param dialog    Dialog
     */
    @Override
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This method only logs: nothing is written to the parcel, and describeContents reports no
        // special contents.
        Logger2.debug(fragment.logTag, "writeToParcel");
    }
}
