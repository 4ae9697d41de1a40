/*
 * Declares a BroadcastReceiver subclass whose single member, onReceive, is given the context and
 * intent of each delivered broadcast.
 */
package com.caldeto.tc2.core.networkscanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WifiScanResultReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        throw null;
    }
}
