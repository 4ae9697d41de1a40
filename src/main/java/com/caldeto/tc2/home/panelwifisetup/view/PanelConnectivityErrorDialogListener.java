/*
 * Listener for the panel connectivity error dialog: both buttons dismiss it and clear the
 * fragment's errorDialog reference, and cancel also restarts the BLE scan.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class PanelConnectivityErrorDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PanelConnectivityFragment fragment;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public PanelConnectivityErrorDialogListener(PanelConnectivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        fragment.errorDialog = null;
    }

    @Override
    public final void onCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // The scan is only restarted while the fragment is still attached to an activity; a
        // detached fragment just drops its dialog reference.
        if (fragment.getActivity() != null) {
            fragment.startBleScan();
        }
        fragment.errorDialog = null;
    }
}
