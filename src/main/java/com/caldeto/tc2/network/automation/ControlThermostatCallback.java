/*
 * Relays the outcome of a thermostat-control call to a ResultCallback. On success, the raw
 * ApiResponse is mapped by AutomationResponseMapper together with the original request, and the
 * result goes to onSuccess. Mapping exceptions and transport exceptions both go to onFailure5, and
 * API errors go to onApiError. Each failure report is keyed by the request's API key so the
 * receiver can tell which request failed.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.automation.common.data.model.request.ControlThermostatRequest;
import com.caldeto.tc2.automation.common.data.model.response.AutomationDeviceDetailsRestResponse;
import com.caldeto.tc2.automation.common.data.model.response.ControlThermostatApiResponse;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class ControlThermostatCallback extends RetryingCallback {
    /**
     * Kept so the mapper and every failure report can use the request that produced this response.
     */
    public final ControlThermostatRequest request;
    public final ResultCallback callback;

    public ControlThermostatCallback(int i, int[] iArr, ControlThermostatRequest request, ResultCallback callback) {
        super(i, iArr);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.trace("d", "control thermostat api success response");
        // A throw from the mapper lands in onFailure instead of escaping.
        ControlThermostatApiResponse response;
        try {
            // The request is passed along with the response, so the mapped result can depend on
            // what was sent and not only on the reply.
            response = AutomationResponseMapper.toControlThermostatResponse(apiResponse, request);
        } catch (Exception e) {
            callback.onFailure5(request.getApiKey(), e);
            return;
        }
        callback.onSuccess(response);
    }

    @Override
    public final void onException(String str) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        android.support.v4.media.SoapParameters.logError("control thermostat api exception ", str, "d");
        // Only the message string arrives here, so it is wrapped in a plain Exception for the
        // shared failure path.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException error) {
        AutomationDeviceDetailsRestResponse automationDeviceDetailsRestResponse = AutomationApi.automationDeviceDetails;
        Logger2.trace("d", "control thermostat api failure");
        // The ApiFailedException is passed through unchanged, keeping API-level errors separate
        // from exceptions reported through onFailure5.
        this.callback.onApiError(this.request.getApiKey(), error);
    }
}
