/*
 * The reply itself is only cast; the success result is built from the request's own camera and
 * slot. Each of the three outcomes first logs a short fixed message, then failures go to the
 * result callback as a wrapped Exception or as the API failure, under the request's API key.
 */
package app.callback2;

import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.RetryingCallback;

import app.partner.PartnerCameraRequest;

import app.response.GarmeTraCameraInfoResponse;

import app.video.callback.ResultCallback;

import app.api.error.ApiFailedException;

import logging.Logger2;

import app.common.GenericResponse;

/**
 * Turns a partner camera call's success into an GarmeTraCameraInfoResponse. Failures go to the
 * result callback under the session's API key.
 */
public final class GarmeTraCameraCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final PartnerCameraRequest session;

    /**
     * The listener is kept as the ResultCallback; both failure paths later read the API key from
     * this request.
     */
    public GarmeTraCameraCallback(int i, int[] iArr, PartnerCameraRequest partnerCameraRequest, ApiResultListener apiResultListener) {
        super(i, iArr);
        this.session = partnerCameraRequest;
        this.callback = apiResultListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only the reply's type is checked: anything other than an ApiResponse throws
        // ClassCastException, and none of its content is used.
        app.common.ApiResponse response = (app.common.ApiResponse) obj;
        int initState = VideoApiCalls.initState;
        Logger2.info("y", "on success called");
        GarmeTraCamera garmeTraCamera = this.session.camera;
        int i = DefaultValues.DEFAULT_VALUE;
        GarmeTraCameraInfoResponse garmeTraCameraInfoResponse = new GarmeTraCameraInfoResponse();
        garmeTraCameraInfoResponse.camera = garmeTraCamera;
        // position takes the request's slot unchanged, alongside the request's camera object.
        garmeTraCameraInfoResponse.position = this.session.slot;
        this.callback.onSuccess(garmeTraCameraInfoResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int initState = VideoApiCalls.initState;
        Logger2.info("y", "on onFailure called");
        this.callback.onFailure5(this.session.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        Logger2.info("y", "on onApiException called");
        this.callback.onApiError(this.session.getApiKey(), apiFailedException);
    }
}
