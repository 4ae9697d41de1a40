/*
 * Retrying callback for the push-subscription update: success goes through onApiSuccess to a
 * Response1012Model built from the request's id, and failures reach the listener with the request
 * model's api key. params is the IdRequestModel that was sent, kept so its value can be echoed in
 * the success model.
 */
package app.notifications;

import app.network.RetryingCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.common.ApiResponse;

import app.video.callback.ResultCallback;

import logging.Logger2;

import app.api.error.ApiFailedException;

import requests.IdRequestModel;

import response.model.Response1012Model;

public final class UpdatePushSubscriptionCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final BaseRequestModel requestModel;
    public final IdRequestModel params;

    public UpdatePushSubscriptionCallback(
            int apiKey, int[] excluded, ResultCallback listener, BaseRequestModel requestModel, IdRequestModel params
    ) {
        super(apiKey, excluded);
        this.listener = listener;
        this.requestModel = requestModel;
        this.params = params;
    }

    /** The retrying callback's success, handled by onApiSuccess. */
    @Override
    public final void onSuccess(Object data) {
        onApiSuccess(data);
    }

    @Override
    public final void onApiSuccess(Object data) {
        // The cast fails with ClassCastException if the reply is not an ApiResponse; past that,
        // the model depends only on params.
        final ApiResponse response = (ApiResponse) data;
        listener.onSuccess(parseUpdatePushSubscription(response, params.value));
    }

    @Override
    public final void onFailure2(String errorMessage) {
        listener.onFailure5(requestModel.getApiKey(), new Exception(errorMessage));
    }

    @Override
    public final void onError(ApiFailedException error) {
        Logger2.logError("e", "onPostAPIFailure: " + error);
        listener.onApiError(requestModel.getApiKey(), error);
    }

    private Response1012Model parseUpdatePushSubscription(ApiResponse apiResponse, int id) {
        Logger2.logInfo("f", "Enter parseUpdatePushSubscription");

        // The model is built from the request's id, not from reply data, and ok is always true
        // here; e.g. params.value 7 gives Response1012Model(7) with ok true.
        final Response1012Model response1012Model = new Response1012Model(id);

        response1012Model.ok = true;

        Logger2.logInfo("f", "Exit parseUpdatePushSubscription");

        return response1012Model;
    }
}
