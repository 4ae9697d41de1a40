/*
 * Click handler for a ThermostatDetailFragment. Kind 0 re-applies the current cool set point
 * through adjustCoolSetPoint with true. Any other kind starts a temporary hold: it sets operation
 * mode 1, sends the state, marks hideHoldOnFollow, refreshes the schedule UI and tags a Temporary
 * Hold analytics event.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Context;
import android.view.View;

import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;

import java.util.HashMap;

public final class HoldClickListener implements View.OnClickListener{

    public final int kind;
    public final ThermostatDetailFragment fragment;

    /**
     * Kind 0 adjusts the cool set point, any other kind starts a temporary hold.
     */
    public HoldClickListener(ThermostatDetailFragment frag, int i){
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
            fragment.adjustCoolSetPoint(coolSetPoint, true);
        }else{
            // Unlike cancelling a hold, the request is sent before updateScheduleUi redraws the
            // view.
            fragment.currentOpMode = 1;
            fragment.sendThermostatControl();
            fragment.hideHoldOnFollow = true;
            fragment.updateScheduleUi(fragment.currentThermostat);
            Context context = fragment.context;
            String deviceType = ZoneStatusUtils.getDeviceTypeName(fragment.currentThermostat.mDeviceType);
            HashMap map = new HashMap<>();
            map.put("device type", deviceType);
            AppHelper.tagEventWithMap(context, "Temporary Hold", map);
        }
    }
}
