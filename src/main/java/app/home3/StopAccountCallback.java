/*
 * A plain Retrofit callback with no retry layer. It logs the HTTP status or transport error of one
 * call and reports to the ResultCallback: an empty success response for a 2xx reply, or otherwise
 * an Exception under the request's API key.
 */
package app.home3;

import com.caldeto.tc2.home.data.model.response.EmptyResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.home.callbacks.StopAotDetailsCallback;
import app.request2.TimedCommandRequest;
import app.video.callback.ResultCallback;
import logging.Logger2;

public final class StopAccountCallback implements Callback<ResponseBody> {
    public final ResultCallback callback;
    public final TimedCommandRequest request;

    /**
     * The callback is stored as a ResultCallback, so only that interface's methods are used on it.
     */
    public StopAccountCallback(StopAotDetailsCallback stopAotDetailsCallback, TimedCommandRequest timedCommandRequest) {
        this.callback = stopAotDetailsCallback;
        this.request = timedCommandRequest;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        StringBuilder sb = new StringBuilder("Stop Account on Test response:");
        sb.append(throwable.getMessage());
        Logger2.warn("h", sb.toString());
        // The Throwable itself becomes the cause of the new Exception, which keeps its stack
        // trace.
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(throwable));
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int i = HomeApiHandler.DEFAULT_FLAG;
        StringBuilder sb = new StringBuilder("Stop Account on Test status code:");
        sb.append(response.code());
        Logger2.warn("h", sb.toString());
        Logger2.warn("h", "Stop Account on Test response:" + response);
        int flag = AppContextHolder.INIT_FLAG;
        // Retrofit calls onResponse for every HTTP reply, so 4xx and 5xx are reported as failure
        // here; transport errors reach onFailure.
        if (!response.isSuccessful()) {
            // The failure message is the status text built above, for example "Stop Account on
            // Test status code:404".
            this.callback.onRequestFailure(this.request.getApiKey(), new Exception(sb.toString()));
            return;
        }
        EmptyResponse emptyResponse = new EmptyResponse();
        response.code();
        this.callback.onSuccess(emptyResponse);
    }
}
