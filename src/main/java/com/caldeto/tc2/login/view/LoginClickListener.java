/*
 * Routes clicks on the login screen by listenerMode. Mode 0 starts a login with startLogin(false),
 * and any other mode logs and hides the shown error text.
 */
package com.caldeto.tc2.login.view;

import android.view.View;

import logging.Logger2;

public final class LoginClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch(listenerMode)
        {
        default:
            Logger2.log("n", "Enter onClick mEditPassword");
            fragment.hideErrorText();
            return;

        case 0: // '\0'
            fragment.startLogin(false);
            break;
        }
    }

    /**
     * Fixed for each instance, so callers pick the behaviour through the int passed to the
     * constructor.
     */
    public final int listenerMode;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginfragment, int i)
    {
        super();
        listenerMode = i;
        fragment = loginfragment;
    }
}
