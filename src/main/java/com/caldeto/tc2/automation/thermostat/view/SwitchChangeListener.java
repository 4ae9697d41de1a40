package com.caldeto.tc2.automation.thermostat.view;

import android.widget.CompoundButton;

import com.caldeto.tc2.core.view.BaseFragment;

/**
 * FragmentCheckedChangeListener under the name the notification settings use: the same toggle
 * handling for the given screen type (2: notification settings).
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final FragmentCheckedChangeListener delegate;

    public SwitchChangeListener(BaseFragment fragment, int fragmentType) {
        this.delegate = new FragmentCheckedChangeListener(fragment, fragmentType);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        delegate.onCheckedChanged(view, isChecked);
    }
}
