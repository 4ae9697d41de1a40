/*
 * Refreshes connectivity state through ConnectivityUtils.setConnectivity when one of two system
 * broadcasts arrives. A network change schedules the refresh five seconds later on the handler's
 * thread. A device-idle change refreshes at once, but only when the device has just left idle
 * mode.
 */
package com.caldeto.tc2.network;

import logging.Logger2;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;


import com.caldeto.tc2.core.utils.ConnectivityUtils;

import java.util.Objects;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    public static final int DEFAULT = 0;
    /**
     * Bound to the looper of the thread that constructs the receiver, so delayed refreshes run on
     * that thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent becomes an empty action, which falls through to default; a non-null intent
        // with a null action makes requireNonNull throw.
        String action = (intent != null) ? intent.getAction() : "";
        switch (Objects.requireNonNull(action)) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // The delay is 5 * 1000 = 5000 ms. Earlier posts are not cancelled, so three
                // changes in quick succession schedule three refreshes.
                handler.postDelayed(() -> ConnectivityUtils.setConnectivity(context), 5 * 1000);
                break;
            case PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED:
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                Logger2.log("ConnectivityChangeReceiver", "Idle mode changed");
                // A missing power service counts as "not waking", so nothing is refreshed;
                // entering idle mode only logs.
                boolean isDeviceIdleMode = (powerManager != null) && powerManager.isDeviceIdleMode();
                if (powerManager != null && !isDeviceIdleMode) {
                    Logger2.log("ConnectivityChangeReceiver", "Refreshing connectivity Receiver");
                    ConnectivityUtils.setConnectivity(context);
                }
                break;
            default:
                break;
        }
    }
}
