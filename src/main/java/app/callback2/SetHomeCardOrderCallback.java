/*
 * Completes a home card order update: the reply is only checked to be a GenericResponse, and
 * success logs a fixed message and reports a HomeResponse built with 0. A plain failure is wrapped
 * in an Exception under the detail request's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.common.GenericResponse;

import app.network.RetryingCallback;

import app.request2.DetailRequest;

import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.home.data.model.response.HomeResponse;

public final class SetHomeCardOrderCallback extends RetryingCallback {
    public final DetailRequest request;
    public final ResultCallback callback;

    public SetHomeCardOrderCallback(int i, int[] iArr, ApiResultListener apiResultListener, DetailRequest detailRequest) {
        super(i, iArr);
        this.callback = apiResultListener;
        this.request = detailRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        GenericResponse response = (GenericResponse) obj;
        int initState = VideoApiCalls.initState;
        Logger2.info("y", "setHomeCardOrder response sucess:");
        int i = DefaultValues.DEFAULT_VALUE;
        HomeResponse homeResponse = new HomeResponse(0);
        this.callback.onSuccess(homeResponse);
    }

    @Override
    public final void onFailure2(String str) {
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        // API errors use the key of a fresh HomeResponse(0) rather than the detail request's key,
        // so the two failure paths may report different keys.
        this.callback.onApiError(new HomeResponse(0).getApiKey(), apiFailedException);
    }
}
