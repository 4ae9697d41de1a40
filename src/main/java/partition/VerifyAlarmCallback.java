package partition;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.request2.ErrorReportRequest;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.CommandResponse;

/**
 * Result of the alarm verification or cancel (key 1027). The panel's acceptance is passed on as a CommandResponse under the
 * request's API key; failures are passed on under the same key.
 */
public final class VerifyAlarmCallback extends RetryingCallback<ApiResponse> {

    public final ResultCallback callback;
    public final ErrorReportRequest request;

    public VerifyAlarmCallback(int maxRetries, int[] retryCodes, ResultCallback callback, ErrorReportRequest request) {
        super(maxRetries, retryCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        CommandResponse commandResponse = new CommandResponse();
        commandResponse.setApiKey(request.getApiKey());
        callback.onSuccess(commandResponse);
    }

    @Override
    public final void onFailure2(String error) {
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
