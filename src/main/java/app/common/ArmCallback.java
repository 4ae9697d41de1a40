/*
 * Turns the outcome of a retrying service call into ResultCallback events: a success becomes a
 * CommandResponse built with 0, a failure message is wrapped in a plain Exception, and an API
 * error is forwarded unchanged, with both error paths tagged by the ErrorReportRequest's API key.
 */
package app.common;

import app.home.callbacks.DeviceStatusCallback;
import app.network.RetryingCallback;
import app.api.error.ApiFailedException;
import app.request2.ErrorReportRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.CommandResponse;

public final class ArmCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final ErrorReportRequest request;

    /**
     * The first two arguments go straight to RetryingCallback; the DeviceStatusCallback is kept
     * under the wider ResultCallback type.
     */
    public ArmCallback(int i, int[] iArr, DeviceStatusCallback deviceStatusCallback, ErrorReportRequest errorReportRequest) {
        super(i, iArr);
        this.listener = deviceStatusCallback;
        this.request = errorReportRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        this.listener.onSuccess(new CommandResponse(0));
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
