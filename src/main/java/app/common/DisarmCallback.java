/*
 * Reports the result of the disArmPartitions call sent by
 * PartitionRequestHandler.onSecurityStatus: success yields an empty CommandResponse, a failure
 * string becomes an Exception, and an API error is rewrapped as a PartitionResult holding the
 * NotificationRequest's codes, with both error paths using the request's API key.
 */
package app.common;

import java.util.ArrayList;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.request2.NotificationRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.CommandResponse;

public final class DisarmCallback extends RetryingCallback {
    public final NotificationRequest request;
    public final ResultCallback listener;

    public DisarmCallback(int i, int[] iArr, NotificationRequest notificationRequest, ResultCallback resultCallback) {
        super(i, iArr);
        this.request = notificationRequest;
        this.listener = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        ArrayList<Integer> codes = this.request.codes;
        this.listener.onSuccess(new CommandResponse());
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        // Keeps the server's result code and data while attaching the same codes list object the
        // request sent, so the error names the codes the failed call covered.
        this.listener.onApiError(this.request.getApiKey(), new PartitionResult(apiFailedException.resultCode, apiFailedException.resultData, this.request.codes));
    }
}
