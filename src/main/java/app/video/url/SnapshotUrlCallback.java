/*
 * Turns a clip or snapshot URL reply for one event into a VideoUrlResponse for the caller's
 * EventsCallback, which is stored as a ResultCallback. Both error paths send the caller a default
 * ApiError timestamped with the event record id through onFailure5, so the caller never gets
 * onApiError from here.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import app.api.error.ApiFailedException;
import app.events.EventsDataManager.EventsCallback;
import logging.Logger2;
import app.model2.ClipAndSnapshotUrlResponse;
import app.video.callback.ResultCallback;

public final class SnapshotUrlCallback implements ResultCallback {
    public final ResultCallback callback;
    public final BaseRequestModel model;
    public final VideoUrlRequest request;

    public SnapshotUrlCallback(final VideoUrlRequest request,
            final EventsCallback callback, final BaseRequestModel model) {
        this.request = request;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public void onApiError(final int apiCode, final ApiFailedException error) {
        // The API error's result code and data are dropped: the error is reported as a plain
        // failure with only the event id set.
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError();
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onFailure5(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onFailure5(final int apiCode, final Exception error) {
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError();
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onFailure5(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onSuccess(final BaseResponseModel result) {
        Logger2.log("h", "getSnapshotResponse onSuccess");
        final VideoUrlResponse response = new VideoUrlResponse(this.request
                .getApiKey());
        // The reply must be a ClipAndSnapshotUrlResponse; its single URL becomes the video URL,
        // and the response is keyed by request's api key.
        response.setVideoUrl(((ClipAndSnapshotUrlResponse) result).getUrl());
        response.setEventRecord(this.request.getEventRecord());
        this.callback.onSuccess(response);
        Logger2.log("h", "getSnapshotResponse onSuccess:   "
                + response);
    }
}
