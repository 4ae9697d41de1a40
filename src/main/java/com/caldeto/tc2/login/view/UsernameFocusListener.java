/*
 * Hides the login error text and clears the error hints when the username field gains focus.
 * Unlike PasswordFocusListener, it leaves the field's text alone; losing focus only logs.
 */
package com.caldeto.tc2.login.view;

import android.view.View;

import logging.Logger2;

public final class UsernameFocusListener
    implements android.view.View.OnFocusChangeListener
{

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        Logger2.log("n", "Enter onFocusChange mEditUsername");
        if(flag)
        {
            fragment.hideErrorText();
            fragment.clearErrorHints();
        }
    }

    public final LoginFragment fragment;

    public UsernameFocusListener(LoginFragment loginfragment)
    {
        super();
        fragment = loginfragment;
    }
}
