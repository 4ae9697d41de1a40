package com.caldeto.tc2.core.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.Logger2;

import app.alarm.ui.ConfirmationTagCancelListener;
import app.alarm.ui.ConfirmationTagClickListener;

import com.caldeto.tc2.automation.common.view.ParcelableExtras;
import com.caldeto.tc2.core.utils.AppUtils;
import com.northstar.connect.R;

/**
 * The class represents a confirmation dialog with Ok and Cancel
 * button.
 *
 */
public class ConfirmationDialogFragment extends DialogFragment {

    /**
     * Set to null after onCancelled. A second cancel without rebuilding the dialog therefore
     * reports nothing.
     */
    public OkCancelListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tag is "" when the content was set through setContent, which stores no tag.
        String tag = requireArguments().getString("tag", "");
        Bundle o = requireArguments();
        String title = o.getString("title");
        String message = o.getString("message");
        String cancelBtn = o.getString("left_btn_txt");
        String okBtn = o.getString("right_btn_txt");
        listener = (OkCancelListener) (AppUtils.isAndroid13OrLater() ? ParcelableExtras.getOkCancelListener(o) : o.getParcelable("OkCancelListener"));
        // A missing message is replaced by the msg_looks_like_an string.
        if (message == null) {
            message = requireActivity().getString(R.string.msg_looks_like_an);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(message);
        // A button is added only when its text is non-null. Both null gives a dialog with no
        // buttons.
        if (okBtn != null) {
            builder.setPositiveButton(okBtn,
                    new ConfirmationTagClickListener(this, tag));
        }
        if (cancelBtn != null) {
            builder.setNegativeButton(cancelBtn,
                    new ConfirmationTagCancelListener(this, tag));
        }
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    // Replaces any fragment already added under the tag, then adds this dialog.
    @Override
    public final void show(FragmentManager manager, String tag) {
        // An IllegalStateException is logged and swallowed, so the dialog is just not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (null != prev) {
                Logger2.logInfo("tag", "removing existing dialog fragment and adding");
                ft.remove(prev);
            }
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Logger2.log("ConfirmationDialogFragment", "IllegalStateException :" + e.toString());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        String tag = requireArguments().getString("tag", "");
        if (dialog instanceof AlertDialog) {
            AlertDialog alertDialog = ((AlertDialog) dialog);
            // Message-only dialogs have no list view, hence the null check.
            if (alertDialog.getListView() != null) {
                alertDialog.getListView().setTag(tag);
            }
        }
        if (listener != null) {
            listener.onCancelled(dialog);
        }
        listener = null;
    }

    /** setContent under the name the partner login screens use. */
    public void setData(String title, String message,
                        String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        setContent(title, message, cancelBtn, okBtn, okCancelListener);
    }

    /**
     * DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss) as the camera screens call
     * it: (false, false) is a plain dismiss.
     */
    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Whether back press and outside taps close the dialog (setCancelable), set before show. */
    public void hideDialogs(boolean cancelable) {
        setCancelable(cancelable);
    }

    // without any tag
    public void setContent(String title, String message,
                           String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        // A null okCancelListener is left out of the bundle, while setContentWithTag stores it
        // even when null.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("left_btn_txt", cancelBtn);
        bundle.putString("right_btn_txt", okBtn);
        if (okCancelListener != null) {
            bundle.putParcelable("OkCancelListener", okCancelListener);
        }
        // Clearing first stops keys from an earlier call, such as a tag, from carrying over.
        if (getArguments() != null) {
            getArguments().clear();
            getArguments().putAll(bundle);
        } else {
            setArguments(bundle);
        }
    }

    /** setContent under the name the motion area editor uses. */
    public void setUpDialog(String title, String message,
                            String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        setContent(title, message, cancelBtn, okBtn, okCancelListener);
    }

    /** setContent under the name the sensor alarm card uses. */
    public void setup(String title, String message,
                      String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        setContent(title, message, cancelBtn, okBtn, okCancelListener);
    }

    /** setContent under the name the home screen uses. */
    public void setDialogData(String title, String message,
                              String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        setContent(title, message, cancelBtn, okBtn, okCancelListener);
    }

    /** setContent under the name the geofence and camera screens use. */
    public void setDialogContent(String title, String message,
                                 String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        setContent(title, message, cancelBtn, okBtn, okCancelListener);
    }

    public void setContentWithTag(String tag, String title, String message,
                                  String cancelBtn, String okBtn, OkCancelListener okCancelListener) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("left_btn_txt", cancelBtn);
        bundle.putString("right_btn_txt", okBtn);
        bundle.putParcelable("OkCancelListener", okCancelListener);
        if (getArguments() != null) {
            getArguments().clear();
            getArguments().putAll(bundle);
        } else {
            setArguments(bundle);
        }
    }


    /**
     * A listener that only acts on the buttons: proceed (OK) and cancel. Nothing of it is written
     * to the parcel.
     */
    public interface ConfirmActionListener extends OkCancelListener {
        void proceed(Bundle bundle);

        void cancel();

        @Override
        default void onConfirmed(DialogInterface dialogInterface) {
            proceed(null);
        }

        @Override
        default void onCancelled(DialogInterface dialogInterface) {
            cancel();
        }

        @Override
        default int describeContents() {
            return 0;
        }

        @Override
        default void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    /**
     * A listener told which button was chosen: positive (OK) or negative (cancel). The buttons
     * report through the DialogInterface only, so the dialog fragment argument is null. Nothing of
     * it is written to the parcel.
     */
    /** Told which button closed the dialog: Alert.POSITIVE_BUTTON or Alert.NEGATIVE_BUTTON. */
    public interface OnConfirmationListener extends OkCancelListener {
        void onSelect(Object data, int index);

        @Override
        default void onConfirmed(DialogInterface dialogInterface) {
            onSelect(null, com.caldeto.tc2.core.view.Alert.POSITIVE_BUTTON);
        }

        @Override
        default void onCancelled(DialogInterface dialogInterface) {
            onSelect(null, com.caldeto.tc2.core.view.Alert.NEGATIVE_BUTTON);
        }

        @Override
        default int describeContents() {
            return 0;
        }

        @Override
        default void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    /**
     * A listener told by button order: the first (left, cancel) and the second (right, OK)
     * button. It keeps no state, so nothing is written to the parcel.
     */
    public interface ClickListener extends OkCancelListener {
        void onFirstButtonSelected();

        void onSecondButtonSelected();

        @Override
        default void onConfirmed(DialogInterface dialogInterface) {
            onSecondButtonSelected();
        }

        @Override
        default void onCancelled(DialogInterface dialogInterface) {
            onFirstButtonSelected();
        }

        @Override
        default int describeContents() {
            return 0;
        }

        @Override
        default void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    public interface DialogButtonSelectionListener extends OkCancelListener {
        void onPositiveButtonSelected(DialogFragment dialogFragment);

        void onNegativeButtonSelected(DialogFragment dialogFragment);

        @Override
        default void onConfirmed(DialogInterface dialogInterface) {
            onPositiveButtonSelected(null);
        }

        @Override
        default void onCancelled(DialogInterface dialogInterface) {
            onNegativeButtonSelected(null);
        }

        @Override
        default int describeContents() {
            return 0;
        }

        @Override
        default void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    /**
     * A listener told by button position, as the panel Wi-Fi setup screens write it: the right
     * (positive) button, the left (negative) button, a first button and the close (x) control.
     * It keeps no state, so nothing is written to the parcel.
     */
    public abstract static class Callback implements OkCancelListener {
        public void setRightButtonClicked() {
        }

        public void setLeftButtonClicked() {
        }

        public void setFirstButtonClicked() {
        }

        public void onCloseXclicked() {
        }

        @Override
        public void onConfirmed(DialogInterface dialogInterface) {
            setRightButtonClicked();
        }

        @Override
        public void onCancelled(DialogInterface dialogInterface) {
            setLeftButtonClicked();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }

    /**
     * Must be Parcelable because it travels in the fragment's bundle.
     */
    public interface OkCancelListener extends Parcelable {
        default void onConfirmed(DialogInterface dialogInterface) { onOkButtonClick(dialogInterface); }

        default void onCancelled(DialogInterface dialogInterface) { onCancelButtonClick(dialogInterface); }

        /** The same as onConfirmed, under the name the home screen implements. */
        default void onOkButtonClick(DialogInterface dialog) {
            onPositiveButtonClick(dialog);
        }

        /** The same as onCancelled, under the name the home screen implements. */
        default void onCancelButtonClick(DialogInterface dialog) {
            onNegativeButtonClick(dialog);
        }

        /** The same as onConfirmed, under the name the geofence screen implements. */
        default void onPositiveButtonClick(DialogInterface dialog) {
            onOkClicked(dialog);
        }

        /** The same as onConfirmed, under the name the sensor alarm card implements. */
        default void onOkClicked(DialogInterface dialog) {
            onPositiveClick(dialog);
        }

        /** The same as onCancelled, under the name the geofence screen implements. */
        default void onNegativeButtonClick(DialogInterface dialog) {
            onCancelClicked(dialog);
        }

        /** The same as onCancelled, under the name the sensor alarm card implements. */
        default void onCancelClicked(DialogInterface dialog) {
            onNegativeClick(dialog);
        }

        /** The same as onConfirmed, under the name the live view's dialogs implement. */
        default void onPositiveClick(DialogInterface dialog) {
            onOk(dialog);
        }

        /** The same as onConfirmed, under the name the location screens implement. */
        default void onOk(DialogInterface dialog) {
        }

        /** The same as onCancelled, under the name the live view's dialogs implement. */
        default void onNegativeClick(DialogInterface dialog) {
            onCancel(dialog);
        }

        /** The same as onCancelled, under the name the settings screens implement. */
        default void onCancel(DialogInterface dialog) {
        }
    }

}
