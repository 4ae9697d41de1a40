/*
 * Builds a VideoUrlResponse from a partner video URL reply and hands it to the caller's callback,
 * using the activity URL as the video URL and attaching the request's event record. It is a
 * RetryingCallback built from the given retry count and error codes. API errors and plain failures
 * both reach the caller as a VideoUrlHelper.ApiError whose timestamp is the event record id,
 * through onApiError and onFailure5 respectively.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest;
import com.caldeto.tc2.core.data.model.response.video.GetPartnerVideoURLResult;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import app.api.error.ApiFailedException;
import app.events.EventsDataManager.EventsCallback;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

/**
 * @ClassName PelvoVikVideoUrlCallback
 * @Description Callback class used for video URL
 */
public final class PelvoVikVideoUrlCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel model;
    public final VideoUrlRequest request;

    public PelvoVikVideoUrlCallback(final int retries, final EventsCallback callback,
            final BaseRequestModel model, final VideoUrlRequest request,
            final int... errorCodes) {

        super(retries, errorCodes);
        this.request = request;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onError(final ApiFailedException error) {

        // Result code and data are copied over; the api key for error reports comes from model,
        // whereas onSuccess keys the response by request's api key.
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError(error.resultCode, error.resultData);
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onApiError(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onFailure2(final String errorMessage) {

        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError();
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onFailure5(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onSuccess(final Object newResult) {

        // The reply arrives untyped, so a result that is not a GetPartnerVideoURLResult throws
        // ClassCastException.
        final GetPartnerVideoURLResult result = (GetPartnerVideoURLResult) newResult;
        Logger2.log("h", "getPelvoVikVideoURL onSuccess");

        final VideoUrlResponse response = new VideoUrlResponse(this.request
                .getApiKey());
        response.setVideoUrl(result.getActivityUrl());
        response.setEventRecord(this.request.getEventRecord());
        this.callback.onSuccess(response);
    }
}
