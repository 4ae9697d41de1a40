/*
 * Adapts a retrying network callback for an automation lock command to the app's ResultCallback.
 * On success it maps the ControlSwitchResponse into a BaseResponseModel, using the device id and
 * lock state from the original lock request, then tags it with requestModel's API key and passes
 * it on. Mapping errors are logged and routed to onApiError or onFailure5. API errors and plain
 * failure messages take the API key from lockRequest instead.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationLockRequest;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import logging.Logger;
import app.network.RetryingCallback;

public final class ControlAutomationLockCallback extends RetryingCallback<ControlSwitchResponse> {
    public final ControlAutomationLockRequest lockRequest;

    public final BaseRequestModel requestModel;

    public final ResultCallback callback;

    public ControlAutomationLockCallback(int maxRetries,
                                         int[] retryIntervalsMillis,
                                         ControlAutomationLockRequest lockRequest,
                                         BaseRequestModel requestModel,
                                         ResultCallback callback) {
        // The retry count and the per-attempt delays are handed to RetryingCallback, which decides
        // how they are applied.
        super(maxRetries, retryIntervalsMillis);
        this.lockRequest = lockRequest;
        this.requestModel = requestModel;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(ControlSwitchResponse response) {
        try {
            BaseResponseModel baseResponse =
                    AutomationResponseMapper.toControlSwitchResponse(response,
                            lockRequest.getDeviceId(),
                            lockRequest.getDeviceDetails().getState());
            // The mapped response gets requestModel's API key before delivery; the switch callback
            // delivers its response without setting a key.
            baseResponse.setApiKey(requestModel.getApiKey());
            callback.onSuccess(baseResponse);
        } catch (ApiFailedException api) {
            Logger.logError("d", api.getMessage());
            callback.onApiError(requestModel.getApiKey(), api);
        } catch (DataParseException dpe) {
            Logger.logError("d", dpe.getMessage());
            callback.onFailure5(requestModel.getApiKey(), dpe);
        }
    }

    @Override
    public final void onError(ApiFailedException api) {
        callback.onApiError(lockRequest.getApiKey(), api);
    }

    @Override
    public final void onFailure2(String message) {
        // The raw message becomes the text of a new Exception so it can be reported through
        // onFailure5.
        callback.onFailure5(lockRequest.getApiKey(), new Exception(message));
    }
}
