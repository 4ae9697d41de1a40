/*
 * Click handler for a ThermostatDetailFragment with two actions chosen by kind. Kind 0 re-applies
 * the current heat set point through adjustHeatSetPoint with false; any other kind cancels a hold.
 * Cancelling sets the operation mode, refreshes the fragment's UI and sends the new state with
 * sendThermostatControl. It then tags a Cancel Hold analytics event with the device type name.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Context;
import android.view.View;

import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;

import java.util.HashMap;

public final class HoldCancelClickListener implements View.OnClickListener{

    public final int kind;
    public final ThermostatDetailFragment fragment;

    /**
     * Kind 0 adjusts the heat set point, any other kind cancels the hold.
     */
    public HoldCancelClickListener(ThermostatDetailFragment frag, int i){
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
            int heatSetPoint = fragment.temperature.getHeatSetPoint();
            fragment.adjustHeatSetPoint(heatSetPoint, false);
        }else{
            int none = ZoneStatusUtils.NONE;
            int ntr = fragment.currentThermostat.mDeviceType;
            // Device type 2 falls back to the scheduled set points
            if(ntr == 2){
                // Operation mode 0 is set. The scheduled heat and cool values are written into
                // currentThermostat and into the fragment's own set point fields before
                // setupSetPoints redraws them.
                fragment.currentOpMode = 0;
                fragment.currentThermostat.mHeatSetPoint = fragment.currentThermostat.mTCCThermostatData.getmScheduleHeatSetPoint();
                fragment.currentThermostat.mCoolSetPoint = fragment.currentThermostat.mTCCThermostatData.getmScheduleCoolSetPoint();
                fragment.heatSetPoint = fragment.currentThermostat.mHeatSetPoint;
                fragment.coolSetPoint = fragment.currentThermostat.mCoolSetPoint;
                fragment.setupSetPoints(fragment.thermostatMode, fragment.heatSetPoint, fragment.coolSetPoint, fragment.temperatureUnits);
                fragment.updateHoldUi();
            }else{
                // Other device types switch to operation mode 4, and updateScheduleUi rebuilds the
                // view from the thermostat.
                fragment.currentOpMode = 4;
                fragment.updateScheduleUi(fragment.currentThermostat);
            }
            // Runs after either branch has set currentOpMode and refreshed the UI;
            // hideHoldOnFollow is set only after the send.
            fragment.sendThermostatControl();

            fragment.hideHoldOnFollow = true;
            Context context = fragment.context;
            String deviceType = ZoneStatusUtils.getDeviceTypeName(fragment.currentThermostat.mDeviceType);
            HashMap map = new HashMap<>();
            map.put("device type", deviceType);
            AppHelper.tagEventWithMap(context, "Cancel Hold", map);
        }
    }
}
