/*
 * Dialog listener for the panel list whose two buttons both just dismiss the dialog. It keeps no
 * reference to a fragment and its Parcel methods write nothing, so it carries no state.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class PanelListDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public PanelListDialogListener() {
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
