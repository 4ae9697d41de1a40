/*
 * Clears error feedback when the password field gains focus: it hides the error text, empties the
 * field if its text is drawn in the error red, and clears the error hints. Losing focus only logs.
 */
package com.caldeto.tc2.login.view;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.northstar.connect.R;

import logging.Logger2;

public final class PasswordFocusListener
    implements android.view.View.OnFocusChangeListener
{

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        Logger2.log("n", "Enter onFocusChange mEditPassword");
        if(flag)
        {
            fragment.hideErrorText();
            // The error state is detected by text colour alone, so only red text is replaced with
            // an empty valid text.
            if(fragment.passwordField.getCurrentTextColor() == ContextCompat.getColor(fragment.context, R.color.honeywell_digital_red))
                fragment.passwordField.setValidText("");
            fragment.clearErrorHints();
        }
    }

    public final LoginFragment fragment;

    public PasswordFocusListener(LoginFragment loginfragment)
    {
        super();
        fragment = loginfragment;
    }
}
