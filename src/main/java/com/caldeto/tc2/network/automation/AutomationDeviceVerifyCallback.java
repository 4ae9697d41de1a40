/*
 * Maps an ApiResponse through AutomationResponseMapper.toHomeResponse and hands the result to a
 * ResultCallback. Every report is keyed by the GarageDoorListRequest's API key. An
 * ApiFailedException thrown while mapping is logged at error level and routed to onApiError, and a
 * DataParseException is routed to onFailure5. Failure messages are wrapped in new Exceptions for
 * onFailure5, and API errors from the retry layer go to onApiError.
 */
package com.caldeto.tc2.network.automation;

import app.api.error.ApiFailedException;
import app.api.error.DataParseException;
import app.common.ApiResponse;
import app.garage.request.GarageDoorListRequest;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class AutomationDeviceVerifyCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final GarageDoorListRequest request;

    @Override
    public void onSuccess(final ApiResponse body) {
        final GarageDoorListRequest request = this.request;
        final ResultCallback callback = this.callback;
        try {
            // never runs; lets the checked parse exception be caught below
            if (false) {
                throw (DataParseException) null;
            }
            // Only a value the mapper actually returns reaches onSuccess. If it throws, onSuccess
            // is skipped and exactly one of the catch blocks reports instead.
            callback.onSuccess(AutomationResponseMapper.toHomeResponse(body));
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
        // The raw message string is wrapped so onFailure5 always receives an Exception.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(s));
    }

    public AutomationDeviceVerifyCallback(final int n, final int[] array, final ResultCallback callback, final GarageDoorListRequest request) {
        // The int and array go unchanged to RetryingCallback, then the callback and request are
        // kept for all three handlers.
        super(n, array);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onError(final ApiFailedException ex) {
        this.callback.onApiError(this.request.getApiKey(), ex);
    }
}
