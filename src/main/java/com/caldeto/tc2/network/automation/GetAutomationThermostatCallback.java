package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat;
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostatResponse;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

/**
 * Converts an AutomationThermostat reply into a ResultCallback result. A non-zero mThermostatID
 * marks success, and the reply is set on a new AutomationThermostatResponse. An ID of 0 is
 * reported to onApiError using the reply's own result code and data. Failure messages go to
 * onFailure5 as new Exceptions, and retry-layer API errors go to onApiError, keyed by the
 * GetAutomationDeviceRequest's API key.
 */
public final class GetAutomationThermostatCallback extends RetryingCallback<AutomationThermostat> {
    public final ResultCallback callback;
    public final GetAutomationDeviceRequest request;

    @Override
    public void onSuccess(AutomationThermostat response) {
        // For example, an ID of 7 reaches onSuccess, while an ID of 0 with code 2 becomes
        // ApiFailedException(2, resultData) with the request's key.
        if (response.mThermostatID != 0L) {
            AutomationThermostatResponse response2 = new AutomationThermostatResponse();
            response2.setAutomationThermostat(response);
            this.callback.onSuccess(response2);
            return;
        }
        this.callback.onApiError(this.request.getApiKey(), new ApiFailedException(Integer.valueOf(response.getResultCode()), response.getResultData()));
    }

    @Override
    public void onFailure2(String apiResponse) {
        // The string is wrapped so onFailure5 always receives an Exception.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(apiResponse));
    }

    public GetAutomationThermostatCallback(int retries, int[] errorCodes, ResultCallback callback2, GetAutomationDeviceRequest request2) {
        super(retries, errorCodes);
        this.callback = callback2;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
