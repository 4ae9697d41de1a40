/*
 * Static entry points that build an INotificationManager through ApiServiceFactory, send one call,
 * and hand the reply to a retrying callback that reports to the given listener.
 * getNotificationStatus expects a GetNotificationStatusRequest and sends a pause-all call;
 * updatePushNotificationSubscription expects an IdRequestModel and sends the cached user's id with
 * its value.
 */
package app.notifications;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.network.notifications.INotificationManager;

import logging.Logger2;

import app.analytics.AppHelper;

import app.cache.error.CacheClearedException;

import app.network.ApiServiceFactory;

import app.request.GetNotificationStatusRequest;

import app.session.CommonCache;

import app.video.callback.ResultCallback;

import requests.IdRequestModel;

public final class NotificationRequests extends AppHelper
{
    public static final int DEFAULT_VALUE = 0;

    public static void getNotificationStatus( ResultCallback listener, BaseRequestModel requestModel)
    {
        Logger2.logDebug("e",  "Enter getNotificationStatus");
        // The cast throws ClassCastException for any other request type, before the service is
        // created.
        GetNotificationStatusRequest request = (GetNotificationStatusRequest) requestModel;
        INotificationManager notificationManager;

        try
        {
            notificationManager = ApiServiceFactory.createService(INotificationManager.class);
        }
        catch (CacheClearedException exp)
        {
            // A cleared cache ends the call here: nothing is sent and the listener receives no
            // callback.
            Logger2.logError("e", "caught cache clear exception");
            return;
        }
        // Sends true and 0; the request's retry count goes to the callback's first argument, and
        // with no varargs given its excluded list is an empty array.
        notificationManager.pauseAllNotifications(true, DEFAULT_VALUE)
            .enqueue(new PauseAllNotificationsCallback(request.getmNumberOfRetries(), listener, requestModel));
    }

    /** The names the app's request dispatcher calls these by (keys 30 and 1012). */
    public static void requestNotificationStatus(ResultCallback listener, BaseRequestModel requestModel) {
        getNotificationStatus(listener, requestModel);
    }

    public static void requestUpdatePushNotificationSubscription(ResultCallback listener, BaseRequestModel requestModel) {
        updatePushNotificationSubscription(listener, requestModel);
    }

    public static void updatePushNotificationSubscription(ResultCallback listener, BaseRequestModel requestModel)
    {
        Logger2.logDebug("e",  "Enter updatePushNotificationSubscription");
        IdRequestModel params = (IdRequestModel) requestModel;
        INotificationManager notificationManager;

        try
        {
            notificationManager = ApiServiceFactory.createService(INotificationManager.class);
        }
        catch (CacheClearedException exp)
        {
            // As in getNotificationStatus, no request is sent and the listener is not told.
            Logger2.logError("e", "caught cache clear exception");
            return;
        }
        // With no cached user the id sent is 0; params.value is sent as the second argument and
        // later becomes the id of the success model.
        notificationManager.updatePushSubscription(
            Long.valueOf(CommonCache.getInstance().userInfo != null ? CommonCache.getInstance().userInfo.getUserID() : 0L),
            params.value)
            .enqueue(new UpdatePushSubscriptionCallback(params.getmNumberOfRetries(), new int[0], listener, requestModel, params));
    }
}
