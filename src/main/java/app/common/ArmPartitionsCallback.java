/*
 * Reports the result of the armPartitions call that PartitionRequestHandler.onDisarm sends with a
 * HistoryRequest: a success yields an empty TypedResponse, a failure message becomes an Exception,
 * and an API error is rewrapped as a PartitionResult that also carries the request's codes list,
 * all keyed by the request's API key.
 */
package app.common;

import java.util.ArrayList;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.request2.HistoryRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.TypedResponse;

public final class ArmPartitionsCallback extends RetryingCallback {
    public final HistoryRequest request;
    public final ResultCallback listener;

    public ArmPartitionsCallback(int i, int[] iArr, HistoryRequest historyRequest, ResultCallback resultCallback) {
        super(i, iArr);
        this.request = historyRequest;
        this.listener = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        ArrayList<Integer> codes = this.request.codes;
        this.listener.onSuccess(new TypedResponse());
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        // The result code and data are copied from the original exception, and the codes list is
        // the request's own list object, not a copy.
        this.listener.onApiError(this.request.getApiKey(), new PartitionResult(apiFailedException.resultCode, apiFailedException.resultData, this.request.codes));
    }
}
