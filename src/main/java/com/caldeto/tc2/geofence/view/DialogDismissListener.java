/*
 * Dismisses the dialog on any button click. The stored code selects a switch branch, but every
 * branch does the same thing.
 */
package com.caldeto.tc2.geofence.view;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener
 *
 */
 public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int code;
     public DialogDismissListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.code) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;

        }

    }
}
