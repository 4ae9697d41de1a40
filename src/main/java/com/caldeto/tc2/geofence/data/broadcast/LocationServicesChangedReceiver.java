/*
 * Tracks whether geofences have been registered since location services were last turned on, using
 * the boolean "geofence_configured" in the private "geofence_registered" preferences file. A
 * providers-changed broadcast with location enabled registers geofences once and sets the flag,
 * and any other case clears the flag, so the next time location is enabled registration runs
 * again.
 */
package com.caldeto.tc2.geofence.data.broadcast;

import logging.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;

import app.location.LocationUtils;

import java.util.Objects;

/**
 *
 *  This class is used to listen to location service changes on a device.
 *  intent-action:   <action android:name="android.location.PROVIDERS_CHANGED"/>
 *
 */
public class LocationServicesChangedReceiver extends BroadcastReceiver {

    public final String TAG = "LocationServicesChangedReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger2.logInfo(TAG, "Intent action is " + intent.getAction());

        // requireNonNull throws if the intent carries no action. Both conditions must hold: a
        // providers-changed broadcast while location is off falls to the else branch and resets
        // the flag.
        if (Objects.requireNonNull(intent.getAction()).equals(LocationManager.PROVIDERS_CHANGED_ACTION) && LocationUtils.isLocationEnabled(context)) {

            if(!context.getSharedPreferences("geofence_registered", Context.MODE_PRIVATE).getBoolean("geofence_configured", false)){
                Logger2.logInfo(TAG, "Registering geofence:....");
                // The flag is set before registerGeofences runs, so a second broadcast arriving
                // right after is logged as already registered; apply() writes the change
                // asynchronously.
                SharedPreferences.Editor prefEditor = context.getSharedPreferences("geofence_registered", Context.MODE_PRIVATE).edit();
                prefEditor.putBoolean("geofence_configured", true);
                prefEditor.apply();

                LocationUtils.registerGeofences(context);
            }else{
                Logger2.logInfo(TAG, "Already Regisred...");
            }

        }else{
            Logger2.logInfo(TAG, "Service not enabled....");
            SharedPreferences.Editor prefEditor = context.getSharedPreferences("geofence_registered", Context.MODE_PRIVATE).edit();
            prefEditor.putBoolean("geofence_configured", false);
            prefEditor.apply();
        }
    }
}
