/*
 * Handles the reply to a PIR configuration read. On success the settings data is logged by its
 * result data and handed to the result callback inside an AIOSettingsResponse. Failure messages
 * are logged and wrapped in an Exception, and API failures are logged and forwarded, both under
 * the id request's API key.
 */
package app.callback2;

import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;

import app.api.error.ApiFailedException;

import app.camera.callbacks.CameraRequestHandler.ApiResultListener;

import app.network.RetryingCallback;

import app.partner.IdRequest;

import app.response.AIOSettingsResponse;

import app.video.callback.ResultCallback;

import logging.Logger2;

public final class PirConfigCallback extends RetryingCallback {
    public final IdRequest request;
    public final ResultCallback callback;

    public PirConfigCallback(int i, int[] iArr, ApiResultListener apiResultListener, IdRequest idRequest) {
        super(i, iArr);
        this.callback = apiResultListener;
        this.request = idRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The reply must already be an AIOSettingsData; any other type throws ClassCastException.
        AIOSettingsData aioSettingsData = (AIOSettingsData) obj;
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("videopirconfiguration response:");
        stringBuilder.append(aioSettingsData.getResultData());
        Logger2.info("y", stringBuilder.toString());
        int i = DefaultValues.DEFAULT_VALUE;
        AIOSettingsResponse aIOSettingsResponse = new AIOSettingsResponse();
        // The settings object itself is stored in the response, so the callback sees the same
        // instance the call returned.
        aIOSettingsResponse.aioSettings = aioSettingsData;
        this.callback.onSuccess(aIOSettingsResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("onFailure: ");
        stringBuilder.append(str);
        Logger2.error("y", stringBuilder.toString());
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
