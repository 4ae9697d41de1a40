/*
 * Re-registers the app's geofences whenever this receiver fires, after logging the received
 * action; it does not check which action arrived, so any delivered broadcast triggers
 * registration.
 */
package com.caldeto.tc2.geofence.data.broadcast;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.LocationUtils;

public class DeviceRebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.logDebug("DeviceRebootReceiver","DeviceRebootReceiver onReceive = " + intent.getAction());

        LocationUtils.registerGeofences(context);
    }

}
