/*
 * Turns an AutomationSwitch reply into a ResultCallback result. A non-zero mSwitchID counts as
 * success, and the switch is wrapped in a new AutomationSwitchResponse. An ID of 0 is treated as
 * an API error carrying the reply's own result code and data. Failure messages and retry-layer API
 * errors go to onFailure5 and onApiError with the GetAutomationDeviceRequest's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.GetAutomationDeviceRequest;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitchResponse;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class GetAutomationSwitchCallback extends RetryingCallback<AutomationSwitch> {
    public final ResultCallback callback;
    public final GetAutomationDeviceRequest request;

    @Override
    public void onSuccess(AutomationSwitch automationSwitch) {
        // For example, an ID of 42 is delivered via onSuccess, while an ID of 0 with result code 3
        // becomes ApiFailedException(3, its result data).
        if (automationSwitch.mSwitchID != 0L) {
            AutomationSwitchResponse switchResponse = new AutomationSwitchResponse();
            switchResponse.setAutomationSwitch(automationSwitch);
            this.callback.onSuccess(switchResponse);
            return;
        }
        this.callback.onApiError(this.request.getApiKey(), new ApiFailedException(Integer.valueOf(automationSwitch.getResultCode()), automationSwitch.getResultData()));
    }

    @Override
    public void onFailure2(String apiResponse) {
        // The message is wrapped in a new Exception before being reported.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(apiResponse));
    }

    public GetAutomationSwitchCallback(int retries, int[] errorCodes, ResultCallback callback2, GetAutomationDeviceRequest request2) {
        super(retries, errorCodes);
        this.callback = callback2;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
