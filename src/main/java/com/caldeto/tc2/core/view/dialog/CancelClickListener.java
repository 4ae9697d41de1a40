package com.caldeto.tc2.core.view.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ImageConfirmationDialogFragment fragment;
    public final ConfirmationDialogFragment.OkCancelListener listener;

    public CancelClickListener(ImageConfirmationDialogFragment fragment,
                        ConfirmationDialogFragment.OkCancelListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // With a listener, only onCancelled runs and gets the fragment's dialog. Without one,
        // dismiss() runs instead.
        if (listener != null) {
            listener.onCancelled(fragment.getDialog());
        } else {
            fragment.dismiss();
        }
    }
}
