/*
 * Completes a save of the PIR configuration: success logs the reply's result data and reports a
 * HomeResponse built with 3, taking nothing else from the reply. Failures are logged through
 * helper loggers and then forwarded to the result callback, a message wrapped in an Exception or
 * the API failure itself, under the settings request's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;

import app.common.GenericResponse;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.RetryingCallback;

import app.partner.AioSettingsRequest;

import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.home.data.model.response.HomeResponse;

public final class SavePirConfigCallback extends RetryingCallback {
    public final AioSettingsRequest request;
    public final ResultCallback callback;

    /**
     * The listener is stored as the result callback; the settings request is kept only for its API
     * key.
     */
    public SavePirConfigCallback(int i, int[] iArr, ApiResultListener apiResultListener, AioSettingsRequest aioSettingsRequest) {
        super(i, iArr);
        this.callback = apiResultListener;
        this.request = aioSettingsRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The reply is the ApiResponse the call returns; only its result data is used.
        app.common.ApiResponse response = (app.common.ApiResponse) obj;
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("saveVideoPirConfiguration response:");
        stringBuilder.append(response.getResultData());
        Logger2.info("y", stringBuilder.toString());
        // The reply is not passed on; the callback receives only this fixed HomeResponse.
        HomeResponse homeResponse = new HomeResponse(3);
        this.callback.onSuccess(homeResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int initState = VideoApiCalls.initState;
        androidx.appcompat.widget.LogMessages.logError("onFailure: ", str, "y");
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        android.support.v4.media.SoapParameters.logException("onApiException: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
