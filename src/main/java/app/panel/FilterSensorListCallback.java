/*
 * Relays the result of the filtered zone-info call to a PublishCallback. A successful
 * FilterZoneStatus is wrapped into a FilterSensorListResponse by
 * ResponseParser.parseFilterZoneStatus and passed on. Failure messages and API errors are reported
 * together with the request's API key.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.FilterZoneStatus;
import com.caldeto.tc2.core.data.model.request.sensors.FilterSensorListRequest;
import com.caldeto.tc2.core.data.model.response.sensors.FilterSensorListResponse;

import java.util.Objects;

import app.api.error.ApiFailedException;
import app.home.callbacks.PublishCallback;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class FilterSensorListCallback extends RetryingCallback {    public final FilterSensorListRequest request;
    public final ResultCallback callback;

    /**
     * i and iArr go to RetryingCallback unchanged; PanelRequestHandler passes the request's retry
     * count and an empty array.
     */
    public FilterSensorListCallback(int i, int[] iArr, PublishCallback publishCallback, FilterSensorListRequest sensorListRequest) {
        super(i, iArr);
        this.callback = publishCallback;
        this.request = sensorListRequest;
    }

    @Override    public final void onSuccess(Object obj) {
        FilterZoneStatus zoneStatus = (FilterZoneStatus) obj;
        // A null body fails here with NullPointerException, before any parsing.
        Objects.requireNonNull(zoneStatus);
        FilterSensorListResponse filterSensorListResponse = ResponseParser.parseFilterZoneStatus(zoneStatus);
        callback.onSuccess(filterSensorListResponse);
    }

    @Override
    public final void onFailure2(String str) {
        ResultCallback resultCallback = callback;
        FilterSensorListRequest sensorListRequest = request;
        // The plain failure message is wrapped in a new Exception so that it fits onFailure5.
        resultCallback.onFailure5(sensorListRequest.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        ResultCallback resultCallback = callback;
        FilterSensorListRequest sensorListRequest = request;
        resultCallback.onApiError(sensorListRequest.getApiKey(), apiFailedException);
    }
}
