/*
 * Relays the outcome of an enqueued onboard-authority call to the caller's callback. Retry
 * behaviour comes from RetryingCallback, configured by the constructor's retries and codes.
 */
package app.analytics;

import com.caldeto.tc2.core.data.model.BaseModel;
import com.caldeto.tc2.core.data.model.request.user.OnboardAuthorityRequest;
import com.caldeto.tc2.core.data.model.response.user.OnboardAuthorityResponse;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;

import app.home.callbacks.AuthorityOnboardCallback;

import app.api.error.ApiFailedException;

public final class OnboardAuthorityCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final OnboardAuthorityRequest request;

    /**
     * AuthorityOnboardCallback is assigned to a ResultCallback field, so it must be a
     * ResultCallback.
     */
    public OnboardAuthorityCallback(final int retries, final int[] codes, AuthorityOnboardCallback callback, OnboardAuthorityRequest request) {
        super(retries, codes);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(Object o) {
        // The server payload is ignored, and success always delivers a newly constructed
        // OnboardAuthorityResponse.
        OnboardAuthorityResponse response = new OnboardAuthorityResponse();
        this.callback.onSuccess(response);
    }

    @Override
    public void onFailure2(String message) {
        this.callback.onFailure(this.request.getApiKey(), new Exception(message));
    }

    @Override
    public void onError(ApiFailedException e) {
        // The key for API errors comes from a fresh OnboardAuthorityResponse rather than the
        // stored request, so it is whatever key that response type carries.
        BaseModel model = new OnboardAuthorityResponse();
        callback.onApiError(model.getApiKey(), e);
    }

}
