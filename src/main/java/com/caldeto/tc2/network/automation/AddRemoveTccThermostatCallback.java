/*
 * Reports the outcome of the call made for a DeviceListRequest to a ResultCallback and logs each
 * path at info level. On success the body is discarded and a TransactionResponse built with 1 is
 * delivered. A failure message becomes a new Exception for onFailure5. An ApiFailedException is
 * forwarded as is to onApiError. Both failure paths are keyed by the request's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.home.data.model.response.TransactionResponse;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import logging.Logger2;
import app.model.DeviceListRequest;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class AddRemoveTccThermostatCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final DeviceListRequest request;

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        Logger2.info("d", "addRemoveTCCThermostat api success response");
        // The value 1 is constant, so the reply's content has no effect on what the caller
        // receives.
        final TransactionResponse transactionResponse = new TransactionResponse(1);
        this.callback.onSuccess(transactionResponse);
    }

    @Override
    public void onFailure2(String apiResponse) {
        Logger2.info("d", "addRemoveTCCThermostat api exception " + apiResponse);
        this.callback.onFailure5(this.request.getApiKey(), new Exception(apiResponse));
    }

    public AddRemoveTccThermostatCallback(int retries, int[] errorCodes, ResultCallback callback2, DeviceListRequest request2) {
        // The retry values are passed unchanged to RetryingCallback, then the callback and request
        // are stored for the three handlers.
        super(retries, errorCodes);
        this.callback = callback2;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.info("d", "addRemoveTCCThermostat api failure");
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
