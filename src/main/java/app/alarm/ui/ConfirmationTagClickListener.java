package app.alarm.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * Positive-button handler: tags the dialog's list view before notifying the listener, so the
 * listener can read the tag from the dialog. Without a listener the fragment's dismiss() is
 * called instead.
 */
public final class ConfirmationTagClickListener implements DialogInterface.OnClickListener {
    public final ConfirmationDialogFragment dialogFragment;
    public final String tag;

    public ConfirmationTagClickListener(ConfirmationDialogFragment confirmationDialogFragment, String tag) {
        this.dialogFragment = confirmationDialogFragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ConfirmationDialogFragment confirmationDialogFragment = this.dialogFragment;
        if (confirmationDialogFragment.listener != null) {
            if (dialogInterface instanceof AlertDialog) {
                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                if (alertDialog.getListView() != null) {
                    alertDialog.getListView().setTag(this.tag);
                }
            }
            confirmationDialogFragment.listener.onConfirmed(dialogInterface);
        } else {
            confirmationDialogFragment.dismiss();
        }
        // The listener is dropped after one click, so any later click takes the no-listener
        // branch.
        confirmationDialogFragment.listener = null;
    }
}
