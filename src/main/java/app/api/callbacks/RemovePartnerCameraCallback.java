/*
 * Reports a successful partner camera removal with a newly built RemovePartnerCameraResponse, and
 * forwards failures tagged with the RemovePartnerCameraRequest's API key. The retry count and
 * error-message ids go to RetryingCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.request.camera.RemovePartnerCameraRequest;
import com.caldeto.tc2.core.data.model.response.camera.RemovePartnerCameraResponse;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class RemovePartnerCameraCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final RemovePartnerCameraRequest request;

    public RemovePartnerCameraCallback(int maxRetries, int[] errorMessages, ApiResultListener apiResultListener, RemovePartnerCameraRequest removePartnerCameraRequest) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.request = removePartnerCameraRequest;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be an ApiResponse for the cast to pass. Nothing from it is copied; a
        // fresh response object is built for each success.
        ApiResponse apiResponse = (ApiResponse) object;
        RemovePartnerCameraResponse removePartnerCameraResponse = new RemovePartnerCameraResponse();
        callback.onSuccess(removePartnerCameraResponse);
    }

    @Override
    public void onFailure2(String message) {
        Logger2.error("y", "onFailure: " + message);
        // The failure message is logged, then wrapped in an Exception so that onFailure5 receives
        // it together with the request's API key.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(message));


    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        // The ApiFailedException is logged through SoapParameters.logException and then handed
        // unchanged to onApiError.
        android.support.v4.media.SoapParameters.logException("onApiException: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
