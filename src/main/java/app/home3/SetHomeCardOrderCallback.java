/*
 * Reports the result of saving the home card order. Any successful reply becomes a fresh
 * HomeResponse(0), and failures are forwarded to the ResultCallback with an API key.
 */
package app.home3;

import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.request2.DetailRequest;
import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import com.caldeto.tc2.home.data.model.response.HomeResponse;

public final class SetHomeCardOrderCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final DetailRequest request;

    public SetHomeCardOrderCallback(int numberOfRetries, int[] options, ResultCallback resultCallback, DetailRequest detailRequest) {
        super(numberOfRetries, options);
        this.callback = resultCallback;
        this.request = detailRequest;
    }

    @Override
    public final void onSuccess(Object o) {
        ApiResponse apiResponse = (ApiResponse) o;
        int flag = AppContextHolder.INIT_FLAG;
        // The ApiResponse body is not read; only the fact of success is reported.
        this.callback.onSuccess(new HomeResponse(0));
    }

    @Override
    public final void onFailure2(String s) {
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(s));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        // The API key for errors comes from a new HomeResponse(0), not from the stored request as
        // in onFailure2.
        this.callback.onApiError(new HomeResponse(0).getApiKey(), exception);
    }
}
