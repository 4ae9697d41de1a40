/*
 * Hands a garage-door reply through AutomationResponseMapper.checkLocationResponse to a
 * ResultCallback. A mapped value goes to onSuccess. An ApiFailedException from the mapper is
 * logged at error level and sent to onApiError; a DataParseException is logged and sent to
 * onFailure5. Failure messages become new Exceptions for onFailure5, and API errors pass to
 * onApiError. Every path is keyed by the PingRequest's API key.
 */
package com.caldeto.tc2.network.automation;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.garage.VeldetroGarageDoors;
import app.garage.request.PingRequest;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

/**
 * Unlike the ApiResponse-based callbacks, this one receives a VeldetroGarageDoors body and maps
 * it with checkLocationResponse.
 */
public final class AutomationDeviceParsedCallback extends RetryingCallback<VeldetroGarageDoors> {
    public final ResultCallback callback;
    public final PingRequest request;

    @Override
    public void onSuccess(final VeldetroGarageDoors response) {
        final PingRequest request = this.request;
        final ResultCallback callback = this.callback;
        try {
            // The mapper's exception type chooses the route. The API key is always taken from the
            // stored PingRequest, never from the reply.
            callback.onSuccess(AutomationResponseMapper.checkLocationResponse(response));
        }
        catch (ApiFailedException ex) {
            Logger2.error("d", ex.getMessage());
            callback.onApiError(request.getApiKey(), ex);
        }
        catch (DataParseException ex2) {
            Logger2.error("d", ex2.getMessage());
            callback.onFailure5(request.getApiKey(), ex2);
        }
    }

    @Override
    public void onFailure2(final String s) {
        // The message is wrapped in a new Exception so onFailure5 receives the same type as the
        // parse-error path above.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(s));
    }

    public AutomationDeviceParsedCallback(final int n, final int[] array, final ResultCallback callback, final PingRequest request) {
        // The int and array pass unchanged to RetryingCallback before the callback and request are
        // stored.
        super(n, array);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(final ApiFailedException ex) {
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
