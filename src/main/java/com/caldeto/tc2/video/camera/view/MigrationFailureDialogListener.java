package com.caldeto.tc2.video.camera.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Buttons of the migration failure dialog: "retry" starts the migration end again with the same
 * request type, "ok" only closes the dialog.
 */
public final class MigrationFailureDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final CameraTabFragment fragment;

    public final boolean isAL;

    public MigrationFailureDialogListener(CameraTabFragment fragment, boolean isAL) {
        this.fragment = fragment;
        this.isAL = isAL;
    }

    @Override
    public void onConfirmed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        fragment.startPelvovikMigration(true, isAL);
    }

    @Override
    public void onCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
