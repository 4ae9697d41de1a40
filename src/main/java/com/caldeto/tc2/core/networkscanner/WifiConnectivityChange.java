/*
 * A broadcast receiver that, only when the cached session id is non-null and non-empty, queues a
 * SignalR "SignalRService.Subscribe" job with a previous location id of 0; otherwise the broadcast
 * is ignored.
 */
package com.caldeto.tc2.core.networkscanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.session.CommonCache;

import com.caldeto.tc2.network.signalr.service.SignalRJobIntentService;

public class WifiConnectivityChange extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        if ((CommonCache.getInstance().sessionId != null)
                && (!CommonCache.getInstance().sessionId.isEmpty())) {
            // Passed as the job id to enqueueWork, which JobIntentService expects to be the same
            // for every enqueue of one service class.
            int jobservice_request_code = SignalRJobIntentService.DEFAULT_FLAGS;

            Intent service = new Intent(context, SignalRJobIntentService.class);
            service.setAction("SignalRService.Subscribe");
            service.putExtra("previouslocationid", 0L);
            SignalRJobIntentService.enqueueWork(context, SignalRJobIntentService.class,
                    jobservice_request_code, service);


        }

    }
}
