package com.caldeto.tc2.core.view.dialog;

import android.content.DialogInterface;
import android.os.Parcel;

/**
 * Button callbacks of a {@link ConfirmationDialogFragment} for callers that only care which button
 * was pressed: OK calls {@link #onPositiveButtonClicked()}, cancel
 * {@link #onNegativeButtonClicked()}. The listener keeps no state, so it parcels as nothing.
 */
public interface ConfirmationListener extends ConfirmationDialogFragment.OkCancelListener {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

    @Override
    default void onConfirmed(DialogInterface dialogInterface) {
        onPositiveButtonClicked();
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
