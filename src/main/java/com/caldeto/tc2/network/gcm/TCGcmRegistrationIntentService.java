/*
 * Fetches a token from FirebaseInstanceId when work is handled and, once the asynchronous result
 * arrives, submits it to the server as a GcmRegistrationRequest. onHandleWork only starts the
 * fetch and attaches onKeyFetchComplete as the listener, so registration happens later in that
 * listener, not within onHandleWork itself.
 */
package com.caldeto.tc2.network.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import app.shared.core.service.api.ApiClient;
import app.shared.core.service.gcm.GcmRegistrationCallback;
import app.shared.core.service.gcm.model.GcmRegistrationRequest;

import b.f.a.a.l.b0;
import b.f.a.a.l.c;
import b.f.a.a.l.g_2;
import b.f.a.a.l.i_2;
import b.f.d.h.a;
import b.f.d.h.h;

import com.google.firebase.iid.FirebaseInstanceId;

import common.util.DebugLog;

public class TCGcmRegistrationIntentService extends JobIntentService {
    public static final String TAG = TCGcmRegistrationIntentService.class.getSimpleName();

    @Override
    public void onHandleWork(Intent intent) {
        // Any exception from the token fetch is logged, and that run sends no registration.
        try {
            FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
            b0 task = (b0) instance.b(h.c(instance.b_5), "*");
            // The method reference adapts onKeyFetchComplete to the listener type the task
            // accepts.
            c listener = this::onKeyFetchComplete;
            task.i(i_2.a, listener);
        } catch (Exception e) {
            // If an exception happens while fetching the new token.
            DebugLog.log("GCM - Key Fetch Failure: " + e);
        }
    }

    public void onKeyFetchComplete(g_2 task) {
        if (task.h()) {
            String accessToken = ((a) task.f()).a();
            // TextUtils.isEmpty treats both null and an empty string as empty, so either one logs
            // a failure and sends no request.
            if (TextUtils.isEmpty(accessToken)) {
                DebugLog.log("GCM - Key Fetch Failure");
            } else {
                DebugLog.log("GCM - Key Fetch Success");
                GcmRegistrationRequest request = new GcmRegistrationRequest(accessToken);
                // The callback is given this service instance.
                ApiClient.submit(request, new GcmRegistrationCallback(this));
            }
        } else {
            DebugLog.log("GCM - Key Fetch Failure");
        }
    }

    public static void enqueueWork(Context context, Intent work) {
        // JobIntentService expects one job ID per service class, so every enqueue here reuses
        // 1000.
        JobIntentService.enqueueWork(context, TCGcmRegistrationIntentService.class, 1000, work);
    }
}
