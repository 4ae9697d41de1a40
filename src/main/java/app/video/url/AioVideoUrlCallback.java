/*
 * Converts an AIO camera's video URL reply into a VideoUrlResponse for the caller's
 * ResultCallback, as a RetryingCallback built from the given retry count and error codes. Errors
 * and failures become a VideoUrlHelper.ApiError whose timestamp is the event record id. A reply
 * with a PIR event record fills in the image count, URL, date, request id and media ids. For event
 * type 60003 in the EMEA region, each comma-separated media id gets its own fetchVideoUrl call,
 * and shared MediaUrlAggregators gather the replies before the caller hears back. A reply without
 * that record is reported as an API error.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Device;
import com.caldeto.tc2.core.data.model.request.video.VideoUrlRequest;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlRestResponse;
import app.api.error.ApiFailedException;
import app.events.EventsDataManager.EventsCallback;
import app.location.LocationUtils;
import logging.Logger2;
import app.network.RetryingCallback;
import session.SessionManager;
import app.video.callback.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @ClassName AioVideoUrlCallback
 * @Description Callback for AIO cameras video URL
 */
public final class AioVideoUrlCallback extends RetryingCallback
{

    public final ResultCallback  callback;
    public final BaseRequestModel      model;
    public final VideoUrlRequest request;

    public AioVideoUrlCallback(final int noOfRetries,
            final EventsCallback resultCallback,
            final BaseRequestModel requestModel,
            final VideoUrlRequest videoURLRequest,
            final int... errorCodes)
    {

        super(noOfRetries, errorCodes);
        this.model = requestModel;
        this.request = videoURLRequest;
        this.callback = resultCallback;
    }

    @Override
    public void onError(final ApiFailedException error)
    {
        Logger2.log("h",
                "getAioVideoURL onApiException " + error.errorMessage);
        // Carries the failed call's result code and data over; the api key reported comes from
        // model, while the event id comes from request.
        final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError(error.resultCode, error.resultData);
        errorResponse.timestamp = this.request.getEventRecord()
                .getEventRecordId();
        this.callback.onApiError(this.model.getApiKey(), errorResponse);
    }

    @Override
    public void onFailure2(final String errorMessage)
    {
        Logger2.log("h",
                "getAioVideoURL onFailure " + errorMessage);
        // A plain failure has no code or data, so a default ApiError is sent through onFailure5
        // rather than onApiError.
        final VideoUrlHelper.ApiError error = new VideoUrlHelper.ApiError();
        error.timestamp = this.request.getEventRecord().getEventRecordId();
        this.callback.onFailure5(this.model.getApiKey(), error);
    }

    @Override
    public void onSuccess(final Object newResult)
    {
        final VideoUrlRestResponse result = (VideoUrlRestResponse) newResult;
        Logger2.log("h", "getAioVideoURL onSuccess");

        // The model is cast to VideoUrlRequest to read its event record, so model must be a
        // VideoUrlRequest; the video type 2 set below lands on that record.
        final EventRecord eventRecord = ((VideoUrlRequest) this.model)
                .getEventRecord();
        final VideoUrlResponse response = new VideoUrlResponse(
                this.model.getApiKey());
        if (result != null && result.getVideoPIREventRecord() != null)
        {
            Logger2.log("d",
                    "parseAioVideoUrlResponse: " + result);
            response.setImageCount(result.getVideoPIREventRecord()
                    .getEventImageCount());
            response.setVideoUrl(result.getVideoPIREventRecord().getImageURL());
            eventRecord.setVideoType(2);

            // A missing image date leaves the response's own default in place.
            if (result.getVideoPIREventRecord().getImageDateTime() != null)
            {
                response.setImageDate(result.getVideoPIREventRecord()
                        .getImageDateTime());
            }
            response.setImageRequestID(result.getVideoPIREventRecord()
                    .getImageRequestID());
            response.setTmsMediaId(result.getVideoPIREventRecord()
                    .getTmsMediaId());
        }
        response.setEventRecord(this.request.getEventRecord());
        if (result != null && result.getVideoPIREventRecord() != null)
        {
            if (LocationUtils.isEmeaRegion() && response.getEventRecord()
                    .getEventType() == 60003L) {
                final ArrayList<Device> deviceList = SessionManager
                        .getCurrentLocation().getDeviceList();
                // Device id stays 0 when the location has no devices; otherwise the first device's
                // id is used.
                long DeviceID = 0L;
                if (deviceList != null && deviceList.size() >= 1) {
                    DeviceID = deviceList.get(0)
                            .getDeviceID();
                }
                // One URL request per media id; the aggregator reports once all have answered.
                final List<String> itemAsList = Arrays.asList(response
                        .getTmsMediaId().split(","));
                // The number of split ids is the total each aggregator waits for: for media ids
                // "a,b,c" it is 3, so the caller is told once, after the third reply.
                final int totalItem = itemAsList.size();
                // One status list is shared by all aggregators of this batch, which is what lets
                // them count replies together.
                final ArrayList<Integer> status = new ArrayList<Integer>();
                for (final String mediaId : itemAsList)
                {
                    // The same request object is reused: device id and media id are set on its
                    // event record just before each fetch, and the next pass overwrites them.
                    this.request.getEventRecord().setDeviceId(
                            DeviceID);
                    this.request.getEventRecord().setMediaId(mediaId);
                    final ResultCallback callback = new MediaUrlAggregator(
                            status, response, totalItem, this.callback);
                    VideoUrlHelper.fetchVideoUrl(callback, this.request);
                }
            }
            else
            {
                // Outside that region and event-type case, the filled response goes straight to
                // the caller.
                this.callback.onSuccess(response);
            }
        }
        else
        {
            // A null reply or a reply with no PIR record is treated as an API error carrying a
            // default ApiError.
            final VideoUrlHelper.ApiError errorResponse = new VideoUrlHelper.ApiError();
            errorResponse.timestamp = this.request.getEventRecord()
                    .getEventRecordId();
            this.callback.onApiError(this.model.getApiKey(), errorResponse);
        }
    }
}
