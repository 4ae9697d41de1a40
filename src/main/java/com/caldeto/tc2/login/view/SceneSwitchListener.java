package com.caldeto.tc2.login.view;

import android.widget.CompoundButton;

import app.analytics.AppHelper;

/**
 * Stores the state of the scenes switch in the scenes flag.
 */
public final class SceneSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public SceneSwitchListener() {
    }

    /**
     * There is no pressed check, so programmatic changes also update the flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        AppHelper.scenesEnabled = b;
    }
}
