/*
 * Adapts a RetryingCallback to the caller's ResultCallback for a change-password request. Success,
 * failure text and API errors are each passed on under the stored request's API key.
 */
package app.analytics;

import app.api.model.StatusResponse;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.config2.ApiRequestDispatcher.PanelUserCallback;

import app.request.ChangePasswordRequest;

import app.api.error.ApiFailedException;

public final class AuthorityCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final ChangePasswordRequest model;

    /**
     * PanelUserCallback is stored in a ResultCallback field, so by Java assignment rules it must
     * be a ResultCallback; retries and codes go only to the superclass.
     */
    public AuthorityCallback(final int retries, final int[] codes, PanelUserCallback callback, ChangePasswordRequest request) {
        super(retries, codes);
        this.callback = callback;
        this.model = request;
    }

    @Override
    public void onSuccess(Object o) {
        // The payload is discarded; every success reports StatusResponse(key 24, 0) to the request's key.
        this.callback.onSuccess(new StatusResponse(this.model.getApiKey(), 0));
    }

    @Override
    public void onFailure2(String message) {
        // onFailure takes an exception, so the plain failure message is wrapped in a new Exception
        // first.
        this.callback.onFailure(this.model.getApiKey(),new Exception(message));
    }

    @Override
    public void onError(ApiFailedException e) {
        callback.onApiError(this.model.getApiKey(), e);
    }
}
