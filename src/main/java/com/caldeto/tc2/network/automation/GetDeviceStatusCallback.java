/*
 * Forwards the result of a device status query to a ResultCallback once RetryingCallback has
 * finished with it. A result counts as a success only when it carries device info, in which case
 * it is wrapped in GetDeviceStatusAPIResponse and delivered. A result without device info, an API
 * error and a failure message are all reported under requestModel's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.response.DeviceInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.main.GetDeviceStatusResult;
import com.caldeto.tc2.core.data.model.response.main.GetDeviceStatusAPIResponse;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import logging.Logger;
import app.network.RetryingCallback;

public final class GetDeviceStatusCallback extends RetryingCallback<GetDeviceStatusResult> {
    public final ResultCallback callback;

    public final BaseRequestModel requestModel;

    /**
     * The retry intervals are a varargs last parameter, so callers can list the delays inline or
     * pass none at all, which gives an empty array.
     */
    public GetDeviceStatusCallback(int maxRetries,
                                   ResultCallback callback,
                                   BaseRequestModel requestModel,
                                   int... retryIntervalsMillis) {
        super(maxRetries, retryIntervalsMillis);
        this.callback = callback;
        this.requestModel = requestModel;
    }

    @Override
    public final void onSuccess(GetDeviceStatusResult response) {
        Logger.logInfo("d", "onPostAPISuccess: " + response.getResultData());
        DeviceInfo devicinfo = response.getDeviceInfo();
        if (devicinfo != null) {
            // The logged wrapper and the delivered one are two separate GetDeviceStatusAPIResponse
            // objects built from the same result.
            Logger.logInfo("d", "automationlockresponse: " +
                    new GetDeviceStatusAPIResponse(response));
            callback.onSuccess(new GetDeviceStatusAPIResponse(response));
        } else {
            Logger.logInfo("d", "response.getDeviceInfo() is null: ");
            // The Exception has no message, so the missing device info shows up only in the log
            // line above.
            Exception exception = new Exception();
            callback.onFailure5(requestModel.getApiKey(),
                    exception);
        }
    }

    @Override
    public final void onError(ApiFailedException e) {
        Logger.logError("d", "onPostAPIFailure: " + e);
        callback.onApiError(requestModel.getApiKey(), e);
    }

    @Override
    public final void onFailure2(String message) {
        callback.onFailure5(requestModel.getApiKey(), new Exception(message));
    }
}
