/*
 * Wraps a successful user-details reply in a DealerMessageWrapperResponse for the caller. Failures
 * and API errors are forwarded under the request's API key.
 */
package app.analytics;

import app.request.UserDetailsRequest;

import app.dealer.model.DealerMessageWrapperResponse;

import app.devices.UserDetailsResponse;

import keypad.request.KeypadResponseCallback;

import app.video.callback.ResultCallback;

import app.network.RetryingCallback;

import app.api.error.ApiFailedException;

public final class UserDetailsCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final UserDetailsRequest model;

    public UserDetailsCallback(final int retries, final int[] codes, KeypadResponseCallback responseCallback, UserDetailsRequest model) {
        super(retries, codes);
        this.callback = responseCallback;
        this.model = model;
    }

    @Override
    public void onSuccess(Object o) {
        // The payload must be a UserDetailsResponse; any other type throws ClassCastException
        // here, before the caller is notified.
        UserDetailsResponse dealerResponse = (UserDetailsResponse) o;
        DealerMessageWrapperResponse response = new DealerMessageWrapperResponse();
        // Consumers find the user details in the wrapper's dealerMessage field.
        response.dealerMessage = dealerResponse;
        callback.onSuccess(response);
    }

    @Override
    public void onFailure2(String message) {
        // The failure text is wrapped in a new Exception because onFailure expects an exception.
        callback.onFailure(model.getApiKey(), new Exception(message));
    }

    @Override
    public void onError(ApiFailedException e) {
        callback.onApiError(model.getApiKey(), e);
    }
}
