/*
 * Maps the outcome of a retrying call made with a ScheduleRequest onto a ResultCallback: success
 * reports TypedResponse(1), a failure string is wrapped in an Exception, and an API error is
 * forwarded as is, with both errors keyed by the request's API key.
 */
package app.common;

import app.api.error.ApiFailedException;
import app.home.callbacks.DeviceStatusCallback;
import app.network.RetryingCallback;
import app.request2.ScheduleRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.TypedResponse;

public final class ArmStayCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final ScheduleRequest request;

    /**
     * The retry arguments pass to RetryingCallback; the DeviceStatusCallback listener is stored
     * under the wider ResultCallback type.
     */
    public ArmStayCallback(int i, int[] iArr, DeviceStatusCallback deviceStatusCallback, ScheduleRequest scheduleRequest) {
        super(i, iArr);
        this.listener = deviceStatusCallback;
        this.request = scheduleRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        this.listener.onSuccess(new TypedResponse(1));
    }

    @Override
    public final void onFailure2(String str) {
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
