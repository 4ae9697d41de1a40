/*
 * Builds a message dialog on a black-background layout from its arguments: a message, an optional
 * title, up to two buttons with their own text and enable flags, and a Parcelable
 * OkCancelListener. show replaces any fragment already under the "error_keypad" tag.
 * onCreateDialog checks that all four required views exist before filling them. It hands each
 * button a click listener built from this fragment and the listener.
 */
package com.caldeto.tc2.core.panelsecurityactions.view;

import android.os.Bundle;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import util.ViewFinder;

import logging.Logger2;

import com.caldeto.tc2.about.ParcelableBundleExtras;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import compat.ColorResources;

import java.util.Objects;

public class WatchLiveErrorDialogFragment extends DialogFragment {
  /**
   * Used both as a visibility value, equal to View.VISIBLE, and as the first argument to both
   * click listener constructors.
   */
  public static final int DEFAULT_VALUE = 0;

  /**
   * Parcelable so an implementation can be stored in the arguments bundle under
   * "OkCancelListener".
   */
  public interface OkCancelListener extends Parcelable {
    void onOkClicked();

    void onCancelClicked();
  }

  @Override
  public final void show(FragmentManager fragmentManager, String str) {
    // If commit throws IllegalStateException, it is only logged and the dialog is not added.
    try {
      Objects.requireNonNull(fragmentManager);
      FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
      Fragment findFragmentByTag = fragmentManager.findFragmentByTag("error_keypad");
      if (findFragmentByTag != null) {
        backStackRecord.remove(findFragmentByTag);
      }
      backStackRecord.add(this, "error_keypad");
      backStackRecord.commit();
      return;
    } catch (IllegalStateException e) {
      Logger2.debug("WatchLiveErrorDialogFragment", "IllegalStateException :" + e.toString());
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {

    // Holds the id of the view looked up most recently, so the final exception names whichever
    // required view was missing.
    int i;
    LayoutInflater layoutInflater = requireActivity().getLayoutInflater();
    String string = requireArguments().getString("message");
    String string2 = requireArguments().getString("title");
    String string3 = requireArguments().getString("primary_btn_txt");
    String string4 = requireArguments().getString("secondary_btn_txt");
    // getBoolean returns false when a flag is absent, so that button keeps the visibility it has
    // in the layout.
    boolean z = requireArguments().getBoolean("secondary_btn_enabled");
    boolean z2 = requireArguments().getBoolean("primary_btn_enabled");
    // On Android 13 (API 33) and later the listener is read through ParcelableBundleExtras, and
    // before that through getParcelable. A missing entry gives null, which is still passed to both
    // click listeners.
    OkCancelListener okCancelListener = (OkCancelListener) (AppUtils.isAndroid13OrLater() ?
            ParcelableBundleExtras.getOkCancelListener(requireArguments()) : requireArguments().getParcelable("OkCancelListener"));

    View inflate = layoutInflater.inflate(R.layout.dialog_with_button_black_background, null, false);
    Button button = (Button) ViewFinder.findChildView(inflate, i = R.id.dialog_button);
    if (button != null) {
      Button button2 = (Button) ViewFinder.findChildView(inflate, i = R.id.dialog_button_secondary);
      if (button2 != null) {
        TCTextView tCTextView = (TCTextView) ViewFinder.findChildView(inflate, i = R.id.dialog_title);
        if (tCTextView != null) {
          TCTextView tCTextView2 = (TCTextView) ViewFinder.findChildView(inflate, i = R.id.dialog_with_button_text);
          if (tCTextView2 != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            // A null title hides the title view entirely rather than showing it empty.
            if (string2 != null) {
              tCTextView.setVisibility(DEFAULT_VALUE);
              tCTextView.setText(string2);
            } else {
              tCTextView.setVisibility(View.GONE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setView(linearLayout);
            tCTextView2.setText(string);
            if (z2) {
              button.setVisibility(DEFAULT_VALUE);
              button.setText(string3);
            }
            if (z) {
              button2.setVisibility(DEFAULT_VALUE);
              button2.setText(string4);
            }
            button.setOnClickListener(new MultiClickListener(DEFAULT_VALUE, this, okCancelListener));
            button2.setOnClickListener(new ItemClickListener(DEFAULT_VALUE, this, okCancelListener));
            Dialog create = builder.create();
            // Replaces the window background with the transparent color drawable whenever the
            // dialog has a window.
            if (create.getWindow() != null) {
              Window window = create.getWindow();
              Context c7 = requireContext();
              Object obj = ColorResources.lock;
              window.setBackgroundDrawable(ColorResources.DrawableLoader.getDrawable(c7, R.color.transparent));
            }
            return create;
          }
        }
      }
    }
    // Reached only when a required view lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }
}
