package picker;

import android.content.DialogInterface;

/**
 * Cancel and dismiss listener of the date and time picker dialogs: closing a picker without a
 * choice keeps the values already set, so nothing happens here.
 */
public class PickerListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
