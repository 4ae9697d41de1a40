package com.caldeto.tc2.login.view;

import android.widget.CompoundButton;

import com.caldeto.tc2.core.utils.LogFileManager;

/**
 * Stores the state of the file log switch in the log file manager.
 */
public final class FileLogSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        LogFileManager.getInstance().debug = b;
    }
}
