/*
 * Click handler for a ThermostatDetailFragment with three actions chosen by kind: re-applying the
 * heat set point, changing the hold time, or editing the schedule. Editing first checks the app
 * model. It then either asks the user to continue to an outside destination for known device
 * types, or opens the schedule page in WebViewActivity. It tags an Edit Schedule analytics event
 * in both of those cases.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.AppHelper;
import app.common.ZoneStatusUtils;
import config.AppConstants;
import com.caldeto.tc2.core.webview.view.WebViewActivity;
import com.northstar.connect.R;
import logging.Logger2;

import java.util.HashMap;

public final class ScheduleClickListener implements View.OnClickListener {

    public final int kind;
    public final ThermostatDetailFragment fragment;

    /**
     * Kind 0 adjusts the heat set point, kind 1 adjusts the hold time,
     * any other kind opens the schedule editor.
     */
    public ScheduleClickListener(ThermostatDetailFragment frag, int i){
        kind = i;
        fragment = frag;

    }

    /**
     * Dispatch between three possible meanings based on "kind" value
     * @param v Ignored.
     */
    @Override
    public void onClick(View v) {
        ThermostatDetailFragment frag = fragment;
        if(kind == 0){
            int heatSetPoint = frag.temperature.getHeatSetPoint();
            // Passes true where HoldCancelClickListener's kind 0 passes false; adjustHeatSetPoint
            // decides what the flag means.
            frag.adjustHeatSetPoint(heatSetPoint, true);
        }else if(kind == 1) {
            int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
            // Passes false where CoolSetPointClickListener's other kind passes true.
            frag.adjustHoldTime(false);
        }else{
            int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
            Logger2.log("ThermostatDetailFragment","EditSchedule pressed");
            // App model 2002 only gets a feature-not-available message and returns without any
            // analytics event.
            if (AppHelper.appModel == 2002) {
                frag.showFeatureNotAvailable(frag.getString(R.string.msg_this_feature_is),
                        frag.getString(R.string.ok));
            }else {

                int ntr = frag.currentThermostat.mDeviceType;
                // Stays 0 for any device type other than 1, 2, 3 and 5, which selects the web view
                // branch below.
                int launchResId = 0;

                switch (ntr) {
                    case 1:
                    case 3:
                    case 5:
                        launchResId = R.string.msg_launch_resideo;
                        break;
                    case 2:
                        launchResId = R.string.msg_launch_total_connect;
                }

                // Device types with a launch message leave the app; the others edit the schedule in a web view
                if (launchResId != 0) {
                    switch (ntr) {
                        case 1:
                        case 3:
                        case 5:
                            launchResId = R.string.msg_launch_resideo;
                            break;
                        case 2:
                            launchResId = R.string.msg_launch_total_connect;
                    }
                    String launchMsg = frag.getString(launchResId);

                    // Types 1, 3 and 5 share one leave message, and type 2 has its own, matching
                    // the launch message chosen above.
                    int brandResId = 0;
                    int ntr1 = frag.currentThermostat.mDeviceType;
                    switch (ntr1) {
                        case 1:
                        case 3:
                        case 5:
                            brandResId = R.string.msg_you_are_about_to_leave_the;
                            break;
                        case 2:
                            brandResId = R.string.msg_you_are_about_total;
                    }
                    String unsupportedLeaveMsg = frag.getString(brandResId);

                    // The continue button's label is upper-cased before the dialog is shown.
                    frag.showNavigateToPlaystoreDialog(launchMsg, unsupportedLeaveMsg,
                            frag.getString(R.string.continue_small).toUpperCase(), frag.getString(R.string.no));
                } else {
                    Intent intent2 = new Intent(frag.context, WebViewActivity.class);
                    // The URL is SCHEDULE_URL, a slash and the device ID, so device ID 42 gives
                    // SCHEDULE_URL/42.
                    intent2.putExtra("URL", AppConstants.SCHEDULE_URL + "/" + frag.currentThermostat.mAutomationDeviceID);
                    intent2.putExtra("webview_title", frag.getString(R.string.edit_schedule));
                    frag.context.startActivity(intent2);
                }
                // Tagged after either branch, whether or not the user goes on to continue in the
                // dialog.
                Context context = frag.context;
                String deviceType = ZoneStatusUtils.getDeviceTypeName(frag.currentThermostat.mDeviceType);
                HashMap map = new HashMap<>();
                map.put("device type", deviceType);
                AppHelper.tagEventWithMap(context, "Edit Schedule", map);
            }
        }
    }
}
