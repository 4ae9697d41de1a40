/*
 * Runs the SDK's start-of-app sync steps in one pass and queues each network job on an executor,
 * so run returns before any of them finish. It records the launch and may send launch data, sends
 * any pending payload, may send failure logs depending on a stored migration state, and then tries
 * to sync the push token. The local shouldPoll flag starts true and is cleared only when the
 * push-token step is skipped at its first gate. That flag and sdkContext.logEnabled together
 * decide whether the toolbar helper's scheduleSync is called at the end.
 */
package app.sync;

import android.content.SharedPreferences;

import app.binding.IncludedTitleBinding;
import app.callbacks2.NetworkRequest;
import app.failurelog.FailureLogSyncTask;
import app.failurelog.FailureLogSyncer;
import app.json.Logger2;
import app.common.ZoneStatusUtils;
import app.network3.HttpConnectionAdapter;
import app.notification.EventQueue;
import app.pushtoken.AnswerObserver;
import app.pushtoken.OfferObserver;
import app.request.AutomationHomeFragment;
import app.request.SyncRequest;
import app.sdk.SdkConfig;
import app.helpshift.sdk.SdkContext;
import app.storage.KeyValueHolder;
import app.user.AppLaunchSyncTask;
import app.user.ForcedSyncTask;
import app.user.UserStore;
import app.util.HexUtils;

import java.util.HashMap;

import org.json.JSONArray;

public final class AppStartupSyncTask implements Runnable {

    @Override
    public final void run() {
        SdkContext sdkContext = SdkContext.instance;
        UserStore userStore = sdkContext.userStore;
        boolean shouldPoll;
        // Holding the user store's lock keeps reading the last-sync timestamp and recording this
        // launch together, relative to other code that synchronizes on the same store.
        synchronized (userStore) {
            // A missing key reads as 0, so the first launch ever always passes both checks below.
            long lastSyncTimestamp = ((KeyValueHolder) userStore.store.keyValueStore).preferences.getLong("app_launch_last_sync_timestamp", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            userStore.recordAppLaunch(currentTimeMillis);
            shouldPoll = true;
            // Launch data is sent at most once per day
            if (currentTimeMillis > lastSyncTimestamp + 86400000L) {
                long now = System.currentTimeMillis();
                // Integer division by 86400000 gives whole days since the epoch in UTC; for
                // example, a last sync at 1.5 days maps to day 1 and now at 2.6 days maps to day
                // 2, so they differ and the data is sent.
                if (lastSyncTimestamp / 86400000L != now / 86400000L) {
                    JSONArray launchData = userStore.getAppLaunchData();
                    if (!Logger2.isNullOrEmpty(launchData)) {
                        // The task receives the launch time captured above, not the later now
                        // value.
                        userStore.taskRunner.executor.submit(new AppLaunchSyncTask(userStore, launchData, currentTimeMillis));
                    }
                }
            }
        }

        // Sync pending data
        UserStore userStore2 = sdkContext.userStore;
        // Pending payload is checked outside the lock and is submitted only when
        // Logger2.isNullOrEmpty rejects neither null nor an empty array.
        JSONArray pendingArr = userStore2.store.getPendingPayload();
        if (!Logger2.isNullOrEmpty(pendingArr)) {
            userStore2.taskRunner.executor.submit(new ForcedSyncTask(userStore2, pendingArr));
        }

        FailureLogSyncer failureLogSyncer = new FailureLogSyncer(
                sdkContext.context,
                sdkContext.sessionManager,
                sdkContext.storage,
                sdkContext.sessionState,
                sdkContext.taskRunner
        );
        SharedPreferences prefs = failureLogSyncer.prefs;
        // A missing state reads as 0. Failure logs are queued only for states other than 0 and 1,
        // and only while failure_logs_synced is unset; for example, state 2 with the flag false
        // submits, while state 0 never does.
        int migrationState = prefs.getInt("migration_state", 0);
        if (migrationState != 1
                && migrationState != 0
                && !prefs.getBoolean("failure_logs_synced", false)) {
            failureLogSyncer.taskRunner.executor.submit(
                    new FailureLogSyncTask(failureLogSyncer));
        }

        EventQueue eventQueue = sdkContext.notificationStore;
        // The sync is skipped, and shouldPoll cleared, when the queue is busy, when should_poll is
        // false or absent (its default is FALSE), or when no push token is stored.
        if (eventQueue.isBusy() || !((Boolean) eventQueue.getValue(Boolean.FALSE, "should_poll")).booleanValue()
            || HexUtils.isNullOrEmpty(eventQueue.binding.getString("current_push_token"))) {
            shouldPoll = false;
        } else {
            String currentPushToken = eventQueue.binding.getString("current_push_token");
            HashMap pushTokenSyncParams = eventQueue.buildParams();
            EventQueue.ResponseListener responseListener = eventQueue.new ResponseListener();
            OfferObserver offerObserver = eventQueue.offer;
            SdkConfig sdkConfig = (SdkConfig) offerObserver.config;
            // Failing these preconditions only logs; shouldPoll stays true, so scheduleSync is
            // still avoided.
            if (!sdkConfig.isEnabled() || HexUtils.isNullOrEmpty(currentPushToken) || HexUtils.isMapEmpty(pushTokenSyncParams)) {
                ZoneStatusUtils.logError("pshTknManagr", "Error in syncing push token, preconditions failed.", null);
            } else {
                HttpConnectionAdapter httpConnectionAdapter = offerObserver.adapter;
                HashMap networkHeaders = Logger2.toHashMap(((IncludedTitleBinding) httpConnectionAdapter.delegate).getString("network_headers"));
                String syncRoute = ((IncludedTitleBinding) httpConnectionAdapter.delegate).getString("push_token_sync_route");
                // The deviceInfo id is sent as platform-id below, and the SdkConfig id is sent as
                // did.
                String deviceId = offerObserver.deviceInfo.getDeviceId();
                String deviceId2 = sdkConfig.getDeviceId();
                if (HexUtils.isMapEmpty(networkHeaders) || HexUtils.isNullOrEmpty(syncRoute) || HexUtils.isNullOrEmpty(deviceId) || HexUtils.isNullOrEmpty(deviceId2)) {
                    ZoneStatusUtils.logError("pshTknManagr", "Error in reading network header and route data", null);
                } else {
                    // Any exception from building or submitting the request is logged and
                    // swallowed, so the final scheduling step still runs.
                    try {
                        pushTokenSyncParams.put("token", currentPushToken);
                        pushTokenSyncParams.put("did", deviceId2);
                        pushTokenSyncParams.put("platform-id", deviceId);
                        NetworkRequest networkRequest = new NetworkRequest(5, networkHeaders, pushTokenSyncParams);
                        SyncRequest syncRequest = new SyncRequest(new AutomationHomeFragment(offerObserver.routeFactory, syncRoute));
                        offerObserver.taskRunner.executor.submit(new AnswerObserver(offerObserver, syncRequest, networkRequest, responseListener));
                    } catch (Exception e) {
                        ZoneStatusUtils.logError("pshTknManagr", "Error in syncing push token", e);
                    }
                }
            }
        }

        // scheduleSync runs only when the push-token step was skipped at its first gate and
        // logging is off; for example, a busy queue with logEnabled false reaches it, while a
        // submitted token sync returns here.
        if (shouldPoll || sdkContext.logEnabled) {
            return;
        }
        sdkContext.toolbarHelper.scheduleSync();
    }
}
