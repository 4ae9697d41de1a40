/*
 * Reports the outcome of the call made for a LyricDevicesRequest to a ResultCallback and logs each
 * path at debug level. On success the body is ignored and a TypedResponse built with 0 is always
 * delivered. A failure message becomes a new Exception for onFailure5. An ApiFailedException
 * passes straight to onApiError. Both failure paths use the request's API key.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.home.data.model.response.TypedResponse;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import logging.Logger2;
import app.lyric.LyricDevicesRequest;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class AddRemoveLyricThermostatCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final LyricDevicesRequest request;

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        Logger2.debug("d", "addRemoveLyricThermostat api success response");
        // The argument 0 is fixed, so every success yields the same kind of result whatever the
        // server returned.
        final TypedResponse typedResponse = new TypedResponse(0);
        this.callback.onSuccess(typedResponse);
    }

    @Override
    public void onFailure2(String apiResponse) {
        Logger2.debug("d", "addRemoveLyricThermostat api exception " + apiResponse);
        this.callback.onFailure5(this.request.getApiKey(), new Exception(apiResponse));
    }

    public AddRemoveLyricThermostatCallback(int retries, int[] errorCodes, ResultCallback callback2, LyricDevicesRequest request2) {
        // The argument order differs from AddNewDeviceCallback: the callback comes before the
        // request, while the int and array still go first to RetryingCallback.
        super(retries, errorCodes);
        this.callback = callback2;
        this.request = request2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        Logger2.debug("d", "addRemoveLyricThermostat api failure");
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
