/*
 * Makes a back key press while the suggestion popup is showing only hide the soft keyboard.
 * onKeyPreIme sees the key before the input method does. If hiding succeeds the key is consumed,
 * otherwise the default handling runs.
 */
package com.caldeto.tc2.geofence.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.Objects;

/**
 *
 *  Custom Auto complete text view to handle back button press.
 *
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            // hideSoftInputFromWindow returns false when no keyboard was hidden, and the back
            // press then falls through to super. findFocus() must return a view here, or this line
            // throws.
            if (imm.hideSoftInputFromWindow(findFocus().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
