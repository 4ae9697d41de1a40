/*
 * Handles Firebase Cloud Messaging callbacks: a token change and an incoming push message. A new
 * token enqueues a registration work request through WorkManager. A message has its data map read
 * as strings, and an optional snapshot url and token are taken from the JSON in "ctext". The
 * message is acted on only when its parsed ecid is a key of AppHelper.sparseTitleRes(). In the
 * foreground it sends an in-app broadcast; otherwise it posts a rich notification when a snapshot
 * url exists, or a plain one.
 */
package com.caldeto.tc2.network.gcm;

import logging.Logger2;

import android.content.Intent;

import app.analytics.AppHelper;
import app.notification.NotificationHelper;

import androidx.work.WorkManager;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TCGcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "TCGcmListenerService";

    /**
     * Called when the messaging token changes; schedules the registration worker.
     */

    @Override
    public final void onNewToken(String mRegistrationId) {

        // The token is only logged here; the enqueued request comes from the worker's factory and
        // is not given the token by this method.
        Logger2.debug(TAG, "onNewToken: " + mRegistrationId );
        WorkManager.getInstance(this)
                .enqueue(Collections.singletonList(TCGcmRegistrationWorker.WorkRequestFactory.buildWorkRequest()));
    }

    /**
     * Called when a push message is received.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {

        try {
            Logger2.debug(TAG, "onMessageReceived");
            String messageType;
            String shortTimestamp;
            String notificationID;
            String deviceEventID;
            String ecID;
            String mcID;
            String sound;
            String eventTypeID;
            String sDeviceID;
            String sAudible;
            String sEveFieldId;
            String snapshotUrl;
            String snapshotToken;
            String detailTypeId;

            // Extract the data that comes as part of the gcm notification
            Map<String, String> dataObj = message.getData();
            // With a null default, any missing key leaves its variable null, so every later use
            // must handle null.
            messageType = dataObj.getOrDefault("message", null);
            notificationID = dataObj.getOrDefault("lid", null);
            deviceEventID = dataObj.getOrDefault("deid", null);
            ecID = dataObj.getOrDefault("ecid", null);
            mcID = dataObj.getOrDefault("mcid", null);
            sound = dataObj.getOrDefault("sound", null);
            eventTypeID = dataObj.getOrDefault("etid", null);
            sDeviceID = dataObj.getOrDefault("did", null);
            shortTimestamp = dataObj.getOrDefault("ctext", null);
            sAudible = dataObj.getOrDefault("etitle", null);
            sEveFieldId = dataObj.getOrDefault("efid", null);

            // A non-empty "ctext" must be a JSON object; malformed text throws JSONException,
            // which is caught below and drops the whole message.
            if (shortTimestamp != null && !shortTimestamp.isEmpty()) {
                JSONObject snapshotData = new JSONObject(shortTimestamp).optJSONObject("snapshotData");
                if (snapshotData != null) {
                    // optString returns an empty string when the key is absent, so the url and
                    // token are never null past this point.
                    snapshotUrl = snapshotData.optString("url");
                    snapshotToken = snapshotData.optString("token");
                } else {
                    // Empty strings rather than null let the later isEmpty checks and the log line
                    // run without a null check.
                    snapshotUrl = "";
                    snapshotToken = "";
                }
            } else {
                snapshotUrl = "";
                snapshotToken = "";
            }

            detailTypeId = dataObj.getOrDefault("dtid", null);
            // Normalised to an empty string so the broadcast extra and both notification calls
            // always receive a non-null value.
            detailTypeId = detailTypeId == null ? "" : detailTypeId;

            Logger2.debug(TAG, "ecid = " + ecID + " Sound " + sound + " etID " + eventTypeID + " DeID:" + deviceEventID + " DeviceID:" + sDeviceID + " MCID:" + mcID);

            Logger2.info(TAG, "containsKey " + (AppHelper.sparseTitleRes().indexOfKey(AppUtils.parseIntSafe(ecID)) >= 0) +
                    " Application Foreground is " + UIUtils.isAppInForeground(getApplicationContext()));

            // A message whose parsed ecid is not a key of the map produces no broadcast and no
            // notification.
            if (AppHelper.sparseTitleRes().indexOfKey(AppUtils.parseIntSafe(ecID)) >= 0) {

                if (UIUtils.isAppInForeground(getApplicationContext())) {
                    Intent broadcastIntent = new Intent();
                    int id_event_type = AppUtils.parseIntSafe(eventTypeID);
                    boolean isCameraEvent = false;
                    // Event type 80007 under ecid 80000 gets the pelvovik extras and a fixed signal
                    // strength of -1. Every other combination takes the else branch.
                    if (id_event_type == 80007 && AppUtils.parseIntSafe(ecID) == 80000) {
                        broadcastIntent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", AppUtils.parseLongSafe(notificationID));
                        broadcastIntent.putExtra("pelvovik_camera_device_id", AppUtils.parseLongSafe(sDeviceID));
                        broadcastIntent.putExtra("com.caldeto.tc2.INTENT_PUSH_NOTIFICATION_MESSAGE", messageType);
                        broadcastIntent.putExtra("PelvoVik_signal_strength", -1);

                    } else {
                        // For example, etid "81005" adds the notification id and device id extras,
                        // while etid "81001" gets only the message extra.
                        isCameraEvent = (id_event_type == 81005
                                || id_event_type == 81008);
                        if (isCameraEvent) {
                            broadcastIntent.putExtra("com.tc.universal.INTENT_EXTRA_NOTIFICATION_ID", AppUtils.parseLongSafe(notificationID));
                            broadcastIntent.putExtra("unicorn_camera_device_id", AppUtils.parseLongSafe(sDeviceID));
                        }
                        broadcastIntent.putExtra("com.caldeto.tc2.INTENT_PUSH_NOTIFICATION_MESSAGE", messageType);
                    }
                    broadcastIntent.putExtra("dtid", detailTypeId);
                    broadcastIntent.setAction("custom.action.PUSHNOTIFICATION_RECEIVED");
                    // Setting the package limits delivery to receivers inside this app.
                    broadcastIntent.setPackage(getApplicationContext().getPackageName());
                    getApplicationContext().sendBroadcast(broadcastIntent);
                } else {
                    int audibleId;
                    try {
                        // Integer.parseInt throws on null or non-numeric text, so etid "abc" or a
                        // missing etid gives audibleId 1.
                        audibleId = Integer.parseInt(eventTypeID);
                    } catch (Exception e) {
                        audibleId = 1;
                    }
                    if (sDeviceID == null){
                        // A missing device id becomes "0" before it is parsed for either
                        // notification call.
                        sDeviceID = "0";
                    }
                    Logger2.debug(TAG, "Rich notification media url=" + snapshotUrl + " hasToken=" + !snapshotToken.isEmpty() + " message=" + messageType);
                    // Only the url decides the rich path; the snapshot token is logged but not
                    // passed on.
                    if (!snapshotUrl.isEmpty()) {
                        NotificationHelper.getInstance().sendRichNotification(sAudible, messageType,
                                notificationID, AppUtils.parseLongSafe(deviceEventID),
                                AppUtils.parseIntSafe(ecID), AppUtils.parseLongSafe(sDeviceID),
                                sound, audibleId, getApplicationContext(),
                                snapshotUrl,
                                mcID, AppUtils.parseLongSafe(sEveFieldId), detailTypeId);
                    } else {
                        NotificationHelper.getInstance().sendNotification(sAudible, messageType,
                                notificationID, AppUtils.parseLongSafe(deviceEventID), AppUtils.parseLongSafe(sEveFieldId),
                                AppUtils.parseIntSafe(ecID), AppUtils.parseLongSafe(sDeviceID), sound,
                                audibleId, mcID, getApplicationContext(), false, detailTypeId);
                    }
                }
            }
        } catch (JSONException | NullPointerException e) {
            Logger2.debug(TAG, e.getLocalizedMessage());
        }
    }

}
