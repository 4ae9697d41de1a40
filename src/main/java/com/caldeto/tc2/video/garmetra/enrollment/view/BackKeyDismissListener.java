/*
 * Dialog key listener that dismisses the dialog on the Back key and reports it handled; every
 * other key returns false and passes through.
 */
package com.caldeto.tc2.video.garmetra.enrollment.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handledState = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            handledState = true;
        }
        return handledState;
    }
}
