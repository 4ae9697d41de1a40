/*
 * Implements PanelActionListener by calling the partitions web service directly: each action casts
 * the request to the subtype it expects, builds an IPartitionsManager through ApiServiceFactory,
 * enqueues the call and attaches a RetryingCallback subclass that gets the request's retry count
 * and later reports to the listener. The status calls read CommonCache.retryCount and
 * lastUpdateTime, which PanelStatusCallback and FullStatusCallback refresh on success. A
 * CacheClearedException while setting up a call is only logged, so the listener then gets no
 * callback at all.
 */
package app.common;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.network.partition.IPartitionsManager;

import session.SessionManager;
import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import app.home.callbacks.DeviceStatusCallback;
import logging.Logger2;
import app.network.ApiServiceFactory;
import app.notifications.request.NotificationStatusRequest;
import app.notifications.request.PushSubscriptionRequest;
import app.request2.HistoryRequest;
import app.request2.IdListRequest;
import app.request2.NotificationRequest;
import app.request2.RefreshSecurityStatusRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;

public final class PartitionRequestHandler extends AppHelper implements PanelActionListener {
    /**
     * Assigned in a static block, so it is not a compile-time constant, and the callbacks that
     * read it cause this class to be initialized.
     */
    public static final int FIRST_RETRY_PLACEHOLDER;

    static {
        FIRST_RETRY_PLACEHOLDER = 0;
    }

    public PartitionRequestHandler() {
        super(0);
    }

    @Override
    public final void onArmAway(ResultCallback resultCallback, BaseRequestModel request) {
        Logger2.log("q", "Enter  Refresh Panel Security Status");
        RefreshSecurityStatusRequest sessionRequest2 = (RefreshSecurityStatusRequest) request;
        try {
            // The selected location's ID is sent as a string; RefreshSecurityStatusCallback
            // reports TransactionResponse(2) on success.
            ApiServiceFactory.createService(IPartitionsManager.class).refreshSecurityPanelStatus(String.valueOf(SessionManager.getSelectedLocation().getLocationID())).enqueue(new RefreshSecurityStatusCallback(request.getmNumberOfRetries(), new int[0], (DeviceStatusCallback) resultCallback, sessionRequest2));
            Logger2.log("q", "Exit refreshPanelSecurityStatus");
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }

    @Override
    public final void onDisarm(ResultCallback resultCallback, BaseRequestModel request) {
        HistoryRequest historyRequest = (HistoryRequest) request;
        try {
            // Record id and timestamp are sent as strings while page size, page number and the
            // codes list go as they are; the same codes list later rides on any PartitionResult
            // error.
            ApiServiceFactory.createService(IPartitionsManager.class).armPartitions(String.valueOf(historyRequest.recordId), String.valueOf(historyRequest.timestamp), historyRequest.pageSize, historyRequest.pageNumber, historyRequest.codes).enqueue(new ArmPartitionsCallback(request.getmNumberOfRetries(), new int[0], (HistoryRequest) request, resultCallback));
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }

    @Override
    public final void onError(ResultCallback resultCallback, BaseRequestModel request) {
        PushSubscriptionRequest pushSubscriptionRequest = (PushSubscriptionRequest) request;
        try {
            // Sends the user id with the cached sequence number and last-update ticks, which are
            // whatever the last successful status reply stored, for example 42 and its ticks after
            // a reply carrying sequence 42.
            ApiServiceFactory.createService(IPartitionsManager.class).getStatus(String.valueOf(pushSubscriptionRequest.userId), CommonCache.getInstance().retryCount, CommonCache.getInstance().lastUpdateTime).enqueue(new PanelStatusCallback(request.getmNumberOfRetries(), new int[0], (DeviceStatusCallback) resultCallback, (PushSubscriptionRequest) request));
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }

    @Override
    public final void onNightStay(ResultCallback resultCallback, BaseRequestModel request) {
        Logger2.log("q", "checkLastCommandState");
        IdListRequest idListRequest = (IdListRequest) request;
        try {
            IPartitionsManager iPartitionsManager = ApiServiceFactory.createService(IPartitionsManager.class);
            Location location = SessionManager.getSelectedLocation();
            // With no selected location no call is made and the listener is never called.
            if (location != null) {
                // The location ID and security device ID are both sent as strings.
                iPartitionsManager.checkLastCommandState(String.valueOf(location.getLocationID()), String.valueOf(location.getSecurityDeviceID())).enqueue(new LastCommandStateCallback(request.getmNumberOfRetries(), new int[0], idListRequest, resultCallback));
            }
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }

    @Override
    public final void onSecurityStatus(ResultCallback resultCallback, BaseRequestModel request) {
        Logger2.log("q", "disarmPartitions");
        NotificationRequest notificationRequest = (NotificationRequest) request;
        try {
            // User id and timestamp go as strings; offset, flags and codes pass unchanged, and
            // DisarmCallback attaches the codes to any API error.
            ApiServiceFactory.createService(IPartitionsManager.class).disArmPartitions(String.valueOf(notificationRequest.userId), String.valueOf(notificationRequest.timestamp), notificationRequest.offset, notificationRequest.flags, notificationRequest.codes).enqueue(new DisarmCallback(request.getmNumberOfRetries(), new int[0], (NotificationRequest) request, resultCallback));
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }

    @Override
    public final void onTestDrive(ResultCallback resultCallback, BaseRequestModel request) {
        NotificationStatusRequest notificationStatusRequest = (NotificationStatusRequest) request;
        try {
            // Uses the selected location ID rather than a request field, the same cached sequence
            // number and ticks as onError, and a fixed comma-separated list string as the last
            // argument.
            ApiServiceFactory.createService(IPartitionsManager.class).getFullStatus(String.valueOf(SessionManager.getSelectedLocationId()), CommonCache.getInstance().retryCount, CommonCache.getInstance().lastUpdateTime, "1,2,3,4,5,6,7,8").enqueue(new FullStatusCallback(request.getmNumberOfRetries(), new int[0], resultCallback, (NotificationStatusRequest) request));
        } catch (CacheClearedException unused) {
            Logger2.logError("q", "CacheClearedException");
        }
    }
}
