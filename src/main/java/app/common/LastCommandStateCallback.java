/*
 * Reports the result of checkLastCommandState, sent by PartitionRequestHandler.onNightStay:
 * success yields an empty TransactionResponse, a failure string becomes an Exception, and an API
 * error is rewrapped as a PartitionResult carrying the IdListRequest's ids, with both error paths
 * using the request's API key.
 */
package app.common;

import java.util.ArrayList;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.request2.IdListRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.TransactionResponse;

public final class LastCommandStateCallback extends RetryingCallback {
    public final IdListRequest request;
    public final ResultCallback listener;

    public LastCommandStateCallback(int i, int[] iArr, IdListRequest idListRequest, ResultCallback resultCallback) {
        super(i, iArr);
        this.request = idListRequest;
        this.listener = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        ArrayList<Integer> ids = this.request.ids;
        this.listener.onSuccess(new TransactionResponse());
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        // The request's ids list travels with the error, and the list object is shared with the
        // request rather than copied.
        this.listener.onApiError(this.request.getApiKey(), new PartitionResult(apiFailedException.resultCode, apiFailedException.resultData, this.request.ids));
    }
}
