/*
 * Counts down a login lockout and shows the remaining minutes as the login error text on each
 * tick. When the countdown ends, it resets the login card, sets the stored lockTimeStamp to 0 and
 * re-enables the username, password and login controls.
 */
package com.caldeto.tc2.login.view;

import android.os.CountDownTimer;

import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.northstar.connect.R;

import java.util.concurrent.TimeUnit;

public final class LockoutTimer extends CountDownTimer
{

    @Override
    public final void onFinish()
    {
        fragment.fillLoginCard(false, false, false);
        PreferenceHelper.putLongPref(0L, fragment.context, "lockTimeStamp");
        fragment.usernameField.setEnabled(true);
        fragment.passwordField.setEnabled(true);
        fragment.loginButton.setEnabled(true);
    }

    @Override
    public final void onTick(long l)
    {
        TimeUnit timeunit = TimeUnit.MILLISECONDS;
        String s;
        // toMinutes truncates, so 119999 ms shows the singular one-minute text and anything under
        // 60000 ms shows 0 min.
        if(timeunit.toMinutes(l) == 1L)
            s = (new StringBuilder()).append(fragment.getString(R.string.msg_more_than_ten)).append(" ").append(fragment.getString(R.string.one_minute)).toString();
        else
            s = (new StringBuilder()).append(fragment.getString(R.string.msg_more_than_ten)).append(" ").append(timeunit.toMinutes(l)).append(" ").append(fragment.getString(R.string.min)).toString();
        fragment.showErrorText(s);
    }

    public final LoginFragment fragment;

    public LockoutTimer(LoginFragment loginfragment, long l, long l1)
    {
        super(l, l1);
        fragment = loginfragment;
    }
}
