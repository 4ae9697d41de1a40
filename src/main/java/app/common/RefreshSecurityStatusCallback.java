/*
 * Reports the result of refreshSecurityPanelStatus, sent by PartitionRequestHandler.onArmAway, to
 * a DeviceStatusCallback. Each outcome is logged first under the handler's log tag: success
 * becomes TransactionResponse(2), a failure string is logged and wrapped in an Exception, and an
 * API error is logged with its exception and forwarded unchanged, both keyed by the
 * RefreshSecurityStatusRequest's API key.
 */
package app.common;

import app.api.error.ApiFailedException;
import app.home.callbacks.DeviceStatusCallback;
import logging.Logger2;
import app.network.RetryingCallback;
import app.request2.RefreshSecurityStatusRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.TransactionResponse;

public final class RefreshSecurityStatusCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final RefreshSecurityStatusRequest request;

    public RefreshSecurityStatusCallback(int i, int[] iArr, DeviceStatusCallback deviceStatusCallback, RefreshSecurityStatusRequest sessionRequest2) {
        super(i, iArr);
        this.listener = deviceStatusCallback;
        this.request = sessionRequest2;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        // Reading this static field makes sure PartitionRequestHandler's static initializer has
        // run.
        int firstRetryPlaceholder = PartitionRequestHandler.FIRST_RETRY_PLACEHOLDER;
        Logger2.log("q", "refreshPanelSecurityStatus: onSuccess");
        this.listener.onSuccess(new TransactionResponse(2));
    }

    @Override
    public final void onFailure2(String str) {
        int firstRetryPlaceholder = PartitionRequestHandler.FIRST_RETRY_PLACEHOLDER;
        androidx.appcompat.widget.LogMessages.logValue("refreshPanelSecurityStatus: onFailure: ", str, "q");
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int firstRetryPlaceholder = PartitionRequestHandler.FIRST_RETRY_PLACEHOLDER;
        // Logs the message together with the exception before the listener sees it, so the log
        // entry comes before any handling on the listener's side.
        android.support.v4.media.SoapParameters.logException("refreshPanelSecurityStatus: onApiException: ", apiFailedException, "q");
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
