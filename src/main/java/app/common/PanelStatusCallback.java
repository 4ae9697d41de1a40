/*
 * Handles the reply to getStatus, sent by PartitionRequestHandler.onError. A reply with a panel
 * status stores its last-update ticks and configuration sequence number in CommonCache, the values
 * the next getStatus call sends back, then hands the reply to the listener inside a
 * PanelStatusResult. A reply without one goes through this class's own failure path; failures and
 * API errors reach the listener keyed by the PushSubscriptionRequest's API key.
 */
package app.common;

import app.api.error.ApiFailedException;
import app.home.callbacks.DeviceStatusCallback;
import logging.Logger2;
import app.network.RetryingCallback;
import app.notifications.request.PushSubscriptionRequest;
import app.session.CommonCache;
import app.status.PanelStatusResult;
import app.video.callback.ResultCallback;

public final class PanelStatusCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final PushSubscriptionRequest request;

    public PanelStatusCallback(int i, int[] iArr, DeviceStatusCallback deviceStatusCallback, PushSubscriptionRequest pushSubscriptionRequest) {
        super(i, iArr);
        this.listener = deviceStatusCallback;
        this.request = pushSubscriptionRequest;
    }

    /**
     * If the response has no panel status, neither cache is updated and the listener is told
     * of a failure.
     */
    @Override
    public final void onSuccess(Object obj) {
        PanelStatusResponse2 panelStatusResponse2 = (PanelStatusResponse2) obj;
        PanelStatusResult panelStatusResult = new PanelStatusResult();
        if (panelStatusResponse2.getPanelStatus() != null) {
            int firstRetryPlaceholder = PartitionRequestHandler.FIRST_RETRY_PLACEHOLDER;
            Logger2.log("q", "get panel meta data and status");
            CommonCache.getInstance().lastUpdateTime = panelStatusResponse2.getPanelStatus().getLastUpdatedTimestampTicks();
            // Example: a reply with sequence number 42 makes the next getStatus or getFullStatus
            // request send 42 from this field.
            CommonCache.getInstance().retryCount = panelStatusResponse2.getPanelStatus().getConfigurationSequenceNumber();
            panelStatusResult.response = panelStatusResponse2;
            this.listener.onSuccess(panelStatusResult);
        } else {
            // Reuses onFailure2, so the listener gets onFailure5 with this message wrapped in an
            // Exception.
            onFailure2("panel status missing from response");
        }
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
