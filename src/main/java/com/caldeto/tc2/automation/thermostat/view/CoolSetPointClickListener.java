package com.caldeto.tc2.automation.thermostat.view;

import android.view.View;

public final class CoolSetPointClickListener implements View.OnClickListener{

    public final int kind;
    public final ThermostatDetailFragment fragment;

    /**
     * Kind 0 adjusts the cool set point, any other kind adjusts the hold time.
     */
    public CoolSetPointClickListener(ThermostatDetailFragment frag, int i){
        kind = i;
        fragment = frag;

    }

    /**
     * Dispatch between two possible meanings based on "kind" value
     * @param v Ignored.
     */
    @Override
    public void onClick(View v) {
        if(kind == 0){
            int coolSetPoint = fragment.temperature.getCoolSetPoint();
            // Counterpart of HoldClickListener kind 0, which passes true instead.
            fragment.adjustCoolSetPoint(coolSetPoint, false);
        }else{
            int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
            // ScheduleClickListener kind 1 calls the same method with false.
            fragment.adjustHoldTime(true);
        }
    }
}
