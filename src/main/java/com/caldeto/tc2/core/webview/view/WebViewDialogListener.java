/*
 * Dialog listener that only dismisses the dialog on confirm and ignores cancel; its parcel methods
 * write nothing and only log, so nothing is saved or restored with it.
 */
package com.caldeto.tc2.core.webview.view;

import logging.Logger;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class WebViewDialogListener implements ConfirmationDialogFragment.OkCancelListener {

    @Override
    public final int describeContents() {
        return 0;
    }

    public WebViewDialogListener() {
    }

    @Override
    public final void onCancelled(DialogInterface dialogue) {
    }

    @Override
    public final void onConfirmed(DialogInterface dialogue) {
        dialogue.dismiss();
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        Logger.verbose("a", "writeToParcel");
    }

}
