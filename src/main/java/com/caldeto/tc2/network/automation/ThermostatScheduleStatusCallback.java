/*
 * Handles the reply to a thermostat schedule status update. Success requires a non-null
 * ApiResponse whose result code is 0; the response's toString text is then wrapped in a
 * ThermostatScheduleStatusResponse. Anything else, plus transport exceptions, goes to onFailure5,
 * and API errors go to onApiError, all keyed by the request's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.ThermostatScheduleStatusRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;
import com.caldeto.tc2.core.data.model.response.automation.ThermostatScheduleStatusResponse;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.video.callback.ResultCallback;
import app.common.ApiResponse;
import app.network.RetryingCallback;

public final class ThermostatScheduleStatusCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final ThermostatScheduleStatusRequest request;

    public ThermostatScheduleStatusCallback(int i, int[] iArr, ResultCallback deviceStatusCallback, ThermostatScheduleStatusRequest request) {
        super(i, iArr);
        this.callback = deviceStatusCallback;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.trace("d", "update schedule api success response");
        // A reply that arrived but carries result code 3 is still reported as a
        // DataParseException, the same as a missing body.
        if (apiResponse == null || apiResponse.getResultCode() != 0) {
            callback.onFailure5(this.request.getApiKey(), new DataParseException());
            return;
        }
        ThermostatScheduleStatusResponse thermostatScheduleStatusResponse = new ThermostatScheduleStatusResponse();
        // Only the string form of the ApiResponse is kept, so the receiver sees text rather than
        // fields.
        thermostatScheduleStatusResponse.setResponse(apiResponse.toString());
        callback.onSuccess(thermostatScheduleStatusResponse);
    }

    @Override
    public final void onException(String str) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        android.support.v4.media.SoapParameters.logError("update schedule api exception ", str, "d");
        // The message string is wrapped in a plain Exception for the failure callback.
        callback.onFailure5(request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException error) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.trace("d", "update schedule api failure");
        // API errors are forwarded unchanged, separate from the exception-based failures above.
        callback.onApiError(this.request.getApiKey(), error);
    }
}
