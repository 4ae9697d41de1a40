/*
 * Adapts a retrying network callback for an automation switch command to the app's ResultCallback.
 * A successful ControlSwitchResponse is mapped into a BaseResponseModel using the device id and
 * level taken from the switch request, and is forwarded as is. Mapping errors are logged and
 * reported with requestModel's API key, while API errors and failure messages coming from the
 * retry layer use switchRequest's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.ControlAutomationSwitchRequest;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.automation.ControlSwitchResponse;

import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import logging.Logger;
import app.network.RetryingCallback;

public final class ControlAutomationSwitchCallback extends RetryingCallback<ControlSwitchResponse> {
    public final ResultCallback callback;

    public final ControlAutomationSwitchRequest switchRequest;

    public final BaseRequestModel requestModel;

    public ControlAutomationSwitchCallback(int maxRetries,
                                           int[] retryIntervalsMillis,
                                           ResultCallback callback,
                                           ControlAutomationSwitchRequest switchRequest,
                                           BaseRequestModel requestModel) {
        // The retry settings are passed straight to RetryingCallback; this class only reacts to
        // its final outcomes.
        super(maxRetries, retryIntervalsMillis);
        this.callback = callback;
        this.switchRequest = switchRequest;
        this.requestModel = requestModel;
    }

    @Override
    public final void onSuccess(ControlSwitchResponse response) {
        try {
            // The device's level, not a lock state, is passed to the mapper alongside the device
            // id.
            BaseResponseModel baseResponse =
                    AutomationResponseMapper.toControlSwitchResponse(response,
                            switchRequest.getDeviceId(), switchRequest.getDeviceDetails().getLevel());
            // Unlike the lock callback, no API key is set on the mapped response before it reaches
            // the consumer.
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
    public final void onError(ApiFailedException e) {
        callback.onApiError(switchRequest.getApiKey(), e);
    }

    @Override
    public final void onFailure2(String message) {
        // The failure text is wrapped in a plain Exception, since onFailure5 is given an exception
        // rather than a string.
        callback.onFailure5(switchRequest.getApiKey(), new Exception(message));
    }
}
