package app.callback2;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.garmetra.enrollment.data.model.response.GetNotificationListResponse;

import java.io.IOException;

import logging.Logger2;
import requests2.ConfigRequestModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Key 117: the list of a partner camera's notifications (getNotificationList). The reply body
 * (GetNotificationListResponse, key 117) goes to the listener as it is. Network failures are
 * retried on a clone of the call up to the given count, then reported with the config request's
 * key; an HTTP error is reported as an API error with the request's key.
 */
public final class ItemListCallback implements Callback<GetNotificationListResponse> {

    public final ResultCallback listener;
    public final ConfigRequestModel config;
    public final BaseRequestModel model;
    private final int maxRetries;
    private int retryCount;

    public ItemListCallback(int retries, int[] retryCodes, ResultCallback listener, ConfigRequestModel config, BaseRequestModel model) {
        this.maxRetries = retries;
        this.listener = listener;
        this.config = config;
        this.model = model;
    }

    @Override
    public void onResponse(Call<GetNotificationListResponse> call, Response<GetNotificationListResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body());
        } else {
            listener.onApiError(model.getApiKey(), new ApiFailedException(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<GetNotificationListResponse> call, Throwable t) {
        if (t instanceof IOException && retryCount < maxRetries) {
            retryCount++;
            Logger2.debug("y", "notification list: retrying (" + retryCount + ")");
            call.clone().enqueue(this);
            return;
        }
        listener.onFailure5(config.getApiKey(), new Exception(t.getMessage()));
    }
}
