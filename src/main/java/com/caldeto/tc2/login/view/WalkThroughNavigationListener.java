/*
 * Moves on from walk-through screens by listenerMode: mode 0 opens BluetoothDisarmSetupActivity,
 * and any other mode opens MfaActivity.
 */
package com.caldeto.tc2.login.view;

import android.content.Intent;
import android.view.View;

import com.caldeto.tc2.mfa.view.MfaActivity;

import app.analytics.AppHelper;
import logging.Logger2;

public final class WalkThroughNavigationListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch(listenerMode)
        {
        default:
            fragment.context.startActivity(new Intent(fragment.context, MfaActivity.class));
            return;

        case 0: // '\0'
            // bleInstructionShown limits the analytics screen tag and its log to the first click
            // on this fragment instance, so later clicks only open the setup screen.
            if(!fragment.bleInstructionShown)
            {
                Logger2.log("NewUserWalkThroughFragment", "tag screen ble set-up instruction screen");
                fragment.bleInstructionShown = true;
                AppHelper.tagScreen(fragment.context, "FTUI - Bluetooth disarm set up instructions");
            }
            break;
        }
        // Reached only from mode 0, because the default branch returns early, and this call starts
        // the activity through the fragment rather than its context.
        fragment.startActivity(new Intent(fragment.context, BluetoothDisarmSetupActivity.class));
    }

    public final int listenerMode;
    public final NewUserWalkThroughFragment fragment;

    public WalkThroughNavigationListener(NewUserWalkThroughFragment newuserwalkthroughfragment, int i)
    {
        super();
        listenerMode = i;
        fragment = newuserwalkthroughfragment;
    }
}
