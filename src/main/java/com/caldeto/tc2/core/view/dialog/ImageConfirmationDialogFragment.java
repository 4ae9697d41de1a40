/*
 * Shows a confirmation dialog with an optional image, title, message and up to two text buttons,
 * built from a custom layout. setContent stores all values, including the listener as a
 * Parcelable, in the fragment arguments. onCreateDialog reads them back to build the view and wire
 * the buttons to OkClickListener and CancelClickListener, which call the listener or dismiss.
 * onCancel reads the listener again from the arguments, so back press and outside taps report
 * onCancelled as well. setContent must run before the dialog is shown, because requireArguments
 * fails without arguments.
 */
package com.caldeto.tc2.core.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import logging.Logger2;

import com.caldeto.tc2.automation.common.view.ParcelableExtras;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.Objects;

public class ImageConfirmationDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle o = requireArguments();
        String title = o.getString("title");
        String message = o.getString("message");
        String leftBtn = o.getString("left_btn_txt");
        String rightBtn = o.getString("right_btn_txt");
        // getBoolean gives false when the key is absent, which means the button is aligned to the
        // end.
        boolean centerInParentLayout = o.getBoolean("center_in_parent");
        // From Android 13 the listener is read through ParcelableExtras and on earlier versions
        // through getParcelable. It is null when setContent was given none.
        ConfirmationDialogFragment.OkCancelListener listener =
                (ConfirmationDialogFragment.OkCancelListener) (AppUtils.isAndroid13OrLater() ? ParcelableExtras.getOkCancelListener(o) : o.getParcelable("OkCancelListener"));
        // A value of −1 hides the image view. setContent always writes this key, so other values
        // are taken as drawable resource ids.
        int drawableId = o.getInt("drawable_id");
        if (message == null) {
            message = requireActivity().getString(R.string.msg_looks_like_an);
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        LayoutInflater li = (LayoutInflater) requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        final View view = Objects.requireNonNull(li).inflate(R.layout.confirmation_dialog_with_image, null);
        alertDialog.setView(view);
        final ImageView imageView = view.findViewById(R.id.dialog_image_view);

        if (drawableId != -1) {
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableId));
        } else {
            imageView.setVisibility(View.GONE);
        }
        ((TCTextView) view.findViewById(R.id.dialog_message_text_view)).setText(message);
        if (title == null) {
            view.findViewById(R.id.dialog_title_text_view).setVisibility(View.GONE);
        } else {
            ((TCTextView) view.findViewById(R.id.dialog_title_text_view)).setText(title);
        }
        TCTextView rightTextView = view.findViewById(R.id.right_text_view);
        TCTextView leftTextView = view.findViewById(R.id.left_text_view);
        // A button whose text is null gets no text and no click listener; the branches below hide
        // it when the other button is present.
        if (rightBtn != null) {
            rightTextView.setText(rightBtn);
            rightTextView.setOnClickListener(new OkClickListener(this, listener));
        }
        if (leftBtn != null) {
            leftTextView.setText(leftBtn);
            leftTextView.setOnClickListener(new CancelClickListener(this, listener));

        }
        // The dimensions are cut to whole pixels by the int cast.
        int alarmMargin = (int) getContext().getResources().getDimension(R.dimen.app_rating_margin_left);
        int logoMarginTop = (int) getContext().getResources().getDimension(R.dimen.honeywell_logo_margin_top);
        // setContent writes right_btn_txt as null, so when its noBtnText is set this branch is
        // taken. The left button is then either centred with equal vertical margins, or aligned to
        // the end with an end margin of logoMarginTop.
        if (rightBtn == null && leftBtn != null) {
            rightTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
            if (centerInParentLayout) {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                params.setMargins(0, alarmMargin, 0, alarmMargin);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                params.setMargins(0, alarmMargin, logoMarginTop, alarmMargin);
            }
            leftTextView.setLayoutParams(params);
        } else if (rightBtn != null && leftBtn == null) {
            leftTextView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();
            if (centerInParentLayout) {
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                params.setMargins(0, alarmMargin, 0, alarmMargin);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                params.setMargins(0, alarmMargin, logoMarginTop, alarmMargin);
            }
            rightTextView.setLayoutParams(params);
        } else if (rightTextView != null && leftTextView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            rightTextView.setLayoutParams(params);
        }
        return alertDialog.create();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Any fragment already under this tag is removed in the same transaction, so only one
            // dialog with that tag is present.
            Fragment prev = manager.findFragmentByTag(tag);
            if (null != prev) {
                ft.remove(prev);
            }
            // The lookup above uses tag, and this fragment is added under the same tag.
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Logger2.log("ConfirmationDialogFragment", "IllegalStateException :" + e.toString());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConfirmationDialogFragment.OkCancelListener listener =
                (ConfirmationDialogFragment.OkCancelListener) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        ParcelableExtras.getOkCancelListener(requireArguments()) :
                        requireArguments().getParcelable("OkCancelListener"));
        // Without a listener, cancelling does nothing beyond the dialog closing.
        if (listener != null) {
            listener.onCancelled(dialog);
        }
    }


    /** setContent with an action run when the dialog's button is tapped; the dialog then closes. */
    public void setContent(String title, String message, String noBtnText, int drawableId,
                           boolean centerInParentLayout, final Runnable onButton) {
        // Both callbacks dismiss and then run onButton, so a tap on either button and a cancel all
        // act the same. onButton must not be null.
        setContent(title, message, noBtnText, drawableId, centerInParentLayout, new ConfirmationDialogFragment.OkCancelListener() {
            @Override
            public void onConfirmed(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                onButton.run();
            }

            @Override
            public void onCancelled(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                onButton.run();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
            }
        });
    }

    /**
     * A listener of this dialog given the Dialog. setContent shows one button only (the left one,
     * reported as onCancelled), which acknowledges the message: it, the right button and closing
     * the dialog all report onOkButtonClicked. onCancelButtonClicked is there for screens that
     * call it themselves. Nothing of it is written to the parcel.
     */
    public interface SettingDialogListener extends ConfirmationDialogFragment.OkCancelListener {
        void onOkButtonClicked(Dialog dialog);

        void onCancelButtonClicked(Dialog dialog);

        @Override
        default void onConfirmed(DialogInterface dialogInterface) {
            // OkClickListener and CancelClickListener pass getDialog(), which returns a Dialog or
            // null; null passes the cast without error.
            onOkButtonClicked((Dialog) dialogInterface);
        }

        @Override
        default void onCancelled(DialogInterface dialogInterface) {
            onOkButtonClicked((Dialog) dialogInterface);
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
     * Each call replaces the arguments with a new bundle, so values from an earlier call do not
     * carry over.
     */
    public void setContent(String title, String message, String noBtnText, int drawableId,
                           boolean centerInParentLayout, ConfirmationDialogFragment.OkCancelListener okCancelListener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("left_btn_txt", noBtnText);
        // Written as null so that onCreateDialog always builds this dialog with at most the left
        // button.
        bundle.putString("right_btn_txt", null);
        bundle.putInt("drawable_id", drawableId);
        bundle.putBoolean("center_in_parent", centerInParentLayout);
        // With no listener the key is left out, and the button click then only dismisses the
        // fragment.
        if (okCancelListener != null) {
            bundle.putParcelable("OkCancelListener", okCancelListener);
        }
        setArguments(bundle);
    }
}
