/*
 * Completes a camera-info request: on success it copies the live stream's token and URL onto the
 * request's own camera and returns that camera wrapped in a camera response. A plain failure is
 * wrapped in an Exception, and an API failure is forwarded unchanged, both under the request's API
 * key.
 */
package app.callback2;

import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.partner.GarmeTraCameraRequest;

import app.response.GarmeTraCameraResponse;
import app.response.GarmeTraLiveStreamResponse;
import app.response.LiveStreamResponse;

import app.video.callback.ResultCallback;

public final class CameraInfoCallback extends RetryingCallback {
    public final GarmeTraCameraRequest camera;
    public final ResultCallback callback;

    public CameraInfoCallback(int i, int[] iArr, GarmeTraCameraRequest garmeTraCameraRequest, ResultCallback resultCallback) {
        super(i, iArr);
        this.camera = garmeTraCameraRequest;
        this.callback = resultCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the result is not an GarmeTraLiveStreamResponse.
        LiveStreamResponse liveStreamResponse = ((GarmeTraLiveStreamResponse) obj).getLiveStreamResponse();
        // The camera is changed in place, so the request's camera and the one in the response are
        // the same object with the new token and endpoint.
        GarmeTraCamera garmeTraCamera = this.camera.camera;
        int i = DefaultValues.DEFAULT_VALUE;
        garmeTraCamera.accessToken = liveStreamResponse.getToken();
        garmeTraCamera.getCamera().getAvStreamConfiguration().setEndpointURI(liveStreamResponse.getUrl());
        GarmeTraCameraResponse garmeTraCameraResponse = new GarmeTraCameraResponse();
        garmeTraCameraResponse.camera = garmeTraCamera;
        this.callback.onSuccess(garmeTraCameraResponse);
    }

    @Override
    public final void onFailure2(String str) {
        // The failure message becomes a generic Exception so it fits onFailure5.
        this.callback.onFailure5(this.camera.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        this.callback.onApiError(this.camera.getApiKey(), apiFailedException);
    }
}
