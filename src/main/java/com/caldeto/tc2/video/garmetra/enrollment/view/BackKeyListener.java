/*
 * Handles back-key presses for dialogs: a back press dismisses the dialog and is consumed, and
 * every other key falls through to the dialog's default handling.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
