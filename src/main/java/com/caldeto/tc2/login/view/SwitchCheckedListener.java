/*
 * Handles a walk-through switch by mode. Mode 0 records the switch; when it is turned on with an
 * attached activity on Android 13 or later, it defers to proceedWithChange, and otherwise it sends
 * an IdRequestModel through SubscriptionManager with the fragment as callback. Any other mode
 * stores the switch and its state as 1 or 0, then calls applySwitchState.
 */
package com.caldeto.tc2.login.view;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.caldeto.tc2.core.utils.AppUtils;

import auth.RequestDispatcher;
import requests.IdRequestModel;
import app.api2.SubscriptionManager;

public final class SwitchCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        switch(mode)
        {
        default:
            fragment.switchControl = (SwitchCompat)compoundbutton;
            fragment.switchState = flag ? 1 : 0;
            fragment.applySwitchState();
            return;

        case 0: // '\0'
            fragment.switchControl = (SwitchCompat)compoundbutton;
            break;
        }
        if(flag && fragment.getActivity() != null && AppUtils.isAndroid13OrLater())
        {
            fragment.proceedWithChange();
        } else
        {
            // Code 2 is sent for on and 3 for off. "On" reaches this point only below Android 13
            // or when no activity is attached.
            IdRequestModel request = new IdRequestModel(flag ? 2 : 3);
            SubscriptionManager.INSTANCE.makeRequest(request, RequestDispatcher.getInstance(), fragment);
        }
    }

    public final int mode;
    public final NewUserWalkThroughFragment fragment;

    public SwitchCheckedListener(NewUserWalkThroughFragment newuserwalkthroughfragment, int i)
    {
        super();
        mode = i;
        fragment = newuserwalkthroughfragment;
    }
}
