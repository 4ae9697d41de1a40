/*
 * Handles the reply to a camera status request. On success it logs the raw result data and passes
 * the current and pending camera statuses to the result callback in a list response. A plain
 * failure message is logged and wrapped in an Exception, and an API failure is logged and
 * forwarded, both under the init request's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.partner.InitRequest;

import app.response.CameraStatusListResponse;
import app.response.CameraStatusResponse;

import app.video.callback.ResultCallback;

import logging.Logger2;

public final class CameraStatusCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final InitRequest request;

    public CameraStatusCallback(int i, int[] iArr, ResultCallback resultCallback, InitRequest initRequest) {
        super(i, iArr);
        this.callback = resultCallback;
        this.request = initRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the result is not a CameraStatusResponse.
        CameraStatusResponse cameraStatusResponse = (CameraStatusResponse) obj;
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("camerastatus response:");
        stringBuilder.append(cameraStatusResponse.getResultData());
        Logger2.info("y", stringBuilder.toString());
        int i = DefaultValues.DEFAULT_VALUE;
        CameraStatusListResponse cameraStatusListResponse = new CameraStatusListResponse();
        // Both lists are read from the same camera status, so getCameraStatus() must not return
        // null or this throws NullPointerException before the callback runs.
        cameraStatusListResponse.cameraStatuses = cameraStatusResponse.getCameraStatus().getCameraStatuses();
        cameraStatusListResponse.pendingStatuses = cameraStatusResponse.getCameraStatus().getPendingStatuses();
        this.callback.onSuccess(cameraStatusListResponse);
    }

    @Override
    public final void onFailure2(String str) {
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("onFailure: ");
        stringBuilder.append(str);
        Logger2.error("y", stringBuilder.toString());
        // The message is logged first, then wrapped so the callback receives an Exception.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
