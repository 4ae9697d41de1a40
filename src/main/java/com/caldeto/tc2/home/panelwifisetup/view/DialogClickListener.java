package com.caldeto.tc2.home.panelwifisetup.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * A confirmation dialog listener that the panel Wi-Fi setup screens write as a plain click
 * listener: OK reaches onClick as BUTTON_POSITIVE, Cancel as BUTTON_NEGATIVE. It carries no state
 * through the fragment's bundle.
 */
public abstract class DialogClickListener implements ConfirmationDialogFragment.OkCancelListener,
        DialogInterface.OnClickListener {

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        onClick(dialogInterface, DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
        onClick(dialogInterface, DialogInterface.BUTTON_NEGATIVE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
