package com.caldeto.tc2.core.view.dialog;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public final ImageConfirmationDialogFragment fragment;
    public final ConfirmationDialogFragment.OkCancelListener listener;

    public OkClickListener(ImageConfirmationDialogFragment fragment,
                    ConfirmationDialogFragment.OkCancelListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a listener, only onConfirmed runs and gets the fragment's dialog. Without one,
        // dismiss() runs instead.
        if (listener != null) {
            listener.onConfirmed(fragment.getDialog());
        } else {
            fragment.dismiss();
        }
    }
}
