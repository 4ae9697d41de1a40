/*
 * Handles the answer to the dialog shown before a device row is unchecked, holding the owning
 * fragment and the row position. Confirming toggles that position in the fragment's pending set;
 * cancelling leaves the set as it was.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class ConfirmDeviceRemovalListener implements ConfirmationDialogFragment.OkCancelListener {

    public final PartnerSelectDeviceFragment fragment;

    public final int position;

    public ConfirmDeviceRemovalListener(PartnerSelectDeviceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onCancelled(DialogInterface dialogInterface) {
        // Nothing was toggled, so every row is rebound from the adapter's unchanged data.
        this.fragment.deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onConfirmed(DialogInterface dialogInterface) {
        int unused = PartnerSelectDeviceFragment.INITIAL_VALUE;
        PartnerSelectDeviceFragment partnerSelectDeviceFragment = this.fragment;
        partnerSelectDeviceFragment.toggleDeviceSelection(this.position);
        // Save stays enabled only while at least one position is pending.
        partnerSelectDeviceFragment.saveButton.setEnabled(!partnerSelectDeviceFragment.changedDeviceIndexes.isEmpty());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
