/*
 * Turns a video event's URL list reply into one VideoUrlResponse for the caller's callback. As a
 * typed RetryingCallback built from the first constructor argument and the error codes, it
 * receives the reply already as a VideoEventUrlRestResponse. On success, the first URL sets the
 * video URL and the video and camera type written onto the request's event record. Errors and
 * failures become an ApiError timestamped with the event record id.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.data.model.response.video.URL;
import com.caldeto.tc2.core.data.model.response.video.VideoEventUrlRestResponse;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

/**
 * @ClassName VideoEventUrlCallback
 * @Description Callback for video url for video events
 */
public final class VideoEventUrlCallback extends RetryingCallback<VideoEventUrlRestResponse> {
    public final ResultCallback callback;
    public final BaseRequestModel model;
    public final VideoUrlRequest request;

    public VideoEventUrlCallback(final int intValidity,
            final ResultCallback callback1, final BaseRequestModel model1,
            final VideoUrlRequest request, final int... error) {

        // intValidity is passed where the other callbacks pass their retry count.
        super(intValidity, error);
        this.request = request;
        this.callback = callback1;
        this.model = model1;
    }

    @Override
    public void onError(final ApiFailedException error) {

        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError(error.resultCode, error.resultData);
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onApiError(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onFailure2(final String errorMessage) {

        // The failure message is only logged; the caller gets a default ApiError through
        // onFailure5.
        Logger2.log("h", "on failure with error == "
                + errorMessage);

        final VideoUrlHelper.ApiError error = new VideoUrlHelper.ApiError();
        error.timestamp = this.request.getEventRecord().getEventRecordId();
        this.callback.onFailure5(model.getApiKey(), error);
    }

    @Override
    public void onSuccess(final VideoEventUrlRestResponse newResult) {
        final VideoEventUrlRestResponse result = newResult;
        Logger2.log("h", "on success called with event id == "
                + this.request.getEventRecord().getEventRecordId());

        final EventRecord eventRecord = this.request.getEventRecord();
        final VideoUrlResponse response = new VideoUrlResponse(
                this.request.getApiKey());
        // An empty URL list still reaches onSuccess, with only the event record set on the
        // response.
        if (result.getURLs().size() > 0) {
            eventRecord.setVideoType(result.getURLs().get(0).getVideoType());
            eventRecord.setCameraType(result.getURLs().get(0).getCameratype());
            // Every URL is passed to setSnapShotList in turn; for URLs u1 and u2, the video URL
            // below is u1 and both types come from u1.
            for (final URL url : result.getURLs()) {
                response.setSnapShotList(url.getURL());
            }
            response.setVideoUrl(result.getURLs().get(0).getURL());
        }
        response.setEventRecord(this.request.getEventRecord());
        this.callback.onSuccess(response);
    }
}
