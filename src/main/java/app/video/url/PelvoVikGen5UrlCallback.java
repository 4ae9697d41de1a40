/*
 * Wraps a clip or snapshot URL reply for one event as a VideoUrlResponse and passes it to the
 * caller's callback. Errors are passed on instead as an ApiError stamped with the event record id.
 * Unlike the retrying callbacks, it implements ResultCallback directly, so no retry count or error
 * codes apply.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.model2.ClipAndSnapshotUrlResponse;
import app.video.callback.ResultCallback;

public final class PelvoVikGen5UrlCallback implements ResultCallback {
    public final ResultCallback callback;
    public final BaseRequestModel model;
    public final VideoUrlRequest request;

    public PelvoVikGen5UrlCallback(final VideoUrlRequest request,
            final ResultCallback callback1, final BaseRequestModel model1) {
        this.request = request;
        this.callback = callback1;
        this.model = model1;
    }

    @Override
    public void onApiError(final int apiCode, final ApiFailedException error) {
        // Keeps the failed call's result code and data; the api key reported comes from model,
        // while the success response uses request's key.
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError(error.resultCode, error.resultData);
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onApiError(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onFailure5(final int apiCode, final Exception error) {
        // A failure carries no code or data, so only the timestamp is set on a default ApiError.
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError();
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onFailure5(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onSuccess(final BaseResponseModel result) {

        Logger2.log("h", "getPelvoVikGen5VideoURL onSuccess");

        final VideoUrlResponse response = new VideoUrlResponse(this.request
                .getApiKey());
        // The result must be a ClipAndSnapshotUrlResponse; its URL becomes the video URL, and the
        // event record is attached unchanged.
        response.setVideoUrl(((ClipAndSnapshotUrlResponse) result).getUrl());
        response.setEventRecord(this.request.getEventRecord());
        this.callback.onSuccess(response);
        Logger2.log("h", "getPelvoVikGen5VideoURL onSuccess:   "
                + response);
    }
}
