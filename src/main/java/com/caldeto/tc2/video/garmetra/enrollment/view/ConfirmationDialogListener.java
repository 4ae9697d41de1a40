package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Buttons of a confirmation dialog of the Garmetra enrollment steps: OK reports
 * onButtonClicked(true), Cancel and closing the dialog report onNegativeButtonClicked. Nothing of
 * it is written to the parcel.
 */
public interface ConfirmationDialogListener extends ConfirmationDialogFragment.OkCancelListener {

    void onButtonClicked(boolean state);

    void onNegativeButtonClicked();

    @Override
    default void onConfirmed(DialogInterface dialogInterface) {
        onButtonClicked(true);
    }

    @Override
    default void onCancelled(DialogInterface dialogInterface) {
        onNegativeButtonClicked();
    }

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
    }
}
