/*
 * Dialog listener with no fragment link: confirming just dismisses the dialog, cancelling does
 * nothing, and the Parcel methods write no state.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class PanelAddNetworkDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public PanelAddNetworkDialogListener() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Nothing to write, as the listener holds no fields.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
