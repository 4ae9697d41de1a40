/*
 * Confirmation dialog listener that ends the partner no-location flow: confirming calls the
 * fragment's exitFlow, and cancelling does nothing.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class ExitFlowDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PartnerNoLocationFragment fragment;

    public ExitFlowDialogListener(PartnerNoLocationFragment partnerNoLocationFragment) {
        this.fragment = partnerNoLocationFragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        this.fragment.exitFlow();
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the fragment reference is not carried in a parcel.
     */
    @Override
    public final void writeToParcel(Parcel dest, int destFlags) {
    }
}
