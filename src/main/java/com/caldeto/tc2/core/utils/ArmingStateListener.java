/*
 * Receives the outcome of one arming-state request sent by ArmingStatePoller. On success it stores
 * the first partition's arming state in CommonCache and schedules the next poll on the same
 * poller. The request and the poller are passed in at construction, and the poller's tag labels
 * every log line. Only onCompleted re-posts HANDLE_MESSAGE, so after an error, an API failure, a
 * response that is not a PanelStatusResponse, or a location mismatch, polling continues only if
 * something else posts that message.
 */
package com.caldeto.tc2.core.utils;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import logging.Logger2;
import app.request2.LogoutRequest2;
import app.session.CommonCache;
import session.SessionManager;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;

/**
 * Wrapper class that is provided to
 * the request when the request is made to the server.
 */
public final class ArmingStateListener implements SubscriptionCallback {
    public final LogoutRequest2 request;

    public final ArmingStatePoller handler;

    /**
     * Creates the callback instance with the required Request and handler anchors..
     *
     * @param handler the handler that schedules the next poll.
     */
    public ArmingStateListener(final ArmingStatePoller handler, final LogoutRequest2 request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void onSubscribed(final int requestId) {
        Logger2.info(handler.tag, "onStarting");
    }

    @Override
    public final boolean onError2(final int requestId, final Exception exception) {
        Logger2.debug(handler.tag, "onError:");
        // Returns false and schedules no further poll.
        return false;
    }

    @Override
    public final void onApiFailed(final int requestId, final ApiFailedException apiFailedException) {
        Logger2.debug(handler.tag, "onCompletedWithError:");

    }

    @Override
    public final void onCompleted(final BaseResponseModel target) {

        if (target != null && target instanceof PanelStatusResponse) {
            final Location location = SessionManager.getCurrentLocation();
            // The state is saved only when the session's location id equals the current location's
            // id; when they differ, nothing is cached and no next poll is queued.
            if (location != null &&
                    Long.valueOf(SessionManager.getLocationId()).longValue() == location.getLocationID()) {
                final PanelStatusResponse panelStatusResponse = (PanelStatusResponse) target;
                // Only the first partition is read, and any further partitions in the response are
                // ignored.
                final int panelStatus = panelStatusResponse.partitions.get(0).getArmingState();

                Logger2.debug(handler.tag, "Saving Arming state response:: " + panelStatus);
                CommonCache.getInstance().armingState = panelStatus;
                Logger2.info(handler.tag, "Polling Arming state API.. after " + ArmingStatePoller.POLLING_TIME + " millis");
                // Re-posting after POLLING_TIME (10 000 ms) makes handleMessage send a new request
                // with a new listener, so each successful response drives the next cycle.
                handler.sendEmptyMessageDelayed(ArmingStatePoller.HANDLE_MESSAGE, ArmingStatePoller.POLLING_TIME);
            }
        }
    }
}
