package com.caldeto.tc2.events.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

/**
 * A confirmation dialog that also asks for the user's PIN (acknowledge all events). The dialog
 * itself is what the listener receives, so the caller can read the PIN from pinCodeText.
 */
public class EnterPinCodeDialog extends ConfirmationDialogFragment implements DialogInterface {

    /** The PIN as entered when a button was pressed ("" before). */
    public String pinCodeText = "";

    private EditText pinCodeInput;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String title = args.getString("title");
        String message = args.getString("message");
        String cancelBtn = args.getString("left_btn_txt");
        String okBtn = args.getString("right_btn_txt");
        listener = args.getParcelable("OkCancelListener");

        pinCodeInput = new EditText(requireContext());
        pinCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(pinCodeInput);
        if (message != null) {
            builder.setMessage(message);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        if (okBtn != null) {
            builder.setPositiveButton(okBtn, (dialog, which) -> {
                pinCodeText = pinCodeInput.getText().toString();
                if (listener != null) {
                    listener.onConfirmed(this);
                }
            });
        }
        if (cancelBtn != null) {
            builder.setNegativeButton(cancelBtn, (dialog, which) -> {
                if (listener != null) {
                    listener.onCancelled(this);
                }
            });
        }
        return builder.create();
    }

    @Override
    public void cancel() {
        dismissAllowingStateLoss();
    }
}
