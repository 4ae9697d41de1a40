/*
 * Adapts an automation-sync reply for a ResultCallback. RetryingCallback receives the retry limit
 * and codes. A success is reduced to an AutomationSyncResult that holds only the job ID, and both
 * failure paths report against the request's API key.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.location.AutomationSyncResponse;
import com.caldeto.tc2.core.data.model.response.location.AutomationSyncResult;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

public final class AutomationSyncCallback extends RetryingCallback<AutomationSyncResponse> {

    public final ResultCallback callback;
    public final BaseRequestModel request;

    /**
     * Retry codes come last as varargs, so callers may pass none. The request is kept only for its
     * API key on failure.
     */
    public AutomationSyncCallback(int maxRetries, ResultCallback callback, BaseRequestModel request, int... retryHttpCodes) {
        super(maxRetries, retryHttpCodes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void onSuccess(AutomationSyncResponse automationSyncResponse) {
        int i10 = ResponseParser.DEFAULT_VALUE;
        AutomationSyncResult automationSyncResult = new AutomationSyncResult(automationSyncResponse.getJobID());
        callback.onSuccess(automationSyncResult);
    }

    @Override
    public final void onFailure2(String str) {
        // The plain error string is wrapped in a new Exception so the callback gets an exception
        // type, the same kind of value onError passes.
        callback.onFailure5(request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
