/*
 * Collects a numeric user code as a keypad dialog whose length comes from SessionManager, drawing
 * one circle per digit in a horizontal RecyclerView. The constructor sizes the digit state,
 * onCreateDialog wires the ten digit keys and the delete key to onClick, and onClick appends or
 * removes digits. When the code reaches full length, onClick sends it to the target fragment's
 * onActivityResult and dismisses; onDismiss reports a cancelled result otherwise. A target
 * fragment must be set before the dialog is shown, because both result paths throw
 * NullPointerException without one.
 */
package com.caldeto.tc2.core.panelsecurityactions.view;

import android.os.Bundle;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import session.SessionManager;
import logging.Logger2;

import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.Objects;

import ui.adapters.UserCodeAdapter;

public class UserCodeDialogFragment extends DialogFragment implements View.OnClickListener {
    public final String TAG = UserCodeDialogFragment.class.getSimpleName();
    /**
     * Fixed at construction; it sets the size of digitToggles, the capacity of enteredCode and the
     * length that completes entry.
     */
    public final int codeLength;
    /**
     * Kept so that exactly the first enteredCode.length() entries are true and the rest are false.
     */
    public final boolean[] digitToggles;
    public final StringBuilder enteredCode;
    public Context hostContext;

    public RecyclerView keypadRecyclerView;
    public UserCodeAdapter _adapter;

    @Override
    public final void onResume() {
        // Widens the window to the dialog_width dimension with wrap-content height before the base
        // class resumes; with no window, the size is left as is.
        if (getDialog().getWindow() != null) {
            final WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            int width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
        super.onResume();
    }

    /**
     * The adapter shares the digitToggles array, so toggles changed in onClick show up after
     * _adapter.notifyDataSetChanged().
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = Objects.requireNonNull(requireActivity()).getLayoutInflater();
        hostContext = getContext();
        View inflate = layoutInflater.inflate(R.layout.user_code_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(inflate);

        _adapter = new UserCodeAdapter(digitToggles, hostContext);

        inflate.findViewById(R.id.key0).setOnClickListener(this);
        inflate.findViewById(R.id.key1).setOnClickListener(this);
        inflate.findViewById(R.id.key2).setOnClickListener(this);
        inflate.findViewById(R.id.key3).setOnClickListener(this);
        inflate.findViewById(R.id.key4).setOnClickListener(this);
        inflate.findViewById(R.id.key5).setOnClickListener(this);
        inflate.findViewById(R.id.key6).setOnClickListener(this);
        inflate.findViewById(R.id.key7).setOnClickListener(this);
        inflate.findViewById(R.id.key8).setOnClickListener(this);
        inflate.findViewById(R.id.key9).setOnClickListener(this);
        inflate.findViewById(R.id.btnDel).setOnClickListener(this);

        keypadRecyclerView = inflate.findViewById(R.id.rv_dialog_circle_list);
        keypadRecyclerView.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false));
        keypadRecyclerView.setAdapter(_adapter);

        // Brings the toggles into line with any digits already held, e.g. codeLength 4 and
        // enteredCode "12" give true, true, false, false.
        int entryLength  = enteredCode.length();
        for (int i = 0; i < codeLength; ++i) {
            if (i < entryLength) {
                digitToggles[i] = true;
            } else {
                digitToggles[i] = false;
            }
        }
        return builder.create();
    }

    /**
     * A negative code length makes the array allocation throw NegativeArraySizeException. A length
     * of 0 means no digit is ever accepted and onDismiss never reports a cancel.
     */
    public UserCodeDialogFragment() {
        codeLength = SessionManager.getUserCodeLength();
        digitToggles = new boolean[codeLength];
        enteredCode = new StringBuilder(codeLength);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnDel) {
            synchronized (enteredCode) {
                if (enteredCode.length() > 0) {
                    // The length is one past the last digit, so index mLastChar - 1 is that
                    // digit's toggle, which is cleared before the character is removed.
                    int mLastChar = enteredCode.length();
                    digitToggles[mLastChar - 1] = false;
                    enteredCode.deleteCharAt(enteredCode.length() - 1);
                    _adapter.notifyDataSetChanged();
                }
                Logger2.debug(TAG, "Security Code untoggle>>>> " + enteredCode.length());
            }
        } else {
            // Any view other than btnDel is one of the key0 to key9 views and is cast to
            // TCTextView; its text is what gets appended.
            final String usercode = ((TCTextView) view).getText().toString();
            synchronized (enteredCode) {
                // Presses after the code is full are ignored; the toggle at the current length is
                // set before appending, which keeps the toggle invariant.
                if (enteredCode.length() < codeLength) {
                    digitToggles[enteredCode.length()] = true;
                    enteredCode.append(usercode);
                    _adapter.notifyDataSetChanged();

                    int entercodelength = enteredCode.length();


                    // For example, with codeLength 4 the fourth accepted press sends the code. The
                    // result code -1 is the value of Activity.RESULT_OK, and onDismiss then sees
                    // length 4 and sends nothing more.
                    if (entercodelength == codeLength) {
                        final String entercode = enteredCode.toString();
                        Intent result = new Intent();
                        result.putExtra("user_code_key", entercode);
                        Objects.requireNonNull(getTargetFragment()).onActivityResult(getTargetRequestCode(), -1, result);
                        dismiss();
                    }
                    Logger2.debug(TAG, "Security Code toggle>>>> " + enteredCode.length());
                }
            }
        }
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // When the entered length is anything other than codeLength, the target receives result
        // code 0 with an empty intent.
        if (enteredCode.length() != codeLength) {
            final Intent intent = new Intent();
            Objects.requireNonNull(getTargetFragment()).onActivityResult(getTargetRequestCode(), 0, intent);
        }
    }

    /**
     * The tag argument is not used. Any fragment already under "security_keypad" is removed and
     * this one is added in the same transaction. If commit throws IllegalStateException, as it
     * does after the host state is saved, the error is only logged and no dialog appears.
     */
    @Override
    public final void show(final FragmentManager manager, final String tag) {
        try {
            final FragmentTransaction transaction = Objects.requireNonNull(manager).beginTransaction();
            final Fragment existing = manager.findFragmentByTag("security_keypad");
            if (existing != null) {
                transaction.remove(existing);
            }
            transaction.add(this, "security_keypad");
            transaction.commit();
        } catch (IllegalStateException ex) {
            Logger2.debug("UserCodeDialogFragment", "IllegalStateException :" + ex.toString());
        }
    }
}
