/*
 * Dialog listener for the notification toggle on NewUserWalkThroughFragment. Both buttons dismiss
 * the dialog and switch the fragment's toggle off; confirming also opens the app's system
 * settings.
 */
package com.caldeto.tc2.login.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class NotificationSettingsDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final NewUserWalkThroughFragment fragment;

    public NotificationSettingsDialogListener(NewUserWalkThroughFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        // The listener is detached around setChecked(false) so switching off does not run the
        // fragment's toggle logic again, then it is reattached.
        this.fragment.toggleSwitch.setOnCheckedChangeListener(null);
        this.fragment.toggleSwitch.setChecked(false);
        this.fragment.toggleSwitch.setOnCheckedChangeListener(this.fragment.toggleListener);
    }

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.fragment.toggleSwitch.setOnCheckedChangeListener(null);
        this.fragment.toggleSwitch.setChecked(false);
        this.fragment.toggleSwitch.setOnCheckedChangeListener(this.fragment.toggleListener);
        // Settings open only after the switch is already off.
        UIUtils.openAppSettings(this.fragment.context);
    }
}
