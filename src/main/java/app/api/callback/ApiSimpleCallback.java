package app.api.callback;

import app.api.error.ApiFailedException;
import logging.Logger2;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for REST calls whose reply is a plain body (no {ResultCode, ResultData}
 * envelope), such as the camera gateway's. Network failures (IOException) are retried on a clone
 * of the call up to maxRetries times, then reported through onFailure2. An HTTP 2xx reply is a
 * success, with its body (possibly null); any other reply is reported through onError with the
 * errorCode and message of its JSON error body, or the HTTP status when there is none.
 * Raw on purpose: one instance serves a call of any body type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ApiSimpleCallback implements Callback {

    private static final String TAG = "ApiSimpleCallback";

    public final int maxRetries;
    private int retryCount;

    public ApiSimpleCallback(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public abstract void onSuccess(Object result);

    public abstract void onFailure2(String error);

    /** A failure report under the name some callbacks implement (they route onFailure2 here). */
    public void onFailure(String error) {
    }

    public abstract void onError(ApiFailedException error);

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        int code = response.code();
        String message = response.message();
        try {
            if (response.errorBody() != null) {
                JSONObject error = new JSONObject(response.errorBody().string());
                if (error.has("errorCode") && !"null".equals(error.optString("errorCode"))) {
                    code = Integer.parseInt(error.getString("errorCode"));
                } else if (error.has("status")) {
                    code = error.getInt("status");
                }
                if (error.has("message")) {
                    message = error.getString("message");
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "error body not readable: " + e.getMessage());
        }
        onError(new ApiFailedException(code, message));
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (t instanceof IOException && retryCount < maxRetries) {
            retryCount++;
            Logger2.debug(TAG, "error == " + t.getMessage() + " and retrying api with count " + retryCount);
            call.clone().enqueue(this);
            return;
        }
        onFailure2(t.getMessage());
    }
}
