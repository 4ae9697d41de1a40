package com.caldeto.tc2.ellefen.watchlive.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

/**
 * When confirmed, this dialog listener opens the app settings. messageRes is always the microphone
 * string.
 */
class WatchLiveFragment$6 implements ConfirmationDialogFragment.OkCancelListener {
    public final int messageRes;
    public final PelvovikWatchLiveFragment fragment;

    public WatchLiveFragment$6(PelvovikWatchLiveFragment watchLiveFragment) {
        this.fragment = watchLiveFragment;
        this.messageRes = R.string.microphone;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override // com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        UIUtils.openAppSettings(this.fragment.fragmentContext);
    }

    @Override // com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment.OkCancelListener
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
        // Cancelling closes the host activity unless the resolved message text equals the
        // storage-permission text, ignoring case.
        if (!this.fragment.getString(this.messageRes).equalsIgnoreCase(this.fragment.getString(R.string.storage_permission))) {
            this.fragment.requireActivity().finish();
        }
    }
}
